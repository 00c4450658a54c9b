// Stand-in for the game server (not its real code): its log, written to standard error and only
// when the JVM is started with -Dlog=true, so that it does not drown the events clients receive.
package com.game;

public class Logger {
	private final boolean on = Boolean.getBoolean("log");

	public void info(Object message) {
		if (on) {
			System.err.println("[log] " + message);
		}
	}
}
