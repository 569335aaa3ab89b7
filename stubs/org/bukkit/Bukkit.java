// Stand-in for the game server's API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }

	public static World getWorld(String name) { return server.world.name.equals(name) ? server.world : null; }

	public static PluginManager getPluginManager() { return server.pluginManager; }

	public static BukkitScheduler getScheduler() { return server.scheduler; }

	public static Collection<Player> getOnlinePlayers() { return server.online; }

	public static void broadcastMessage(String message) { System.out.println("broadcast: " + message); }

	/**
	 * Color and style are ignored in this stub; Bukkit's bar uses them.
	 */
	public static BossBar createBossBar(String title, BarColor color, BarStyle style) { return new BossBar(title); }

	public static void shutdown() { server.shutdown(); }
}
