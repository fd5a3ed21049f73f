/*
 * Handles /spy with a player name, letting a player holding adminspy.use toggle watching that
 * online player by adding or removing their entry in the plugin's spies table. Console senders,
 * missing arguments and unknown names each get an error message instead.
 */
package org.velrivio.adminspy.commands;

import net.md_5.bungee.api.ChatColor;

import org.velrivio.adminspy.AdminSpy;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpyCommand implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player)){
            sender.sendMessage(colorize("&c&lERROR:&7 Only players can spy!"));
            return false;
        }
        Player player = (Player) sender;
        if(player.hasPermission("adminspy.use")){
            if(args.length < 1){
                player.sendMessage(colorize("&c&lERROR:&7 Please specify someone to spy on!"));
            } else {
                // Resolves the name against online players only, so an offline name yields null
                // and takes the error branch.
                Player target = Bukkit.getPlayer(args[0]);
                if(target == null) player.sendMessage(colorize("&c&lERROR:&7 Please specify someone valid to spy on!"));
                else {
                    // Compares by identity: repeating /spy on the current target removes the
                    // entry, while naming anyone else overwrites it, e.g. watching A and then
                    // running /spy B leaves only B watched.
                    if(AdminSpy.getInstance().getSpies().get(player) == target){
                        AdminSpy.getInstance().getSpies().remove(player);
                        player.sendMessage(colorize("&a&lSUCCESS:&7 You have stopped spying on &a" + target.getName() + "&7."));
                    } else {
                        player.sendMessage(colorize("&a&lSUCCESS:&7 You are now spying on &a" + target.getName() + "&7 and every command they do!"));
                        AdminSpy.getInstance().getSpies().put(player, target);
                    }
                }
            }
        } else {
            player.sendMessage(colorize("&c&lERROR:&c No permission."));
        }
        return false;
    }

    /**
     * Converts '&' codes to the server's color codes, e.g. '&a' becomes green and '&l' bold.
     */
    public String colorize(String msg){
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
