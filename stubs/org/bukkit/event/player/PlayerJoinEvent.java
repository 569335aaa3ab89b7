// Stand-in for the game server's API.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerJoinEvent extends Event {
	public void setJoinMessage(String message) { this.message = message; }
}
