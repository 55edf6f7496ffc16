// Stand-in for the server API's entity kind Item.
package org.bukkit.entity;

public interface Item extends Entity {
}
