// Stand-in for the game server's API.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerQuitEvent extends Event {
	public void setQuitMessage(String message) { this.message = message; }
}
