/*
 * Acts as the plugin entry point and holds the state every listener reads: the round state string,
 * the three finishing names, the lists of idle players, decaying blocks, touched blocks and round
 * players, and the loaded config. onEnable writes the default config, registers the listeners and
 * /lrs, loads the YAML and fills in missing list defaults. onDisable resets every touched block.
 */
package me.sellalor.lrs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
    
    /**
     * Listeners compare this against "lobby" and "ingame".
     */
    String state = "lobby";
    /**
     * Filled in by death and quit order, starting from the placeholder text for places not yet
     * decided.
     */
    String one, two, three;
    
    /**
     * Holds players that WalkRegister saw standing still for a second; it is cleared per player on
     * their next move across a block.
     */
    public ArrayList<Player> nomove = new ArrayList<>();
    /**
     * Holds blocks currently decaying; each is dropped once it turns to air, while repair keeps
     * every block ever touched.
     */
    public ArrayList<Block> blocks = new ArrayList<>();
    public ArrayList<Block> repair = new ArrayList<>();
    public ArrayList<Player> players = new ArrayList<>();

    
    File configFile;
    FileConfiguration config;
    
    public void onEnable() {
    	PluginManager pm = Bukkit.getPluginManager();
    	// Passing false leaves an existing config.yml untouched.
    	saveResource("config.yml", false);
        pm.registerEvents(new DoubleJump(this), this);
        pm.registerEvents(new WalkRegister(this), this);
        pm.registerEvents(new PingEvent(this), this);
        pm.registerEvents(new SpecItems(this), this);
        pm.registerEvents(new JoinListener(this), this);
        pm.registerEvents(new MiniEvents(this), this);
        pm.registerEvents(new DeathEvent(this), this);
        this.getCommand("lrs").setExecutor(new LRSCmd(this));
        configFile = new File(getDataFolder(), "config.yml");
        
        config = YamlConfiguration.loadConfiguration(configFile);


        GameManager.createBar(this);
        
        // Each default list is written only when its key is absent, and each write saves the file
        // immediately.
        if(!config.contains("lobby-lore")) {
        	config.set("lobby-lore", Arrays.asList("&7Go to lobby"));
        	saveConf();
        }
        if(!config.contains("playernav-lore")) {
        	config.set("playernav-lore", Arrays.asList("&7Spectate Players"));
        	saveConf();
        }
        if(!config.contains("end-game")) {
        	config.set("end-game", Arrays.asList("&a&m---------------------------------------","&a           The Game has ended!",
        			"","              &f&lFIRST: %1st","&e            &lSECOND: %2nd",
        			"              &c&lTHIRD: %3rd"," "," ","&a&m---------------------------------------"));
        	saveConf();
        }
        one = config.getString("placeholder");
        two = config.getString("placeholder");
        three = config.getString("placeholder");
    }
    
    public void onDisable() {
    	// restore every touched block to its first state
    	for(Block b : repair) {
    		// Blocks that already turned to air are set back too, since repair never drops
    		// entries.
    		b.setType(Material.valueOf(config.getString("block-type")));
    		b.setData((byte) config.getInt("state-1"));
    	}
    }
    
    public void saveConf() {
        try {
            config.save(configFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
