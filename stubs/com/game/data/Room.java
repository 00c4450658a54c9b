// Stand-in for the game server (not its real code): a room, its seats, its rounds and the routing
// of events to its players.
package com.game.data;

import com.game.Global;
import com.game.room.state.RoomWaitState;
import com.game.state.StateMachine;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TArray;
import com.jalderen.core.entity.TObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class Room {
	public String roomid;
	/** The options: "true"/"false" become booleans, whole numbers ints, the rest strings. */
	public ITObject config = TObject.newInstance();
	public Map<Integer, Player> playerMapById = new LinkedHashMap<Integer, Player>();
	public Map<Integer, Player> playerMapBySeat = new TreeMap<Integer, Player>();
	public int activeSeat;
	public int bankerSeat;
	public int xi_pai_score;
	public int an_chou_score;
	public boolean isEntrust;
	public boolean while_list;
	public double white_value;
	public StateMachine stateMachine = new StateMachine(this);
	public BasePlayBack playBackData;
	/** Seats (option "players", 4 by default) and rounds (option "rounds", 8 by default). */
	public int maxPlayers;
	public int maxRound;
	/** Rounds ended so far. */
	public int round;
	/** Set once the totals are saved: no round starts after that. */
	public boolean over;

	public Room(String roomid, Map<String, String> options) {
		this.roomid = roomid;
		for (Map.Entry<String, String> option : options.entrySet()) {
			String value = option.getValue();
			if (value.equals("true") || value.equals("false")) {
				config.putBoolean(option.getKey(), Boolean.parseBoolean(value));
			} else if (value.matches("-?\\d{1,9}")) {
				config.putInt(option.getKey(), Integer.parseInt(value));
			} else {
				config.putString(option.getKey(), value);
			}
		}
		maxPlayers = config.containsKey("players") ? config.getInt("players") : 4;
		maxRound = config.containsKey("rounds") ? config.getInt("rounds") : 8;
	}

	/** Sends to every player's client but the one with playerid except (0: all). */
	public void broadCastToClient(int except, String cmd, ITObject param) {
		for (Player player : playerMapBySeat.values()) {
			if (player.playerid != except) {
				player.sendEvent(cmd, param);
			}
		}
	}

	/** Runs cmd on the state machine of every player but the one with playerid except. */
	public void broadCastToServer(int except, String cmd, Object param) {
		for (Player player : playerMapBySeat.values()) {
			if (player.playerid != except) {
				player.stateMachine.execute(cmd, 0, param);
			}
		}
	}

	/** Ends the round: its result, or after the last round the room's totals. */
	public void endGame() {
		round++;
		if (round >= maxRound) {
			saveMilitaryTotal(false);
		} else {
			roomResult();
		}
		stateMachine.changeState(Global.getState(RoomWaitState.class));
	}

	/** Sends the round's result; the extension fills it. */
	protected void roomResult() {
	}

	public void saveMilitaryTotal(boolean dissmiss) {
		over = true;
	}

	public void clear() {
		for (Player player : playerMapBySeat.values()) {
			player.clear();
		}
	}

	public ITObject getRoomInfo() {
		ITObject data = TObject.newInstance();
		data.putString("roomid", roomid);
		data.putInt("round", round);
		data.putInt("max_round", maxRound);
		data.putInt("banker_seat", bankerSeat);
		return data;
	}

	public ITObject getReloadInfo(Player player) {
		ITObject data = getRoomInfo();
		data.putInt("seat", player.seat);
		data.putInt("active_seat", activeSeat);
		ITArray players = TArray.newInstance();
		for (Player p : playerMapBySeat.values()) {
			players.addTObject(p.getReloadInfo());
		}
		data.putTArray("info_list", players);
		return data;
	}
}
