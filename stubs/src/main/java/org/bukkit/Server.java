// Stand-in for the Bukkit server.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() { return pluginManager; }

    /** Enables the plug-in whose plugin.yml the loader holds. */
    public void enablePlugin(ClassLoader loader) throws Exception {
        // Bukkit's Server is an interface with no such method; here only plugin.yml's main and
        // name pick the class and the data folder.
        Map<String, String> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.get("main")).getConstructor().newInstance();
        plugin.init(this, new File("plugins", yml.get("name")));
        plugin.onEnable();
    }

    /** Enables the jars in plugins/, then reads right-clicks, BLOCK DATA ITEM AMOUNT a line. */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars)
            server.enablePlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String[] w = input.nextLine().trim().split("\\s+");
            if (w.length != 4 || !(w[1] + " " + w[3]).matches("\\d{1,2} \\d{1,9}")) continue;
            Material type = Material.matchMaterial(w[0]), item = Material.matchMaterial(w[2]);
            if (type == null || item == null) continue;
            Player player = new Player(new ItemStack(item, Integer.parseInt(w[3])));
            PlayerInteractEvent e = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, new Block(type, Byte.parseByte(w[1])));
            server.getPluginManager().callEvent(e);
            ItemStack hand = player.getItemInHand();
            System.out.println(type + " " + e.getClickedBlock().getData() + ", hand " + hand.getType() + " " + hand.getAmount()
                    + ", cancelled " + e.isCancelled() + ", " + player.getMessages());
        }
    }
}
