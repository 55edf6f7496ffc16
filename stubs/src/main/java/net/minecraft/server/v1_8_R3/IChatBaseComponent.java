// Stand-in for the game's chat text, read from JSON by Gson.
package net.minecraft.server.v1_8_R3;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public interface IChatBaseComponent {

	String getText();

	class ChatSerializer {

		/** Keeps the text of JSON such as {"text": "..."}; malformed JSON throws. */
		public static IChatBaseComponent a(String json) {
			String text = new Gson().fromJson(json, JsonObject.class).get("text").getAsString();
			return () -> text;
		}
	}
}
