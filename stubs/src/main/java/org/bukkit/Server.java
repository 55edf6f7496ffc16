// Stand-in for the Minecraft server: one in-memory server with its worlds, players, scheduler and console.
package org.bukkit;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	public final Map<String, World> worlds = new HashMap<>();
	public final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	public final BukkitScheduler scheduler = new BukkitScheduler();
	public final PluginManager pluginManager = new PluginManager();

	/** The console holds every permission; what it is sent is printed as it is. */
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public CommandSender getConsoleSender() {
		return console;
	}
}
