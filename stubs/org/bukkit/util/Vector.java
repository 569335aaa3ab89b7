// Stand-in for the game server's API.
package org.bukkit.util;

public class Vector {
	double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Returns a new vector, while Bukkit's multiply changes this one.
	 */
	public Vector multiply(double m) { return new Vector(x * m, y * m, z * m); }

	public Vector setY(double y) {
		this.y = y;
		return this;
	}

	public String toString() { return String.format(java.util.Locale.ROOT, "%.2f %.2f %.2f", x, y, z); }
}
