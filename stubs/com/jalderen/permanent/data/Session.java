// Stand-in for the game server (not its real code): a client's connection.
package com.jalderen.permanent.data;

public class Session {
	public final String id;

	public Session(String id) {
		this.id = id;
	}
}
