// Stands in for the Bukkit server API and its host: loads the plug-in from plugin.yml and runs typed player commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

    private static final Map<String, Player> players = new LinkedHashMap<>();
    private static final PluginManager pluginManager = new PluginManager();
    private static JavaPlugin plugin;

    public static Player getPlayer(String name){
        // Only an exact name matches here, ignoring case; Bukkit's getPlayer also accepts a name
        // prefix.
        return players.get(name.toLowerCase());
    }

    public static Collection<Player> getOnlinePlayers(){
        return players.values();
    }

    public static PluginManager getPluginManager(){
        return pluginManager;
    }

    // Console lines: "op NAME", "deop NAME", or "NAME /label args..." run as that player.
    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for(String line = in.readLine(); line != null; line = in.readLine()) handle(line);
    }

    public static void start() throws Exception {
        String main = (String) JavaPlugin.yaml("plugin.yml").get("main");
        plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public static void handle(String line) throws Exception {
        String[] parts = line.trim().split(" ", 2);
        if(parts.length < 2) return;
        if(parts[0].equals("op") || parts[0].equals("deop")){
            join(parts[1]).setOp(parts[0].equals("op"));
            return;
        }
        // Listeners see every command first; then the command of that label runs.
        Player player = join(parts[0]);
        pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, parts[1]));
        String[] words = parts[1].substring(1).split(" ");
        PluginCommand command = plugin.getCommand(words[0]);
        if(command == null) player.sendMessage("Unknown command.");
        else command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private static Player join(String name){
        return players.computeIfAbsent(name.toLowerCase(), key -> new Player(name));
    }
}
