/*
 * Loads the plugin config into static fields that the anvil listener reads. Defaults are copied in
 * and saved first, then both repair costs and the repair material name are read with fallbacks.
 */
package anvilrepair;

import org.bukkit.configuration.file.FileConfiguration;

class AnvilConf {
    static int very, slightly;
    static String item;
    
    public static boolean load(Main plugin){
        FileConfiguration config = plugin.getConfig();
        config.options().copyDefaults(true);
        plugin.saveConfig();
        plugin.reloadConfig();
        AnvilConf.very = plugin.getConfig().getInt("very_damaged", 6);
        AnvilConf.slightly = plugin.getConfig().getInt("slightly_damaged", 3);
        AnvilConf.item = plugin.getConfig().getString("item", "IRON_INGOT");
        return true;
    }
}
