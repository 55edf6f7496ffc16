// Stand-in for the server's plug-in manager.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public class PluginManager {

	/** The stand-in server fires no events, so no listener is ever called. */
	public void registerEvents(Listener listener, Plugin plugin) {
	}
}
