package extend.mj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.fail;

import com.game.Global;
import com.game.MainServer;
import com.game.data.Player;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TObject;

import extend.mj.player.state.EXPlayerDrawTipState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Test helper: a 4-player room opened and played through the server stand-in, as the server does.
 */
class Table {
	final EXMainServer server = new EXMainServer();
	final EXRoom room;
	/** p[seat]; player ids equal seats. */
	final EXPlayer[] p = new EXPlayer[5];

	Table(String... options) {
		server.onStart();
		Map<String, String> map = new HashMap<String, String>();
		for (String option : options) {
			map.put(option.split("=")[0], option.split("=")[1]);
		}
		room = (EXRoom) server.openRoom("1", map);
		for (int id = 1; id <= 4; id++) {
			p[id] = (EXPlayer) server.join(room, id);
		}
	}

	/** Starts a round; the banker passes any tips of the random deal, so it is to discard. */
	Table start() {
		server.startGame(room);
		if (p[room.bankerSeat].stateMachine.curState instanceof EXPlayerDrawTipState) {
			send(p[room.bankerSeat], "612", "id", 0);
		}
		return this;
	}

	/** Hands from which no one can claim a wan tile, and a wall of honours; p1 is to discard. */
	Table deal() {
		hand(p[1], 101, 102, 103, 104, 105, 106, 107, 108, 109, 101, 102, 103, 104, 105);
		hand(p[2], 201, 202, 203, 204, 205, 206, 207, 208, 209, 301, 303, 305, 307);
		hand(p[3], 201, 202, 203, 204, 205, 206, 207, 208, 209, 302, 304, 306, 308);
		hand(p[4], 301, 302, 303, 304, 305, 306, 307, 308, 309, 201, 203, 205, 207);
		wall(400, 403, 406, 409, 412, 415, 418);
		return this;
	}

	void send(EXPlayer player, String code, Object... params) {
		ITObject obj = TObject.newInstance();
		for (int i = 0; i < params.length; i += 2) {
			obj.putInt((String) params[i], (Integer) params[i + 1]);
		}
		server.request(player, code, obj);
	}

	void discard(EXPlayer player, int card) {
		send(player, "611", "card", card);
	}

	/** The answer to the offered tip of the given type (RuleWeight.TYPE_*). */
	void take(EXPlayer player, int type) {
		ITArray tips = last(player, "814").getTArray("tip_list");
		for (int i = 0; i < tips.size(); i++) {
			if (tips.getTObject(i).getInt("type") == type) {
				send(player, "612", "id", tips.getTObject(i).getInt("id"));
				return;
			}
		}
		fail("no tip of type " + type + " in " + tips);
	}

	static void hand(EXPlayer player, Integer... cards) {
		player.cardInhand = new ArrayList<Integer>(Arrays.asList(cards));
	}

	/** The wall, drawn from the front; its last two tiles are the gangzi pair, as after the deal. */
	void wall(Integer... cards) {
		room.card.cardList = new ArrayList<Integer>(Arrays.asList(cards));
		if (cards.length >= 2) {
			room.gangzi1 = cards[cards.length - 1];
			room.gangzi2 = cards[cards.length - 2];
		}
	}

	static ITObject last(Player player, String cmd) {
		ITObject found = null;
		for (Player.Event event : player.received) {
			if (event.cmd.equals(cmd)) {
				found = event.param;
			}
		}
		return found;
	}

	static int count(Player player, String cmd) {
		int n = 0;
		for (Player.Event event : player.received) {
			n += event.cmd.equals(cmd) ? 1 : 0;
		}
		return n;
	}

	void clearEvents() {
		for (int seat = 1; seat <= 4; seat++) {
			p[seat].received.clear();
		}
	}

	static List<Integer> list(ITArray array) {
		List<Integer> out = new ArrayList<Integer>();
		for (int i = 0; i < array.size(); i++) {
			out.add(array.getInt(i));
		}
		return out;
	}

	static void assertState(Class<?> state, EXPlayer player) {
		assertEquals(Global.getState(state), player.stateMachine.curState, player + " state");
	}

	/** Waits (on the server thread's terms) until a timer has done its work. */
	static void await(Callable<Boolean> done) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			if (MainServer.call(done)) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}

	static ITObject result(Player player) {
		ITObject result = last(player, "817");
		assertNotNull(result, "no result");
		return result;
	}
}
