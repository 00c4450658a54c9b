// Stand-in for the game server (not its real code): the server an extension plugs into. It opens
// rooms, seats players, starts rounds and routes client requests, all on one thread.
package com.game;

import com.game.data.Player;
import com.game.data.Room;
import com.game.player.state.PlayerPauseState;
import com.game.player.state.PlayerWaitState;
import com.game.room.state.RoomStartGameState;
import com.game.room.state.RoomWaitState;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.routes.ActionKey;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public abstract class MainServer {
	/** The one thread on which every request and timer event runs. */
	public static final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "server");
		t.setDaemon(true);
		return t;
	});

	public void onStart() {
		Global.gameCtr = newController();
		Global.registerState(PlayerWaitState.class, new PlayerWaitState());
		Global.registerState(PlayerPauseState.class, new PlayerPauseState());
		Global.registerState(RoomStartGameState.class, new RoomStartGameState());
		Global.registerState(RoomWaitState.class, new RoomWaitState());
	}

	public abstract Room newRoom(String roomid, Map<String, String> redis_room_map);

	public abstract Player newPlayer(int playerid, Room room, String session_id);

	protected abstract GameController newController();

	/** Runs work on the server thread and waits for it; its failure is thrown here. */
	public static <V> V call(Callable<V> work) {
		try {
			return thread.submit(work).get();
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		} catch (ExecutionException e) {
			Throwable cause = e.getCause();
			if (cause instanceof InvocationTargetException) {
				cause = cause.getCause();
			}
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new IllegalStateException(cause);
		}
	}

	public Room openRoom(String roomid, Map<String, String> options) {
		return call(() -> {
			Room room = newRoom(roomid, options);
			room.stateMachine.changeState(Global.getState(RoomWaitState.class));
			return room;
		});
	}

	/** Seats a player in the next seat; each lastSeat is the seat before in turn order. */
	public Player join(Room room, int playerid) {
		return call(() -> {
			Player player = newPlayer(playerid, room, "session-" + playerid);
			player.seat = room.playerMapBySeat.size() + 1;
			room.playerMapById.put(playerid, player);
			room.playerMapBySeat.put(player.seat, player);
			for (Player p : room.playerMapBySeat.values()) {
				p.lastSeat = p.seat == 1 ? room.playerMapBySeat.size() : p.seat - 1;
			}
			player.stateMachine.changeState(Global.getState(PlayerWaitState.class));
			return player;
		});
	}

	public void startGame(Room room) {
		call(() -> {
			if (room.over) {
				throw new IllegalStateException("the room is over");
			}
			room.stateMachine.changeState(Global.getState(RoomStartGameState.class));
			return null;
		});
	}

	/** Calls the controller method whose @ActionKey is code, with gid 0. */
	public void request(Player player, String code, ITObject params) {
		call(() -> {
			for (Method method : Global.gameCtr.getClass().getMethods()) {
				ActionKey key = method.getAnnotation(ActionKey.class);
				if (key != null && key.value().equals(code)) {
					return method.invoke(Global.gameCtr, player.session, params, 0, player);
				}
			}
			throw new IllegalArgumentException("no request " + code);
		});
	}

	public void dissolve(Room room) {
		call(() -> {
			room.saveMilitaryTotal(true);
			return null;
		});
	}

	/** What a reconnecting client gets; the player's current state reloads too. */
	public ITObject reconnect(Player player) {
		return call(() -> {
			ITObject info = player.room.getReloadInfo(player);
			player.stateMachine.reload();
			return info;
		});
	}
}
