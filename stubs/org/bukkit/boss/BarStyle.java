// Stand-in for the game server's API.
package org.bukkit.boss;

public enum BarStyle { SOLID }
