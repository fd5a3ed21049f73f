// Stands in for a Bukkit plug-in command: runs its executor and shows the plugin.yml usage when it returns false.
package org.bukkit.command;

public class PluginCommand extends Command {

    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage){
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor){
        this.executor = executor;
    }

    public void execute(CommandSender sender, String label, String[] args){
        if(!executor.onCommand(sender, this, label, args) && usage != null){
            sender.sendMessage(usage.replace("<command>", label));
        }
    }
}
