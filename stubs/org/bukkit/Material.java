// Stand-in for the game server's API.
package org.bukkit;

public enum Material { AIR, STONE, STAINED_CLAY, COMPASS, BED }
