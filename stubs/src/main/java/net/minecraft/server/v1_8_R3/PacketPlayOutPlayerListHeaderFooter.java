// Stand-in for the game's packet with the header and footer of the player list.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter {

	private final IChatBaseComponent a;
	private IChatBaseComponent b;

	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent a) {
		this.a = a;
	}

	public String toString() {
		return "PacketPlayOutPlayerListHeaderFooter header: " + a.getText() + " footer: " + (b == null ? "" : b.getText());
	}
}
