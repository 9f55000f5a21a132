// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.*;

/**
 * Bukkit's Block is an interface; this one only holds a type and a data byte.
 */
public class Block {
    private final Material type;
    private byte data;

    public Block(Material type, byte data) { this.type = type; this.data = data; }
    public Material getType() { return type; }
    public byte getData() { return data; }
    public void setData(byte data) { this.data = data; }
    public Location getLocation() { return new Location(this); }
}
