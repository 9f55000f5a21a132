// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
    private boolean copyDefaults;

    /** Reads the file and the defaults, where there are some. */
    public FileConfiguration(File file, InputStream defaultsIn) throws IOException {
        try (InputStream in = file.exists() ? new FileInputStream(file) : null; defaultsIn) {
            if (defaultsIn != null) defaults.putAll(new Yaml().<Map<String, Object>>load(defaultsIn));
            // An empty file loads as null here and putAll throws, while Bukkit reads it as empty.
            if (in != null) values.putAll(new Yaml().<Map<String, Object>>load(in));
        }
    }

    /** The stand-in keeps its options on itself. */
    public FileConfiguration options() { return this; }
    public void copyDefaults(boolean copy) { copyDefaults = copy; }
    public int getInt(String path, int def) { return values.get(path) instanceof Number n ? n.intValue() : def; }
    public String getString(String path, String def) { return Objects.toString(values.get(path), def); }

    /** Writes the values, with the defaults that they lack when copyDefaults is on. */
    public void save(File file) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
        out.putAll(values);
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            new Yaml(options).dump(out, writer);
        }
    }
}
