// Stand-in for the game server (not its real code): a player's scores for the round and the room.
package com.game.data;

import java.util.HashMap;
import java.util.Map;

public class Score {
	public Map<Integer, Integer> round_log = new HashMap<Integer, Integer>();
	public int round_score;
	public int total_score;

	public Score(Player owner) {
		initLog();
	}

	/** Seeds round_log; the extension fills it. */
	protected void initLog() {
	}

	public void resetRound() {
		round_log.clear();
		round_score = 0;
		initLog();
	}
}
