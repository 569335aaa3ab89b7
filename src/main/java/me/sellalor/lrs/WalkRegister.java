/*
 * During a round, each time a tracked player crosses into a new block column, the block beneath
 * them, if it is of the configured type, advances one step through four configured data values and
 * turns to air after the last. Each touched block is recorded in Main.repair. Moving within the
 * same block instead schedules a check that marks the player as idle if they stay put.
 */
package me.sellalor.lrs;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class WalkRegister implements Listener{
	Main plugin;
	public WalkRegister(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void walk(PlayerMoveEvent e) {
		if(plugin.state=="ingame") {
			if(plugin.players.contains(e.getPlayer())) {
				Location l = e.getTo().clone();
		        // One below the feet is the block being stood on.
		        l.setY(l.getY() - 1);
		        Block b = l.getBlock();
		        // Only a change in block x or z counts, so jumping, turning or shifting inside one
		        // block never advances a block.
		        if(e.getFrom().getBlockX()!=e.getTo().getBlockX() || e.getFrom().getBlockZ()!=e.getTo().getBlockZ()) {
		        	if(plugin.nomove.contains(e.getPlayer())) {
		        		plugin.nomove.remove(e.getPlayer());
		        	}
		        	if(b.getType().equals(Material.valueOf(plugin.config.getString("block-type")))) {
		        		// A block is recorded once, and repair keeps it after blocks drops it.
		        		if(!plugin.blocks.contains(b)) {
		        			plugin.blocks.add(b);
		        			plugin.repair.add(b);
		        		}
		        		// advance the block one configured state, removing it after the last
		        		if(b.getData()==plugin.config.getInt("state-1")) {
		        			b.setData((byte) plugin.config.getInt("state-2"));
		        		}else if(b.getData()==plugin.config.getInt("state-2")) {
		        			b.setData((byte) plugin.config.getInt("state-3"));
		        		}else if(b.getData()==plugin.config.getInt("state-3")) {
		        			b.setData((byte) plugin.config.getInt("state-4"));
		        		}else if(b.getData()==plugin.config.getInt("state-4")) {
		        			// For example, a block at state-4 becomes air; data matching none of
		        			// the four states is left unchanged.
		        			b.setType(Material.AIR);
		        			plugin.blocks.remove(b);
		        		}
		        	}
		        }
		        else {
					Location ol = e.getTo();
					Bukkit.getScheduler().runTaskLater(plugin, new Runnable()
					{
						public void run() {
							 // Checked 20 ticks later against the full Location, including yaw and
							 // pitch, so any step or head turn in that second keeps the player out
							 // of nomove.
							 if(ol.equals(e.getPlayer().getLocation())) {
								 if(!plugin.nomove.contains(e.getPlayer())) {
									 plugin.nomove.add(e.getPlayer());
								 }
							 }
						}
					}, 20);
		        }
			}
		}
	}
}
