// Stand-in for the server API's player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends Entity, CommandSender {

	Location getEyeLocation();

	void playSound(Location location, Sound sound, float volume, float pitch);
}
