/*
 * Removes every dropped item, animal and monster from each world that holds an online player,
 * plays a sound to each player and then broadcasts a notice. The console can run it too, since
 * only the permission is checked.
 */
package commands;

import main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;

public class CMD_clearlaag implements CommandExecutor{

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("clearlaag")){
			if(cs.hasPermission("system.clearlaag")){
				for(Player all : Bukkit.getOnlinePlayers()){
					// The world is looked up by the player's world name, so a world with several
					// players is scanned once per player, and worlds without players are left
					// alone.
					for(Entity ent : Bukkit.getWorld(all.getWorld().getName()).getEntities()){
						if( (ent instanceof Item) || (ent instanceof Animals) || (ent instanceof Monster)){
									ent.remove();
								}
							}
					all.playSound(all.getLocation(), Main.error, 20, 20);
				}
				// Broadcast even when no one is online and nothing was removed.
				Bukkit.broadcastMessage(Main.prefix+"§7Alle Items und Mobs §7wurden §algelöscht§7!");
			}else {
				cs.sendMessage(Main.noperms);
			}
		}
		return true;
	}
}
