// Stand-in for the server's entities: an entity of one kind in one world.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Monster;

public class CraftEntity implements Entity {

	World world;

	public static void spawn(World world, String kind) {
		CraftEntity entity = kind.equals("Item") ? new CraftItem() : kind.equals("Animals") ? new CraftAnimals()
				: kind.equals("Monster") ? new CraftMonster() : new CraftEntity();
		entity.world = world;
		world.entities.add(entity);
	}

	public World getWorld() {
		return world;
	}

	/**
	 * An empty Location with no world or coordinates; CraftBukkit gives the entity's position.
	 */
	public Location getLocation() {
		return new Location();
	}

	public void remove() {
		world.entities.remove(this);
		System.out.println("Removed " + getClass().getSimpleName().substring(5) + " in " + world.getName());
	}

	static class CraftItem extends CraftEntity implements Item {
	}

	static class CraftAnimals extends CraftEntity implements Animals {
	}

	static class CraftMonster extends CraftEntity implements Monster {
	}
}
