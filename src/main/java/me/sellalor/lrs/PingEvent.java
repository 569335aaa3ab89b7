/*
 * Replaces the server-list MOTD with the configured lobby or in-game text when motd-enable is
 * true; otherwise, or for any other state, the server's own MOTD stays.
 */
package me.sellalor.lrs;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class PingEvent implements Listener {
	Main plugin;
	public PingEvent(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void ping(ServerListPingEvent e) {
		if (plugin.config.getBoolean("motd-enable")==true) {
			if(plugin.state=="lobby") {
				e.setMotd(plugin.config.getString("motd-lobby").replace("&", "§"));
			}else if(plugin.state=="ingame") {
				e.setMotd(plugin.config.getString("motd-ingame").replace("&", "§"));
			}
		}
	}
}
