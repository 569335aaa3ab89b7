/*
 * Three listeners cancel their events outright: food level changes for everyone, and block breaks
 * and places only when the acting player is not op.
 */
package me.sellalor.lrs;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;

/**
 * Hunger never drops, and only ops break or place blocks.
 */
public class MiniEvents implements Listener{
	Main plugin;
	public MiniEvents(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void hunger(FoodLevelChangeEvent e) {
		// Gains are cancelled too, so eating never raises the food level either.
		e.setCancelled(true);
	}
	@EventHandler
	public void breakBlock(BlockBreakEvent e) {
		if(!e.getPlayer().isOp()) {
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void place(BlockPlaceEvent e) {
		if(!e.getPlayer().isOp()) {
			e.setCancelled(true);
		}
	}
}
