// Stand-in for a world of the Minecraft server: a name and the entities in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {

	private final String name;
	public final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** A copy, so that entities can be removed while the caller goes through it. */
	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}
}
