// Stand-in for the game server's API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	/**
	 * Bukkit throws when a runnable is scheduled twice; here it is rescheduled.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) { Bukkit.getScheduler().add(this, delay, period); }

	public void cancel() { Bukkit.getScheduler().cancel(this); }
}
