// Stand-in for the game server's API.
package org.bukkit.boss;

import org.bukkit.entity.Player;

public class BossBar {
	public BossBar(String title) { setTitle(title); }

	public void setTitle(String title) { System.out.println("bar title: " + title); }

	/**
	 * No 0-1 range check, unlike Bukkit, which throws.
	 */
	public void setProgress(double progress) { System.out.println("bar progress: " + progress); }

	public void setVisible(boolean visible) { System.out.println("bar visible: " + visible); }

	public void addPlayer(Player player) { System.out.println("bar shown to " + player.getName()); }
}
