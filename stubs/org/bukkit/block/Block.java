// Stand-in for the game server's API.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	final String where;
	Material type = Material.AIR;
	byte data;

	public Block(String where) { this.where = where; }

	public Material getType() { return type; }

	public byte getData() { return data; }

	public void setType(Material type) {
		this.type = type;
		setData((byte) 0);
	}

	public void setData(byte data) {
		this.data = data;
		// Logs each change; Bukkit prints nothing.
		System.out.println("block " + where + " " + type + " " + data);
	}
}
