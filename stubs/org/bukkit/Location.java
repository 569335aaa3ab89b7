// Stand-in for the game server's API.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
	final World world;
	double x, y, z;
	float yaw, pitch;

	public Location(World world, double x, double y, double z) { this(world, x, y, z, 0, 0); }

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() { return world; }

	public double getX() { return x; }

	public double getY() { return y; }

	public double getZ() { return z; }

	public void setY(double y) { this.y = y; }

	public int getBlockX() { return (int) Math.floor(x); }

	public int getBlockZ() { return (int) Math.floor(z); }

	public Block getBlock() { return world.getBlockAt(getBlockX(), (int) Math.floor(y), getBlockZ()); }

	// Yaw 0 looks along +z, yaw 90 along -x, pitch 90 down.
	public Vector getDirection() {
		double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
		return new Vector(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
	}

	public Location clone() { return new Location(world, x, y, z, yaw, pitch); }

	public boolean equals(Object o) {
		if (!(o instanceof Location)) {
			return false;
		}
		Location l = (Location) o;
		return world == l.world && x == l.x && y == l.y && z == l.z && yaw == l.yaw && pitch == l.pitch;
	}

	/**
	 * Prints only the world name and coordinates; Bukkit's Location.toString also lists yaw and
	 * pitch, in a different layout.
	 */
	public String toString() { return world + " " + x + " " + y + " " + z; }
}
