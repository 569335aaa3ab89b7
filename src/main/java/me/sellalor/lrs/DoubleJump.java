/*
 * Uses the flight toggle as the jump trigger. For a non-creative player the toggle is cancelled,
 * flight is revoked and a launch is applied. Any move whose destination stands over a block that
 * is not air grants flight again.
 */
package me.sellalor.lrs;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;

/**
 * A jump in the air launches a non-creative player forward and up once, until they land again.
 */
public class DoubleJump implements Listener{
	Main plugin;
	public DoubleJump(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void jump(PlayerToggleFlightEvent e) {
		Player p = e.getPlayer();
		if(p.getGameMode()!=GameMode.CREATIVE) {
			e.setCancelled(true);
			p.setAllowFlight(false);
			// Y is set after scaling, so the upward speed stays 1 at any pitch.
			p.setVelocity(p.getLocation().getDirection().multiply(1.5).setY(1));
		}
	}
	@EventHandler
	public void land(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		Location l = e.getTo().clone();
		l.setY(l.getY() - 1);
		if(p.getGameMode()!=GameMode.CREATIVE && l.getBlock().getType()!=Material.AIR) {
			p.setAllowFlight(true);
		}
	}
}
