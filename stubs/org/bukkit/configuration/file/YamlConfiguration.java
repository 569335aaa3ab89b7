// Stand-in for the game server's API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader r = Files.newBufferedReader(file.toPath())) {
			Map<String, Object> m = new Yaml().load(r);
			if (m != null) {
				config.root = m;
			}
		} catch (IOException e) {
			// A missing file is reported here; Bukkit ignores it silently.
			System.out.println("cannot load " + file + ": " + e);
		}
		return config;
	}
}
