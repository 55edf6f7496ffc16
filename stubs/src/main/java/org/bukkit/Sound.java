// Stand-in for the server's sounds: those the plug-in plays.
package org.bukkit;

public enum Sound {
	NOTE_BASS, CLICK, LEVEL_UP
}
