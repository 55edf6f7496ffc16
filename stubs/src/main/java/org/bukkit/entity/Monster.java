// Stand-in for the server API's entity kind Monster.
package org.bukkit.entity;

public interface Monster extends Entity {
}
