// Stands in for the Bukkit plug-in base class: its commands and config come from the plug-in's plugin.yml and config.yml.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    /**
     * Reads the bundled config.yml; Bukkit reads the data-folder copy, using the bundled one only
     * as defaults.
     */
    private final FileConfiguration config = new FileConfiguration(yaml("config.yml"));

    @SuppressWarnings("unchecked")
    public JavaPlugin(){
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) yaml("plugin.yml").get("commands");
        declared.forEach((name, body) -> commands.put(name, new PluginCommand(body.get("usage"))));
    }

    public abstract void onEnable();

    public PluginCommand getCommand(String name){
        return commands.get(name);
    }

    public FileConfiguration getConfig(){
        return config;
    }

    public static Map<String, Object> yaml(String resource){
        return new Yaml().load(JavaPlugin.class.getClassLoader().getResourceAsStream(resource));
    }
}
