// Stand-in for the server's start: loads the plug-ins in plugins/ as the server does, then reads console lines.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Start {

	private final Server server = new Server();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public Start() {
		Bukkit.setServer(server);
	}

	public static void main(String[] args) throws Exception {
		Start start = new Start();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			start.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Start.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			start.console(line);
		}
		start.stop();
	}

	/** Reads the loader's plugin.yml, creates its main class and enables it. */
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = Class.forName((String) description.get("main"), true, loader).asSubclass(JavaPlugin.class)
				.getDeclaredConstructor().newInstance();
		// A plugin.yml without a commands key throws here; the server loads such a plug-in.
		plugin.init((String) description.get("name"), ((Map<String, ?>) description.get("commands")).keySet());
		plugins.add(plugin);
		// Enables at once without calling onLoad, which the server calls on each plug-in before
		// enabling.
		plugin.onEnable();
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/** A console line, as the README lists them. */
	public void console(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].equals("join")) {
			server.players.put(words[1], new CraftPlayer(words[1], world(words[2]), Arrays.asList(words).subList(3, words.length)));
		} else if (words[0].equals("spawn")) {
			CraftEntity.spawn(world(words[1]), words[2]);
		} else if (words[0].equals("tick")) {
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				server.scheduler.tick();
			}
		} else if (words[0].startsWith("/")) {
			command(server.getConsoleSender(), words, 0);
		} else if (server.players.containsKey(words[0])) {
			command(server.players.get(words[0]), words, 1);
		}
	}

	private World world(String name) {
		return server.worlds.computeIfAbsent(name, World::new);
	}

	private void command(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(label);
			if (command != null) {
				command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}
}
