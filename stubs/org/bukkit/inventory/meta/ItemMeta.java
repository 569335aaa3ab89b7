// Stand-in for the game server's API.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	String name;
	List<String> lore;
	final List<ItemFlag> flags = new ArrayList<>();

	public void setDisplayName(String name) { this.name = name; }

	public void setLore(List<String> lore) { this.lore = lore; }

	/**
	 * Keeps duplicate flags; Bukkit holds flags as a set.
	 */
	public void addItemFlags(ItemFlag... flags) { Collections.addAll(this.flags, flags); }

	public String toString() { return "'" + name + "' " + lore + " " + flags; }
}
