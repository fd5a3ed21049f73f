/*
 * Runs before each player command executes: scans all online players and, for each one holding
 * adminspy.use whose spies entry is the command's sender, sends them the configured chatFormat
 * template filled with the sender's name and command.
 */
package org.velrivio.adminspy.listeners;

import net.md_5.bungee.api.ChatColor;

import org.velrivio.adminspy.AdminSpy;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandListener implements Listener {

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent event){
        Player player = event.getPlayer();

        for(Player spy : Bukkit.getOnlinePlayers()){
            if(spy.hasPermission("adminspy.use")) {
                // A watcher whose permission was removed keeps their entry but receives nothing
                // until it is restored.
                if (AdminSpy.getInstance().getSpies().get(spy) == player){
                    String msg = AdminSpy.getInstance().getConfig().getString("chatFormat");
                    msg = msg.replace("%player%", player.getName());
                    // The event message includes the leading slash, e.g. a template '&7%player%
                    // ran %command%' becomes '<name> ran /home'.
                    msg = msg.replace("%command%", event.getMessage());
                    spy.sendMessage(colorize(msg));
                }
            }
        }
    }

    public String colorize(String msg){
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
