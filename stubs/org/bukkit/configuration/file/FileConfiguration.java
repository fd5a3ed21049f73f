// Stands in for the Bukkit configuration: the values of the plug-in's config.yml.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values){
        this.values = values;
    }

    public String getString(String path){
        return (String) values.get(path);
    }
}
