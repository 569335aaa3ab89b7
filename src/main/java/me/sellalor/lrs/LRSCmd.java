/*
 * Runs /lrs for operators only. "start" calls the lobby countdown, while "setmap" and "setlobby"
 * store the sender's world name and x, y and z coordinates in the config and save it at once.
 * Non-ops get no reply.
 */
package me.sellalor.lrs;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LRSCmd implements CommandExecutor{
	Main plugin;
	public LRSCmd(Main plugin) {
		this.plugin = plugin;
	}
	public boolean onCommand(CommandSender s, Command cd, String label, String[] args) {
		if(s.isOp()) {
			// Exactly one argument is accepted and compared case-sensitively, so "SetMap" or
			// setmap sent from the console both fall through to the usage message.
			if(args.length==1) {
				if(args[0].equals("start")) {
					GameManager.startLobbyCountdown(plugin);
				}
				else if(args[0].equals("setmap") && s instanceof Player) {
					Player p = (Player)s;
					// Yaw and pitch are not stored, so the Locations rebuilt from these keys use 0
					// for both.
					plugin.config.set("map.w", p.getLocation().getWorld().getName());
					plugin.config.set("map.x", p.getLocation().getX());
					plugin.config.set("map.y", p.getLocation().getY());
					plugin.config.set("map.z", p.getLocation().getZ());
					plugin.saveConf();
					p.sendMessage("§8>> §aSet Map Spawn.");
				}
				else if(args[0].equals("setlobby") && s instanceof Player) {
					Player p = (Player)s;
					plugin.config.set("lobby.w", p.getLocation().getWorld().getName());
					plugin.config.set("lobby.x", p.getLocation().getX());
					plugin.config.set("lobby.y", p.getLocation().getY());
					plugin.config.set("lobby.z", p.getLocation().getZ());
					plugin.saveConf();
					p.sendMessage("§8>> §aSet Lobby Spawn.");
				}
				else {
					s.sendMessage("§cUsage: /lrs <setlobby:setmap:start>");
				}
			}
			else {
				s.sendMessage("§cUsage: /lrs <setlobby:setmap:start>");
			}
		}
		// Always returning true means Bukkit never prints the command's own usage text.
		return true;
	}
}
