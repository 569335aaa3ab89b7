// Stand-in for the game server's API.
package org.bukkit.event.server;

import org.bukkit.event.Event;

public class ServerListPingEvent extends Event {
	public void setMotd(String motd) { message = motd; }
}
