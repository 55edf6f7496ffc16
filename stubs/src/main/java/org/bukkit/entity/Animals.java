// Stand-in for the server API's entity kind Animals.
package org.bukkit.entity;

public interface Animals extends Entity {
}
