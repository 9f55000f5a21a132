// Stand-in for the Bukkit API: a player holding one stack.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.inventory.*;

public class Player {
    private final PlayerInventory inventory;
    private final List<String> messages = new ArrayList<>();

    public Player(ItemStack inHand) { inventory = new PlayerInventory(inHand); }
    public ItemStack getItemInHand() { return inventory.getItemInHand(); }
    public PlayerInventory getInventory() { return inventory; }
    /**
     * Stores messages for getMessages, which Bukkit's Player lacks.
     */
    public void sendMessage(String message) { messages.add(message); }
    public List<String> getMessages() { return messages; }
}
