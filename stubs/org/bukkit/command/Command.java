// Stands in for the Bukkit command.
package org.bukkit.command;

public abstract class Command {
}
