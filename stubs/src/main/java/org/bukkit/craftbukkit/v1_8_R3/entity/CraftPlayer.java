// Stand-in for the server's players: what a player is sent or hears is printed under its name.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.Collection;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer extends CraftEntity implements Player {

	private final String name;
	private final Collection<String> permissions;
	private final EntityPlayer handle;

	public CraftPlayer(String name, World world, Collection<String> permissions) {
		this.world = world;
		this.name = name;
		this.permissions = permissions;
		handle = new EntityPlayer(name);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public Location getEyeLocation() {
		return getLocation();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[" + name + "] Sound " + sound);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Only names given at join count; the server also grants default and operator permissions.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
}
