// Stand-in for the game server (not its real code): starts the extension with one room and plays
// it from standard input, printing every event each client receives.
package com.game;

import com.game.data.Player;
import com.game.data.Room;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Arguments are room options as key=value (players=4 rounds=8 by default). Each input line is a
 * request "playerid code key=value ...", or "next" (start the next round), "dissolve", or
 * "reload playerid".
 */
public class Launcher {
	public static void main(String[] args) throws Exception {
		PrintStream events = System.out;
		// The extension's own prints go to the server's console, standard error.
		System.setOut(System.err);
		Player.client = events::println;
		Map<String, String> options = new LinkedHashMap<String, String>();
		for (String arg : args) {
			String[] option = arg.split("=", 2);
			options.put(option[0], option.length > 1 ? option[1] : "true");
		}
		MainServer server = (MainServer) Class.forName("extend.mj.EXMainServer").getDeclaredConstructor().newInstance();
		server.onStart();
		Room room = server.openRoom("1", options);
		for (int id = 1; id <= room.maxPlayers; id++) {
			server.join(room, id);
		}
		server.startGame(room);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			try {
				if (words[0].isEmpty()) {
					continue;
				} else if (words[0].equals("next")) {
					server.startGame(room);
				} else if (words[0].equals("dissolve")) {
					server.dissolve(room);
				} else if (words[0].equals("reload")) {
					events.println("reload " + server.reconnect(player(room, words[1])));
				} else {
					ITObject params = TObject.newInstance();
					for (int i = 2; i < words.length; i++) {
						String[] param = words[i].split("=", 2);
						params.putInt(param[0], Integer.parseInt(param[1]));
					}
					server.request(player(room, words[0]), words[1], params);
				}
			} catch (Exception e) {
				events.println("cannot do \"" + line.trim() + "\": " + e);
			}
		}
	}

	private static Player player(Room room, String id) {
		Player player = room.playerMapById.get(Integer.parseInt(id));
		if (player == null) {
			throw new IllegalArgumentException("no player " + id);
		}
		return player;
	}
}
