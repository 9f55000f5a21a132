// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private File configFile;
    private FileConfiguration config;

    /** Called by the server before onEnable. */
    public final void init(Server server, File dataFolder) { this.server = server; configFile = new File(dataFolder, "config.yml"); }
    public void onEnable() {}
    public Server getServer() { return server; }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void saveConfig() {
        // Throws here; Bukkit logs the failure instead.
        try { getConfig().save(configFile); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** Reads config.yml again, with the defaults from the plug-in's own. */
    public void reloadConfig() {
        try { config = new FileConfiguration(configFile, getClass().getClassLoader().getResourceAsStream("config.yml")); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
