/*
 * Drives the plug-in on the stub server. Each test deletes config.yml, enables the plug-in from
 * the test class loader and fires clicks. click folds the outcome into one string of block data,
 * amount left in hand, cancellation and messages. Tests that rewrite config.yml call start again
 * so that a fresh server reads the file.
 */
package anvilrepair;

import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

public class AnvilRepairTest {
    /**
     * Opens the message list as List.toString prints it after the cancelled flag, so the expected
     * strings close it with "]".
     */
    private static final String SAID = " [" + ChatColor.WHITE + " This Anvil ";
    /**
     * Must match the data folder that the stub server builds from plugin.yml's name.
     */
    private final File config = new File("plugins/AnvilRepair/config.yml");
    private Server server;

    @Before
    public void startFresh() throws Exception {
        // Each test starts without a config file, so the plug-in writes its defaults; a missing
        // file is no error here.
        config.delete();
        start();
    }

    private void start() throws Exception {
        // A new server drops the listener from the previous enable, so only the newly configured
        // one handles clicks.
        server = new Server();
        server.enablePlugin(getClass().getClassLoader());
    }

    /** The block's data, the amount in hand, cancelled and the messages after a click. */
    private String click(Action action, Material block, int data, Material item, int amount) throws Exception {
        Player p = new Player(new ItemStack(item, amount));
        PlayerInteractEvent e = new PlayerInteractEvent(p, action, new Block(block, (byte) data));
        server.getPluginManager().callEvent(e);
        // For example, "4 3 true [...]" means data 4, three items left in hand, cancelled, then
        // the messages.
        return e.getClickedBlock().getData() + " " + p.getItemInHand().getAmount() + " " + e.isCancelled() + " " + p.getMessages();
    }

    private String rightClickAnvil(int data, Material item, int amount) throws Exception {
        return click(RIGHT_CLICK_BLOCK, ANVIL, data, item, amount);
    }

    @Test
    public void configGetsDefaultsAndKeepsAdminValues() throws Exception {
        assertEquals(List.of("very_damaged: 6", "slightly_damaged: 3", "item: IRON_INGOT"), Files.readAllLines(config.toPath()));
        Files.write(config.toPath(), List.of("item: GOLD_INGOT", "very_damaged: 2"));
        start();
        // The admin's values win but keep the default order, so item stays last even though it was
        // written first.
        assertEquals(List.of("very_damaged: 2", "slightly_damaged: 3", "item: GOLD_INGOT"), Files.readAllLines(config.toPath()));
        // Gold now pays, and with very_damaged set to 2, a stack of 3 keeps 1 while data 8 becomes
        // 4.
        assertEquals("4 1 true" + SAID + "has been slightly repaired!]", rightClickAnvil(8, GOLD_INGOT, 3));
        assertEquals("8 9 false []", rightClickAnvil(8, IRON_INGOT, 9));
    }

    @Test
    public void repairsOneStepAtATime() throws Exception {
        assertEquals("4 3 true" + SAID + "has been slightly repaired!]", rightClickAnvil(8, IRON_INGOT, 9));
    }

    @Test
    public void otherClicksAndTooFewOrOtherItemsChangeNothing() throws Exception {
        assertEquals("4 5 false []", rightClickAnvil(4, IRON_INGOT, 5));
        assertEquals("8 9 false []", rightClickAnvil(8, GOLD_INGOT, 9));
        assertEquals("8 9 false []", click(LEFT_CLICK_BLOCK, ANVIL, 8, IRON_INGOT, 9));
        assertEquals("8 9 false []", click(RIGHT_CLICK_BLOCK, STONE, 8, IRON_INGOT, 9));
        Files.write(config.toPath(), List.of("item: NO_SUCH_ITEM"));
        start();
        // With an unknown item name, even iron, the default, has no effect.
        assertEquals("8 9 false []", rightClickAnvil(8, IRON_INGOT, 9));
    }

    @Test
    public void repairedAnvilsOnlyGetAMessageAndOrientationIsKept() throws Exception {
        assertEquals("0 9 true" + SAID + "is already repaired!]", rightClickAnvil(0, IRON_INGOT, 9));
        // Data 10 drops by 4 to 6, which keeps its low bits, and costs 6 of the 9 ingots.
        assertEquals("6 3 true" + SAID + "has been slightly repaired!]", rightClickAnvil(10, IRON_INGOT, 9));
        // Data 7 becomes 3 for 3 ingots and gives the plain "has been repaired" message.
        assertEquals("3 6 true" + SAID + "has been repaired!]", rightClickAnvil(7, IRON_INGOT, 9));
    }
}
