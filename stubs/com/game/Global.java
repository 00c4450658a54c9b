// Stand-in for the game server (not its real code): process-wide settings, the controller and the
// registry of state instances.
package com.game;

import com.game.state.StateBase;

import java.util.HashMap;
import java.util.Map;

public class Global {
	public static final Logger logger = new Logger();
	public static boolean loggerDebug = false;
	public static int gameId = 0;
	public static GameController gameCtr;

	private static final Map<Class<?>, StateBase<?>> states = new HashMap<Class<?>, StateBase<?>>();

	public static void registerState(Class<?> key, StateBase<?> state) {
		states.put(key, state);
	}

	public static StateBase<?> getState(Class<?> key) {
		return states.get(key);
	}

	public static void info(String message) {
		logger.info(message);
	}
}
