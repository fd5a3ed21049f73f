/*
 * Handles /spylist, telling a player holding adminspy.use which player they currently watch by
 * reading their own entry in the shared spies table.
 */
package org.velrivio.adminspy.commands;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.velrivio.adminspy.AdminSpy;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpyListCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player)){
            sender.sendMessage(colorize("&c&lERROR:&7 Only players can spy!"));
            return false;
        }
        Player player = (Player) sender;
        if(player.hasPermission("adminspy.use")){
            Player target = AdminSpy.getInstance().getSpies().get(player);
            // Wraps the single target in a list so the empty and one-name cases share one print
            // loop; since each watcher maps to one player, this list holds zero or one entries.
            List<Player> targets = target == null ? Collections.<Player>emptyList() : Arrays.asList(target);
            if (targets.size() > 0){
                sender.sendMessage(colorize("&a&lSUCCESS:&7 You are currently spying on:"));
                for (Player watched : targets){
                    sender.sendMessage(colorize("&a" + watched.getName()));
                }
            } else {
                // Reached when the sender has no entry, meaning they are not watching anyone.
                sender.sendMessage(colorize("&c&lERROR:&c You are not spying on anyone."));
                return false;
            }
        } else {
            player.sendMessage(colorize("&C&lERROR:&cNo permission."));
        }
        return false;
    }

    /**
     * Same '&' color-code translation used by every message sent from this command.
     */
    public String colorize(String msg){
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
