// Stand-in for the game server's API.
package org.bukkit.event;

import org.bukkit.entity.Player;

public abstract class Event {
	public Player player;
	public String message;
	public boolean cancelled;

	public Player getPlayer() { return player; }

	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
