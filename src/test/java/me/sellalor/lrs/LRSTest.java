/*
 * JUnit tests that run the plugin on the stub Server. Each test builds a new server in a temporary
 * folder, which enables the plugin and writes its config there. It then feeds the server console
 * lines such as "join a", "move a x y z", "a /lrs setmap" or "tick n", and checks the printed
 * transcript, the saved config and plugin fields.
 */
package me.sellalor.lrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LRSTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server;
	Main plugin;

	@Before
	public void start() throws Exception {
		// GameManager.lobby is static and outlives each server, so a true left by an earlier test
		// would break the assertFalse checks on it.
		GameManager.lobby = false;
		server = new Server(folder.getRoot());
		plugin = (Main) server.plugin;
	}

	// What the stand-in server prints for the console lines, each line ended by "|".
	String run(String... lines) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// The finally block restores the console even when a line throws, so later tests still
		// print normally.
		System.setOut(new PrintStream(out, true));
		try {
			for (String line : lines) {
				server.command(line);
			}
		} finally {
			System.setOut(old);
		}
		// Joining lines with | makes a transcript one string: two printed lines become "x|y|".
		return out.toString().replace(System.lineSeparator(), "|");
	}

	static void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out, out.contains(part));
		}
	}

	FileConfiguration saved() {
		return YamlConfiguration.loadConfiguration(new File(folder.getRoot(), "plugins/LRS/config.yml"));
	}

	// Op a sets both spawns at the world spawn.
	void startGame(String... joins) {
		run("join a", "op a", "a /lrs setlobby", "a /lrs setmap");
		run(joins);
		// 601 ticks is where countdownStartsOnceAndStartsTheGame sees the state turn from lobby to
		// ingame (20 + 580 + 1).
		run("tick 601");
	}

	@Test
	public void enableWritesConfigDefaults() {
		FileConfiguration config = saved();
		assertEquals("[&7Go to lobby]", config.getStringList("lobby-lore").toString());
		assertEquals("[&7Spectate Players]", config.getStringList("playernav-lore").toString());
		assertEquals(9, config.getStringList("end-game").size());
	}

	@Test
	public void lrsCommand() {
		run("join a");
		// Before a is op, both commands print nothing and the start is ignored, as the assertFalse
		// on lobby below confirms.
		assertEquals("", run("a /lrs setlobby", "a /lrs start"));
		run("op a", "move a 3.5 66 -2.5");
		assertEquals("a message: §8>> §aSet Lobby Spawn.|a message: §8>> §aSet Map Spawn.|", run("a /lrs setlobby", "a /lrs setmap"));
		assertEquals(-2.5, saved().getDouble("lobby.z"), 0);
		assertEquals(66, saved().getDouble("map.y"), 0);
		String usage = "a message: §cUsage: /lrs <setlobby:setmap:start>|";
		assertEquals(usage + usage, run("a /lrs foo", "a /lrs"));
		assertFalse(GameManager.lobby);
		run("/lrs start");
		assertTrue(GameManager.lobby);
	}

	@Test
	public void lobbyJoin() {
		has(run("join a"), "join message: §7a joined §8(1/20)", "a title: §aWelcome, a! / §7Be the last one standing");
		has(run("tick 10"), "broadcast: §4§lPLEASE SET LOBBY AND MAP SPAWN");
		run("op a", "move a 3.5 66 -2.5", "a /lrs setlobby");
		has(run("join b"), "join message: §7b joined §8(2/20)", "bar shown to b");
		// The lobby teleport waits 10 ticks after the join: nothing in the first 9, then it
		// happens on the 10th.
		assertFalse(run("tick 9").contains("b teleported"));
		has(run("tick 1"), "b teleported to world 3.5 66.0 -2.5|b effect SPEED 1|b sound ENTITY_CHICKEN_EGG");
	}

	@Test
	public void countdownStartsOnceAndStartsTheGame() {
		run("join a", "op a", "a /lrs setmap", "move a 5.5 65 5.5");
		assertFalse(GameManager.lobby);
		run("join b");
		assertTrue(GameManager.lobby);
		String out = run("join c", "tick 20");
		// Exactly one progress line in 20 ticks shows that joining c did not start a second
		// countdown.
		assertEquals(2, out.split("bar progress").length);
		has(out, "bar title: §aThe game starts in §e30 §aseconds");
		run("tick 580");
		assertEquals("lobby", plugin.state);
		// The map spawn is 0.5 65 0.5 because setmap ran before a moved to 5.5 65 5.5.
		has(run("tick 1"), "a teleported to world 0.5 65.0 0.5|b teleported to world 0.5 65.0 0.5|c teleported");
		assertEquals("ingame", plugin.state);
	}

	@Test
	public void spectatorJoin() {
		startGame("join b");
		has(run("join c"), "join message: null");
		has(run("tick 10"), "c teleported to world 0.5 65.0 0.5|c game mode CREATIVE|c effect INVISIBILITY 3|"
				+ "c slot 0: COMPASS '§aSpectate Players' [§7Spectate Players]", "c slot 8: BED '§cLobby' [§7Go to lobby]");
		assertEquals(2, plugin.players.size());
	}

	@Test
	public void walkingDecaysTheFloorAndStopRestoresIt() {
		startGame("join b", "block 1 64 0 STAINED_CLAY 5", "block 2 64 0 STONE");
		String there = "move a 1.5 65 0.5", back = "move a 2.5 65 0.5";
		// Only arriving on block 1 from elsewhere counts: the 1.9 step stays on it and block 2 is
		// stone, so eight moves give four steps, 5 to 4 to 1 to 14 to air.
		assertEquals("block 1 64 0 STAINED_CLAY 4|block 1 64 0 STAINED_CLAY 1|block 1 64 0 STAINED_CLAY 14|block 1 64 0 AIR 0|",
				run(there, "move a 1.9 65 0.9", back, there, back, there, back, there));
		assertTrue(plugin.blocks.isEmpty());
		has(run("stop"), "block 1 64 0 STAINED_CLAY 5");
	}

	@Test
	public void standingStillLosesTheBlock() {
		startGame("join b", "block 0 64 0 STAINED_CLAY 5", "block 3 64 0 STAINED_CLAY 5");
		String out = run("move a 0.6 65 0.5", "move b 0.7 65 0.5", "tick 5", "move b 3.5 65 0.5", "tick 40");
		// a stayed on block 0 and it fell away; b walked off to block 3, which took only one
		// walking step, to 4.
		has(out, "block 0 64 0 AIR", "block 3 64 0 STAINED_CLAY 4");
		assertFalse(out.contains("block 3 64 0 AIR"));
		has(run("stop"), "block 0 64 0 STAINED_CLAY 5");
	}

	@Test
	public void deathsGivePlacesAndTheLastOneWins() {
		startGame("join b", "join c");
		has(run("die c"), "c respawned|c teleported to world 0.5 65.0 0.5|c game mode CREATIVE|c effect INVISIBILITY 3",
				"c slot 8: BED", "die message: §cc is out!");
		assertEquals("ingame", plugin.state);
		// b is out last and takes second, c is out first and takes third, and a wins.
		has(run("die b"), "FIRST: a", "SECOND: b", "THIRD: c");
		assertEquals("end", plugin.state);
		// The server stops 200 ticks after the end: not at 199, then on the 200th.
		assertFalse(run("tick 199").contains("server stopped"));
		has(run("tick 1"), "server stopped");
	}

	@Test
	public void quitCountsLikeADeath() {
		startGame("join b");
		has(run("quit b"), "quit message: §7b left §8(1/20)", "FIRST: a", "SECOND: b", "THIRD: Nobody");
	}

	@Test
	public void motdFollowsTheState() {
		has(run("ping"), "motd: §aWaiting in the lobby");
		has(run("/lrs start", "tick 601", "ping"), "motd: §cGame running");
		plugin.config.set("motd-enable", false);
		has(run("ping"), "motd: A stand-in server");
	}

	@Test
	public void creativeNonOpsCannotMoveItems() {
		startGame("join b", "join c");
		run("die c");
		assertEquals("click c cancelled|click b allowed|click c allowed|", run("click c", "click b", "op c", "click c"));
	}

	@Test
	public void doubleJump() {
		run("block 0 64 0 STONE", "join a");
		assertEquals("", run("jump a"));
		// Over stone, flight returns; yaw -90 faces +x, so the launch is (1, 0, 0) times 1.5 with
		// y set to 1.
		assertEquals("a launched 1.50 1.00 0.00|jump a cancelled|", run("move a 0.5 65 0.5 -90 0", "jump a"));
		assertEquals("", run("move a 1.5 66 0.5", "jump a"));
		has(run("move a 0.5 65 0.5", "jump a"), "jump a cancelled");
		run("/lrs start", "tick 601", "join d", "tick 10");
		// d joined mid-game as a creative spectator, so the jump is not cancelled.
		assertEquals("jump d allowed|", run("jump d"));
	}

	@Test
	public void guards() {
		run("block 0 64 0 STONE", "join a");
		assertEquals("hunger a cancelled|break a cancelled|place a cancelled|", run("hunger a", "break a 0 64 0", "place a 1 64 0 STONE"));
		assertEquals("block 0 64 0 AIR 0|break a allowed|block 1 64 0 STONE 0|place a allowed|",
				run("op a", "break a 0 64 0", "place a 1 64 0 STONE"));
	}
}
