// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack inHand;

    public PlayerInventory(ItemStack inHand) { this.inHand = inHand; }

    public ItemStack getItemInHand() { return inHand.amount > 0 ? inHand : new ItemStack(Material.AIR, 0); }

    /**
     * Lowers only the held stack and, unlike Bukkit, returns no leftovers.
     */
    public void removeItem(ItemStack... items) {
        for (ItemStack item : items)
            if (item.type == inHand.type) inHand.amount = Math.max(0, inHand.amount - item.amount);
    }
}
