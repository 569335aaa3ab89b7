// Stand-in for the game server's API.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	// Each task with the tick it is due and its period (0: once).
	final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	long now;

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { add(task, delay, 0); }

	// A delay of 0 runs on the next tick.
	void add(Runnable task, long delay, long period) { tasks.put(task, new long[] {now + Math.max(delay, 1), period}); }

	void cancel(Runnable task) { tasks.remove(task); }

	public void tick() {
		now++;
		for (Runnable task : new LinkedHashMap<>(tasks).keySet()) {
			long[] t = tasks.get(task);
			if (t != null && t[0] <= now) {
				t[0] += t[1];
				if (t[1] == 0) {
					tasks.remove(task);
				}
				task.run();
			}
		}
	}
}
