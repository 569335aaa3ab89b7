package me.sellalor.lrs;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * The boss bar, the lobby countdown, the game's start and end, and the floor under players standing still.
 */
public class GameManager {
	// True while the lobby countdown runs.
	public static boolean lobby = false;
	public static BossBar bar;
	
	public static void createBar(Main plugin) {
		bar = Bukkit.createBossBar("§aWaiting for players...", BarColor.GREEN, BarStyle.SOLID);
	}
	
	public static void startLobbyCountdown(Main plugin) {
		lobby = true;
		int countdown = plugin.config.getInt("countdown");
		new BukkitRunnable() {
			int left = countdown;
			@Override
			public void run() {
				if(left>0) {
					bar.setTitle("§aThe game starts in §e" + left + " §aseconds");
					bar.setProgress((double) left / countdown);
					left--;
					return;
				}
				cancel();
				plugin.state = "ingame";
				lobby = false;
				bar.setVisible(false);
				Location l = new Location(Bukkit.getWorld(plugin.config.getString("map.w")), plugin.config.getDouble("map.x"),
						plugin.config.getDouble("map.y"),plugin.config.getDouble("map.z"));
				for(Player p : plugin.players) {
					p.teleport(l);
				}
				startStandingDecay(plugin);
			}
		}.runTaskTimer(plugin, 0, 20);
	}
	
	// Once a second the block under each participant marked as standing still falls away, kept in
	// repair for onDisable.
	static void startStandingDecay(Main plugin) {
		new BukkitRunnable() {
			@Override
			public void run() {
				if(plugin.state!="ingame") {
					cancel();
					return;
				}
				for(Player p : plugin.players) {
					if(plugin.nomove.contains(p)) {
						Location l = p.getLocation();
						l.setY(l.getY() - 1);
						Block b = l.getBlock();
						if(b.getType().equals(Material.valueOf(plugin.config.getString("block-type")))) {
							if(!plugin.repair.contains(b)) {
								plugin.repair.add(b);
							}
							b.setType(Material.AIR);
							plugin.blocks.remove(b);
						}
					}
				}
			}
		}.runTaskTimer(plugin, 20, 20);
	}
	
	// With at most one participant left the game ends, and the server stops 10 seconds later so
	// that onDisable restores the floor.
	public static void checkEnd(Main plugin) {
		if(plugin.state=="ingame" && plugin.players.size()<=1) {
			if(plugin.players.size()==1) {
				plugin.one = plugin.players.get(0).getName();
			}
			plugin.state = "end";
			for(String line : plugin.config.getStringList("end-game")) {
				Bukkit.broadcastMessage(line.replace("&", "§").replace("%1st", plugin.one)
						.replace("%2nd", plugin.two).replace("%3rd", plugin.three));
			}
			Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
				@Override
				public void run() {
					Bukkit.shutdown();
				}
			}, 200);
		}
	}
}
