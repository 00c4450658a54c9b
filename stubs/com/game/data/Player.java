// Stand-in for the game server (not its real code): a seated player, its client and its action
// timer.
package com.game.data;

import com.game.MainServer;
import com.game.state.StateMachine;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TObject;
import com.jalderen.permanent.data.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class Player {
	/** Where every event a client receives is handed on as a line (the launcher prints them). */
	public static Consumer<String> client;

	public int playerid;
	public int seat;
	public int winer;
	public int lastSeat;
	public int black_white_status;
	public double black_white_rate;
	public boolean is_white;
	public Room room;
	public Score score;
	public StateMachine stateMachine;
	public Session session;
	/** Action timer delay in milliseconds, from the room option "timer" in seconds; 0: no timer. */
	public int timerDelay;
	/** What this player's client received, oldest first. */
	public final List<Event> received = new ArrayList<Event>();
	private boolean entrust;
	private ScheduledFuture<?> timer;

	public Player(int playerid, Room room, String session_id) {
		this.playerid = playerid;
		this.room = room;
		session = new Session(session_id);
		stateMachine = new StateMachine(this);
		score = newScore();
		Integer seconds = room.config.getInt("timer");
		timerDelay = seconds == null ? 0 : seconds * 1000;
	}

	protected Score newScore() {
		return new Score(this);
	}

	public void sendEvent(String cmd, ITObject param) {
		received.add(new Event(cmd, param));
		if (client != null) {
			client.accept("player " + playerid + " <- " + cmd + " " + param);
		}
	}

	/**
	 * After the delay "timer_auto" goes to the player's state machine; in a room with isEntrust
	 * the player is put in auto-play first.
	 */
	public void startActionTimer() {
		stopActionTimer();
		if (timerDelay <= 0) {
			return;
		}
		timer = MainServer.thread.schedule(() -> {
			timer = null;
			if (room.isEntrust) {
				entrust = true;
			}
			try {
				stateMachine.execute("timer_auto", 0, null);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}, timerDelay, TimeUnit.MILLISECONDS);
	}

	public void stopActionTimer() {
		if (timer != null) {
			timer.cancel(false);
			timer = null;
		}
	}

	public boolean isEntrust() {
		return entrust;
	}

	/** Adds who the player is to a result entry. */
	public void hp_info(ITObject param) {
		param.putInt("playerid", playerid);
	}

	public ITObject getReloadInfo() {
		ITObject data = TObject.newInstance();
		data.putInt("playerid", playerid);
		data.putInt("seat", seat);
		data.putBoolean("entrust", entrust);
		return data;
	}

	public void clear() {
		stopActionTimer();
	}

	@Override
	public String toString() {
		return "player " + playerid + " (seat " + seat + ")";
	}

	/** One event as the client received it. */
	public static class Event {
		public final String cmd;
		public final ITObject param;

		Event(String cmd, ITObject param) {
			this.cmd = cmd;
			this.param = param;
		}
	}
}
