// Stand-in for the server API's event listener mark.
package org.bukkit.event;

public interface Listener {
}
