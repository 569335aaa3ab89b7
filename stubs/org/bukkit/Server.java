// Stand-in for the game server: loads the plug-in as a server does and plays it from a console (README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final World world = new World("world");
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final List<Player> online = new ArrayList<>();
	public final Map<String, Command> commands = new HashMap<>();
	public final File pluginFolder;
	public final JavaPlugin plugin;
	boolean running = true;
	final CommandSender console = new CommandSender() {
		public boolean isOp() { return true; }

		public void sendMessage(String message) { System.out.println("console message: " + message); }
	};

	public Server(File folder) throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		pluginFolder = new File(folder, "plugins/" + description.get("name"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new Command());
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		// Only onEnable runs here; a Bukkit server calls onLoad on the plugin before onEnable.
		plugin.onEnable();
	}

	/**
	 * Fixed at 20 in this stub; a real server reports its configured player limit.
	 */
	public int getMaxPlayers() { return 20; }

	public List<Player> getOnlinePlayers() { return online; }

	/**
	 * Stopping here just disables the plugin once and halts further ticks; Bukkit's shutdown stops
	 * the whole server.
	 */
	public void shutdown() {
		if (running) {
			running = false;
			plugin.onDisable();
			System.out.println("server stopped");
		}
	}

	Player player(String name) {
		return online.stream().filter(p -> p.getName().equals(name)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException(name + " is not online"));
	}

	Block block(String[] a, int at) {
		return world.getBlockAt(Integer.parseInt(a[at]), Integer.parseInt(a[at + 1]), Integer.parseInt(a[at + 2]));
	}

	<E extends Event> E fire(E event, Player player, String message) {
		event.player = player;
		event.message = message;
		pluginManager.callEvent(event);
		return event;
	}

	void dispatch(CommandSender sender, String[] a, int at) {
		String label = a[at].substring(1);
		Command command = commands.get(label);
		if (command == null) {
			System.out.println("unknown command " + label);
		} else {
			command.executor.onCommand(sender, command, label, Arrays.copyOfRange(a, at + 1, a.length));
		}
	}

	public void command(String line) {
		String[] a = line.trim().split("\\s+");
		if (a[0].startsWith("/")) {
			dispatch(console, a, 0);
			return;
		}
		if (a.length > 1 && a[1].startsWith("/")) {
			dispatch(player(a[0]), a, 1);
			return;
		}
		switch (a[0]) {
		case "": return;
		case "block":
			Block b = block(a, 1);
			b.setType(Material.valueOf(a[4]));
			if (a.length > 5) {
				b.setData(Byte.parseByte(a[5]));
			}
			return;
		case "ping":
			// The starting MOTD is fixed text here; on a real server the event starts with the
			// server's configured MOTD.
			System.out.println("motd: " + fire(new ServerListPingEvent(), null, "A stand-in server").message);
			return;
		case "tick":
			for (int i = Integer.parseInt(a[1]); i > 0 && running; i--) {
				scheduler.tick();
			}
			return;
		case "stop":
			shutdown();
			return;
		case "join":
			online.add(new Player(a[1], new Location(world, 0.5, 65, 0.5)));
		}
		Player p = player(a[1]);
		Event event;
		switch (a[0]) {
		case "op":
			p.op = true;
			return;
		case "join": event = new PlayerJoinEvent(); break;
		case "quit": event = new PlayerQuitEvent(); break;
		case "die": event = new PlayerDeathEvent(); break;
		case "click": event = new InventoryClickEvent(); break;
		case "interact": event = new PlayerInteractEvent(); break;
		case "hunger": event = new FoodLevelChangeEvent(); break;
		case "break": event = new BlockBreakEvent(); break;
		case "place": event = new BlockPlaceEvent(); break;
		case "jump":
			if (!p.allowFlight) {
				return;
			}
			event = new PlayerToggleFlightEvent();
			break;
		case "move":
			// The player still stands at the old place during the event.
			Location from = p.getLocation(), to = new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]),
					a.length > 6 ? Float.parseFloat(a[5]) : from.yaw, a.length > 6 ? Float.parseFloat(a[6]) : from.pitch);
			if (!fire(new PlayerMoveEvent(from, to), p, null).cancelled) {
				p.location = to;
			}
			return;
		default: throw new IllegalArgumentException("unknown command " + a[0]);
		}
		// join, quit and die carry a message; the others are cancelled or allowed.
		fire(event, p, a[1] + " " + a[0] + "s");
		if (a[0].matches("join|quit|die")) {
			System.out.println(a[0] + " message: " + event.message);
		} else {
			if (!event.cancelled && a.length > 4) {
				block(a, 2).setType(a.length > 5 ? Material.valueOf(a[5]) : Material.AIR);
			}
			System.out.println(a[0] + " " + a[1] + (event.cancelled ? " cancelled" : " allowed"));
		}
		if (a[0].equals("quit")) {
			online.remove(p);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; server.running && (line = in.readLine()) != null; ) {
			try {
				server.command(line);
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
		server.shutdown();
	}
}
