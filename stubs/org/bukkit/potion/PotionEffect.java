// Stand-in for the game server's API.
package org.bukkit.potion;

public class PotionEffect {
	final PotionEffectType type;
	final int amplifier;

	/**
	 * Duration, ambient and particles are ignored, unlike Bukkit.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
		this.type = type;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() { return type; }

	public String toString() { return type + " " + amplifier; }
}
