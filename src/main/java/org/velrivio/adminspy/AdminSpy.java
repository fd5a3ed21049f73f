/*
 * Plugin entry point: on enable it attaches the /spy and /spylist executors and the command
 * listener, then exposes itself through a static instance that those handlers use to reach shared
 * state. The spies table is that shared state: the commands write it and the listener reads it.
 */
package org.velrivio.adminspy;

import java.util.Dictionary;
import java.util.Hashtable;

import org.velrivio.adminspy.commands.SpyCommand;
import org.velrivio.adminspy.commands.SpyListCommand;
import org.velrivio.adminspy.listeners.CommandListener;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class AdminSpy extends JavaPlugin {

    /**
     * Keyed by the watching player, valued by the one player they watch, so each watcher follows
     * at most one target; values are only ever put as non-null players.
     */
    public Dictionary<Player, Player> spies = new Hashtable<>();
    public static AdminSpy instance;

    public void onEnable(){
        registerCommands();
        registerListeners();
        instance = this;
    }

    public Dictionary<Player, Player> getSpies() {
        return this.spies;
    }

    public static AdminSpy getInstance(){
        return instance;
    }

    public void registerCommands(){
        getCommand("spy").setExecutor(new SpyCommand());
        getCommand("spylist").setExecutor(new SpyListCommand());
    }

    public void registerListeners(){
        Bukkit.getPluginManager().registerEvents(new CommandListener(), this);
    }

}
