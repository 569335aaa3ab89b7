/*
 * Handles the death of a player who is still in the round. The player is removed from Main's
 * shared players list and given a finishing place based on how many remain. They are then moved to
 * the map spawn as an invisible creative-mode spectator and given the configured navigator item
 * and, optionally, a lobby item. Inventory clicks by non-op creative players are cancelled, which
 * keeps those items in their slots.
 */
package me.sellalor.lrs;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class DeathEvent implements Listener{
	Main plugin;
	public DeathEvent(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void death(PlayerDeathEvent e) {
		Player p = e.getEntity();
		// Only players still in the list count, so a player who already died or a death outside
		// "ingame" falls through untouched.
		if(plugin.state=="ingame" && plugin.players.contains(p)) {
			plugin.players.remove(p);
			// The size is read after removal, so the count left decides the place: with three
			// alive, a death leaves two and the dead player is third, and the last removal leaves
			// zero and sets first.
			if(plugin.players.size()==2) {
				plugin.three = p.getName();
			}
			if(plugin.players.size()==1) {
				plugin.two = p.getName();
			}
			if(plugin.players.size()==0) {
				plugin.one = p.getName();
			}
			e.setDeathMessage(plugin.config.getString("death-message").replace("&", "§").replace("%player", p.getName()));
			// Respawning at once skips the death screen, so the teleport below applies to the live
			// player.
			p.spigot().respawn();
			Location l = new Location(Bukkit.getWorld(plugin.config.getString("map.w")), plugin.config.getDouble("map.x"),
					plugin.config.getDouble("map.y"),plugin.config.getDouble("map.z"));
			p.teleport(l);
			p.setGameMode(GameMode.CREATIVE);
			// A duration of Integer.MAX_VALUE ticks keeps invisibility for the rest of the
			// session, and the two false flags turn off ambient and particles.
			p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 3, false, false));
			GameManager.checkEnd(plugin);
			// Material.valueOf throws IllegalArgumentException unless playernav-type exactly
			// matches an enum constant name.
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
			// setItem overwrites whatever already sits in the configured slot.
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
	}
	@EventHandler
	public void click(InventoryClickEvent e) {
		// Ops and anyone outside creative keep normal inventory control; this check covers every
		// creative non-op, not only spectators.
		if(e.getWhoClicked().isOp() || e.getWhoClicked().getGameMode()!=GameMode.CREATIVE) {
			return;
		}else {
			e.setCancelled(true);
		}
	}
}
