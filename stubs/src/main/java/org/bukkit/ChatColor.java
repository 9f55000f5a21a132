// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    WHITE;

    @Override
    public String toString() { return "\u00a7f"; }
}
