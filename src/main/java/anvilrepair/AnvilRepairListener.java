/*
 * Lets a player repair an anvil by right-clicking it while holding enough of the material named in
 * AnvilConf. The handler reads the anvil's block data and cancels the event once the held stack
 * passes the check. A switch on the data value then either reports the anvil as intact or lowers
 * its damage by one step and takes the configured number of items from the inventory.
 * AnvilConf.load must have run before events arrive, since the costs and the material come from
 * its static fields.
 */
package anvilrepair;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * This listener is called whenever a PlayerInteractEvent is. This listener is
 * responsible for the repairing of the anvils.
 * 
 */
public class AnvilRepairListener implements Listener {

  /**
   * Whenever a player interacts with a block.
   * 
   * @param e
   *            the event which called this method.
   */
  @EventHandler(priority = EventPriority.HIGH)
  public void onRightClick(PlayerInteractEvent e) {
    // The action test comes first, so the clicked block is read only for clicks that target a
    // block.
    if (e.getAction() == Action.RIGHT_CLICK_BLOCK
        && e.getClickedBlock().getType() == Material.ANVIL) {
        Player p = e.getPlayer();
        ItemStack inHand = p.getItemInHand();
        // Anvil block data keeps the facing in its low two bits and the damage level above them:
        // 0–3 is intact, 4–7 slightly damaged and 8–11 very damaged.
        int data = e.getClickedBlock().getData();
        byte fixed = 0;
        byte slight = 4;
        byte very = 8;
        // The stack must hold at least AnvilConf.very items even for a slight repair. With the
        // defaults 6 and 3, a stack of 4 iron ingots does nothing. matchMaterial turns the
        // configured name into a Material.
        if(inHand.getType() == Material.matchMaterial(AnvilConf.item) && inHand.getAmount() >= AnvilConf.very) {
            Block block = e.getClickedBlock().getLocation().getBlock();
            // The event is cancelled for every data value once the item check passes, including
            // values that match no case below.
            e.setCancelled(true);
            switch(data) {
                // For intact anvils the test compares the block's data with the value just read,
                // so the player is told it is already repaired and nothing is taken.
                case 0: fixed = 0x0; slight = 0x4; very = 0x8;
                    if(block.getData() == fixed){
                        block.setData(fixed);
                        sendMessage(p, "This Anvil is already repaired!");
                    }
                    break;
                case 1: fixed = 0x1; slight = 0x5; very = 0x9;
                    if(block.getData() == fixed){
                        block.setData(fixed);
                        sendMessage(p, "This Anvil is already repaired!");
                    }
                    break;
                case 2: fixed = 0x2; slight = 0x7; very = 0xB;
                    if(block.getData() == fixed){
                        block.setData(fixed);
                        sendMessage(p, "This Anvil is already repaired!");
                    }
                    break;
                case 3: fixed = 0x3; slight = 0x6; very = 0xA;
                    if(block.getData() == fixed){
                        block.setData(fixed);
                        sendMessage(p, "This Anvil is already repaired!");
                    }
                    break;
                // A slightly damaged anvil goes back to the intact value with the same facing. For
                // example, data 5 becomes 1, and AnvilConf.slightly items (3 by default) are
                // removed.
                case 4: fixed = 0x0; slight = 0x4; very = 0x8;
                    if(e.getClickedBlock().getData() == slight){
                        block.setData(fixed);
                        sendMessage(p, "This Anvil has been repaired!");
                        // removeItem takes the count from matching stacks anywhere in the
                        // inventory, not only from the held stack.
                        p.getInventory().removeItem(new ItemStack(Material.matchMaterial(AnvilConf.item), AnvilConf.slightly));
                    }
                    break;
                case 5: fixed = 0x1; slight = 0x5; very = 0x9;
                    if(e.getClickedBlock().getData() == slight){
                        block.setData(fixed);
                        sendMessage(p, "This Anvil has been repaired!");
                        p.getInventory().removeItem(new ItemStack(Material.matchMaterial(AnvilConf.item), AnvilConf.slightly));
                    }
                    break;
                case 6: fixed = 0x2; slight = 0x6; very = 0xA;
                    if(e.getClickedBlock().getData() == slight){
                        block.setData(fixed);
                        sendMessage(p, "This Anvil has been repaired!");
                        p.getInventory().removeItem(new ItemStack(Material.matchMaterial(AnvilConf.item), AnvilConf.slightly));
                    }
                    break;
                case 7: fixed = 0x3; slight = 0x7; very = 0xB;
                    if(e.getClickedBlock().getData() == slight){
                        block.setData(fixed);
                        sendMessage(p, "This Anvil has been repaired!");
                        p.getInventory().removeItem(new ItemStack(Material.matchMaterial(AnvilConf.item), AnvilConf.slightly));
                    }
                    break;
                // A very damaged anvil moves only one step, to the slightly damaged value. For
                // example, data 9 becomes 5 and AnvilConf.very items (6 by default) are removed,
                // so a full repair takes two clicks and both costs.
                case 8: fixed = 0x0; slight = 0x4; very = 0x8;
                    if(e.getClickedBlock().getData() == very){
                        block.setData(slight);
                        sendMessage(p, "This Anvil has been slightly repaired!");
                        p.getInventory().removeItem(new ItemStack(Material.matchMaterial(AnvilConf.item), AnvilConf.very));
                    }
                    break;
                case 9: fixed = 0x1; slight = 0x5; very = 0x9;
                    if(e.getClickedBlock().getData() == very){
                        block.setData(slight);
                        sendMessage(p, "This Anvil has been slightly repaired!");
                        p.getInventory().removeItem(new ItemStack(Material.matchMaterial(AnvilConf.item), AnvilConf.very));
                    }
                    break;
                // Only very and slight are used in this branch: data 10 matches 0xA and is set to
                // 6.
                case 10: fixed = 0x3; slight = 0x6; very = 0xA;
                    if(e.getClickedBlock().getData() == very){
                        block.setData(slight);
                        sendMessage(p, "This Anvil has been slightly repaired!");
                        p.getInventory().removeItem(new ItemStack(Material.matchMaterial(AnvilConf.item), AnvilConf.very));
                    }
                    break;
                case 11: fixed = 0x2; slight = 0x7; very = 0xB;
                    if(e.getClickedBlock().getData() == very){
                        block.setData(slight);
                        sendMessage(p, "This Anvil has been slightly repaired!");
                        p.getInventory().removeItem(new ItemStack(Material.matchMaterial(AnvilConf.item), AnvilConf.very));
                    }
                    break;
            }
        }
    }
  }

  /**
   * The text is sent with a white colour code and a leading space in front of it.
   */
  public void sendMessage(Player p, String message) {
	  p.sendMessage(ChatColor.WHITE + " "+ message);
  }
}
