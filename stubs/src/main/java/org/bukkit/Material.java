// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    AIR, ANVIL, STONE, IRON_INGOT, GOLD_INGOT;

    /** The material of that name, case and spaces forgiven, or null. */
    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.trim().toUpperCase().replaceAll("\\s+", "_"));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
