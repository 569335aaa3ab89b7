// Stand-in for the game server's API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
	final File dataFolder = Bukkit.getServer().pluginFolder;

	public void onEnable() {}

	public void onDisable() {}

	public File getDataFolder() { return dataFolder; }

	public Command getCommand(String name) { return Bukkit.getServer().commands.get(name); }

	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		if (file.exists() && !replace) {
			return;
		}
		dataFolder.mkdirs();
		// A missing resource is not checked here, unlike Bukkit, which throws
		// IllegalArgumentException.
		try (InputStream in = getClass().getResourceAsStream("/" + name)) {
			Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
