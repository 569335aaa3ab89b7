// Stand-in for the game server's API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	final String name;
	final Map<String, Block> blocks = new HashMap<>();

	World(String name) { this.name = name; }

	public String getName() { return name; }

	/**
	 * Unknown blocks start as air, unlike real terrain.
	 */
	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + " " + y + " " + z, Block::new); }

	public String toString() { return name; }
}
