// Stand-in for the game's connection to a player: a packet sent is printed under the player's name.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {

	private final String name;

	public PlayerConnection(String name) {
		this.name = name;
	}

	public void sendPacket(Object packet) {
		System.out.println("[" + name + "] " + packet);
	}
}
