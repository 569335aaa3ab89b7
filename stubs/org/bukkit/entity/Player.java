// Stand-in for the game server's API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
	final String name;
	final Location spawn;
	final PlayerInventory inventory = new PlayerInventory(this);
	final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	GameMode gameMode = GameMode.ADVENTURE;
	public Location location;
	public boolean op, allowFlight;

	public Player(String name, Location spawn) {
		this.name = name;
		this.spawn = spawn;
		location = spawn;
	}

	void show(String what) { System.out.println(name + " " + what); }

	public String getName() { return name; }

	public boolean isOp() { return op; }

	public void sendMessage(String message) { show("message: " + message); }

	/**
	 * Fade and stay times are ignored here; Bukkit uses them to time the title.
	 */
	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) { show("title: " + title + " / " + subtitle); }

	public PlayerInventory getInventory() { return inventory; }

	public void setHealth(double health) { show("health " + health); }

	public GameMode getGameMode() { return gameMode; }

	// As on a real server, creative mode allows flight and the other modes don't.
	public void setGameMode(GameMode mode) {
		gameMode = mode;
		allowFlight = mode == GameMode.CREATIVE;
		show("game mode " + mode);
	}

	public void setAllowFlight(boolean allow) { allowFlight = allow; }

	public Location getLocation() { return location.clone(); }

	public void teleport(Location l) {
		location = l.clone();
		show("teleported to " + l);
	}

	/**
	 * The player is not moved here; Bukkit applies the velocity.
	 */
	public void setVelocity(Vector v) { show("launched " + v); }

	public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }

	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		show("effect " + effect);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
		show("effect " + type + " removed");
	}

	/**
	 * Location, volume and pitch are ignored; Bukkit plays the sound with them.
	 */
	public void playSound(Location l, Sound sound, float volume, float pitch) { show("sound " + sound); }

	public Spigot spigot() { return new Spigot(); }

	public class Spigot {
		public void respawn() {
			location = spawn;
			show("respawned");
		}
	}
}
