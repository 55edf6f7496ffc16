// Stand-in for the game's chat packet; type 2 is the line above the hotbar.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat {

	private final IChatBaseComponent a;
	private final byte b;

	public PacketPlayOutChat(IChatBaseComponent a, byte b) {
		this.a = a;
		this.b = b;
	}

	public String toString() {
		return "PacketPlayOutChat type " + b + ": " + a.getText();
	}
}
