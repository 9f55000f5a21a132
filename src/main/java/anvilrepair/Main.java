package anvilrepair;

import org.bukkit.plugin.java.JavaPlugin;

/** The plug-in's start: reads config.yml and registers the anvil listener. */
public class Main extends JavaPlugin {
    @Override
    public void onEnable() {
        // Loaded before the listener is registered, so no click arrives first.
        AnvilConf.load(this);
        getServer().getPluginManager().registerEvents(new AnvilRepairListener(), this);
    }
}
