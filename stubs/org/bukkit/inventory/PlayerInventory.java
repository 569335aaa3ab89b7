// Stand-in for the game server's API.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class PlayerInventory {
	final Player owner;

	public PlayerInventory(Player owner) { this.owner = owner; }

	public void clear() {
		System.out.println(owner.getName() + " inventory cleared");
	}

	/**
	 * Stores nothing, unlike Bukkit's inventory.
	 */
	public void setItem(int slot, ItemStack item) {
		System.out.println(owner.getName() + " slot " + slot + ": " + item);
	}
}
