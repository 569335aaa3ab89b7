/*
 * Registers handlers for player interaction and inventory clicks that leave both events unchanged;
 * the interact handler reads the player and discards the result.
 */
package me.sellalor.lrs;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SpecItems implements Listener{
	Main plugin;
	public SpecItems(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void interact(PlayerInteractEvent e) {
		e.getPlayer();
	}
	@EventHandler
	public void click(InventoryClickEvent e) {
		
	}
}
