/*
 * Prepares every joining player by clearing the inventory, setting health to 20 and switching to
 * adventure mode, then branches on Main's state. In the lobby, the player joins the players list,
 * may start the lobby countdown, gets a title, and half a second later is teleported to the lobby
 * spawn with speed applied or all effects cleared. During a round, the joiner becomes an invisible
 * creative spectator at the map spawn with the same items DeathEvent hands out. Quitting removes a
 * participant and assigns a finishing place the same way deaths do.
 */
package me.sellalor.lrs;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class JoinListener implements Listener{
	Main plugin;
	public JoinListener(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void join(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		p.getInventory().clear();
		p.setHealth(20);
		p.setGameMode(GameMode.ADVENTURE);
		if(plugin.state.equals("lobby")) {
			if(!plugin.players.contains(p)) {
				plugin.players.add(p);
			}
			// Counts all online players, not only those in the players list, against min-players;
			// the countdown starts only while GameManager.lobby is false.
			if(Bukkit.getOnlinePlayers().size()>=plugin.config.getInt("min-players") && GameManager.lobby==false) {
				GameManager.startLobbyCountdown(plugin);
			}
			if(plugin.config.getBoolean("enable-title")==true) {
				p.sendTitle(plugin.config.getString("title").replace("&", "§").replace("%player", p.getName()),
						plugin.config.getString("subtitle").replace("&", "§"), 20, 60, 20);
			}
			// Runs 10 ticks, half a second, after the join; the task captures p.
			Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
				@Override
				public void run() {
					// The presence of the lobby world key is taken to mean the lobby spawn was
					// set; x, y and z are read without their own checks.
					if(plugin.config.contains("lobby.w")) {
						Location l = new Location(Bukkit.getWorld(plugin.config.getString("lobby.w")), plugin.config.getDouble("lobby.x"),
								plugin.config.getDouble("lobby.y"),plugin.config.getDouble("lobby.z"));
						p.teleport(l);
						if(plugin.config.getBoolean("enable-speed")==true) {
							// Every active effect is removed first, so effects from an earlier
							// session do not stack with the new one.
							for(PotionEffect po : p.getActivePotionEffects()) {
								p.removePotionEffect(po.getType());
							}
							p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, plugin.config.getInt("speed-level")-1, false, false));
						}else {
							for(PotionEffect po : p.getActivePotionEffects()) {
								p.removePotionEffect(po.getType());
							}
						}
						p.playSound(p.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1, 1);
					}else {
						// With no saved lobby, this warning goes to every online player three
						// times, and the joiner stays where they spawned but still gets the
						// effects and the sound.
						Bukkit.broadcastMessage("§4§lPLEASE SET LOBBY AND MAP SPAWN /LRS <SETLOBBY:SETMAP>");
						Bukkit.broadcastMessage("§4§lPLEASE SET LOBBY AND MAP SPAWN /LRS <SETLOBBY:SETMAP>");
						Bukkit.broadcastMessage("§4§lPLEASE SET LOBBY AND MAP SPAWN /LRS <SETLOBBY:SETMAP>");
						if(plugin.config.getBoolean("enable-speed")==true) {
							for(PotionEffect po : p.getActivePotionEffects()) {
								p.removePotionEffect(po.getType());
							}
							p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, plugin.config.getInt("speed-level")-1, false, false));
						}else {
							for(PotionEffect po : p.getActivePotionEffects()) {
								p.removePotionEffect(po.getType());
							}
						}
						p.playSound(p.getLocation(), Sound.ENTITY_CHICKEN_EGG, 1, 1);
					}
				}
			}, 10);
			if(plugin.config.getBoolean("enable-join-message")==true) {
				// %curp counts the joiner, who is already online when this event fires; for
				// example, four players before the join show as 5.
				e.setJoinMessage(plugin.config.getString("join-message").replaceAll("%p", p.getName())
				.replaceAll("%maxp", String.valueOf(Bukkit.getServer().getMaxPlayers()))
				.replace("&", "§").replaceAll("%curp", String.valueOf(Bukkit.getServer().getOnlinePlayers().size())));
			}else {
				// A null message suppresses the join broadcast entirely.
				e.setJoinMessage(null);
			}
			// The bar may not exist yet; when it does, each lobby joiner is added so they can see
			// it.
			if(GameManager.bar!=null) {
				GameManager.bar.addPlayer(e.getPlayer());
				GameManager.bar.setVisible(true);
			}
		}
		else if(!plugin.state.equals("lobby")) {
			e.setJoinMessage(null);
			// Nothing in this branch adds the player to players, so a late joiner only spectates
			// and never takes part in the round.
			Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
				@Override
				public void run() {
					Location l = new Location(Bukkit.getWorld(plugin.config.getString("map.w")), plugin.config.getDouble("map.x"),
							plugin.config.getDouble("map.y"),plugin.config.getDouble("map.z"));
					p.teleport(l);
					p.setGameMode(GameMode.CREATIVE);
					p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 3, false, false));
					ItemStack pnav = new ItemStack(Material.valueOf(plugin.config.getString("playernav-type")));
					ItemMeta pmet = pnav.getItemMeta();
					pmet.setDisplayName(plugin.config.getString("playernav-name").replaceAll("&", "§"));
					List<String> loreo = plugin.config.getStringList("playernav-lore");
					List<String> lore = new ArrayList<>();
					for(String l2 : loreo) {
						lore.add(l2.replace("&", "§"));
					}
					pmet.setLore(lore);
					pmet.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
					pnav.setItemMeta(pmet);
					p.getInventory().setItem(plugin.config.getInt("playernav-slot"), pnav);
					
					if(plugin.config.getBoolean("enable-lobby-item")==true) {
						ItemStack lob = new ItemStack(Material.valueOf(plugin.config.getString("lobby-type")));
						ItemMeta lobme = lob.getItemMeta();
						lobme.setDisplayName(plugin.config.getString("lobby-name").replaceAll("&", "§"));
						List<String> loreo2 = plugin.config.getStringList("lobby-lore");
						List<String> lore2 = new ArrayList<>();
						for(String l2 : loreo2) {
							lore2.add(l2.replace("&", "§"));
						}
						lobme.setLore(lore2);
						lobme.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
						lob.setItemMeta(lobme);
						p.getInventory().setItem(plugin.config.getInt("lobby-slot"), lob);
					}
				}
			}, 10);
		}
	}
	
	@EventHandler
	public void quit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// Only round participants affect placement; a player who leaves the lobby is removed here
		// as well.
		if(plugin.players.contains(p)) {
			plugin.players.remove(p);
			if(plugin.players.size()==2) {
				plugin.three = p.getName();
			}
			if(plugin.players.size()==1) {
				plugin.two = p.getName();
			}
			if(plugin.players.size()==0) {
				plugin.one = p.getName();
			}
			GameManager.checkEnd(plugin);
		}
		if(plugin.config.getBoolean("enable-quit-message")==true) {
			e.setQuitMessage(plugin.config.getString("quit-message").replaceAll("%p", p.getName())
					.replaceAll("%maxp", String.valueOf(Bukkit.getServer().getMaxPlayers()))
					.replace("&", "§").replaceAll("%curp", String.valueOf(Bukkit.getServer().getOnlinePlayers().size()-1)));
		}else {
			e.setQuitMessage(null);
		}
	}
}
