package extend.mj;

import static extend.mj.Table.assertState;
import static extend.mj.Table.await;
import static extend.mj.Table.count;
import static extend.mj.Table.last;
import static extend.mj.Table.list;
import static extend.mj.Table.result;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.game.Global;
import com.game.player.state.PlayerWaitState;
import com.game.room.state.RoomStartGameState;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.ITObject;

import extend.mj.player.state.EXPlayerDiscardState;
import extend.mj.player.state.EXPlayerWaitState;
import extend.mj.room.state.EXRoomStartGameState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Start, rooms, turns, drawn rounds, results, reconnects, timeouts and the replay.
 */
class RoundTest {

	@Test
	void startPutsTheExtensionInPlaceOfTheBaseParts() {
		Table t = new Table();
		// onStart makes the extension's controller and states the ones Global hands out, so base
		// code that calls Global.getState gets the EX subclasses.
		assertSame(Global.gameCtr, EXMainServer.gameCtr);
		assertTrue(Global.getState(PlayerWaitState.class) instanceof EXPlayerWaitState);
		assertTrue(Global.getState(RoomStartGameState.class) instanceof EXRoomStartGameState);
		assertNotNull(EXMainServer.playerRuleMgr.tipMap.get(PlayerRuleManager.KONG_HU_RULE));
		assertTrue(t.p[1].score instanceof EXScore);
	}

	@Test
	void roomFillsMissingOptionsAndCapsByFengding() {
		// Only three options are given; the rest take the defaults the asserts pin down
		// (an_chou_score 1, dianpao and bunengchi false, laiziCard 0), while fengding=2 comes out
		// as a fengdingScore of 80.
		Table t = new Table("fengding=2", "xi_pai_score=3", "qidui=true");
		assertEquals(80, t.room.fengdingScore);
		assertEquals(3, t.room.xi_pai_score);
		assertEquals(1, t.room.an_chou_score);
		assertTrue(t.room.config.getBoolean("qidui"));
		assertFalse(t.room.config.getBoolean("dianpao"));
		assertFalse(t.room.config.getBoolean("bunengchi"));
		assertEquals(0, t.room.getRoomInfo().getInt("laiziCard"));
	}

	@Test
	void roundDealsThirteenEachAndTheBankerDrawsFirst() {
		Table t = new Table();
		// startGame deals, makes seat 1 banker and lets it draw, so only p1 sees a real card in
		// 819; the wall keeps 136 − 4 × 13 − 1 = 83 tiles, and that draw is the one command in the
		// replay.
		t.server.startGame(t.room);
		assertEquals(1, t.room.bankerSeat);
		for (int seat = 1; seat <= 4; seat++) {
			assertEquals(13, last(t.p[seat], "811").getTArray("card_list").size());
			assertEquals(t.room.gangzi1, last(t.p[seat], "837").getInt("gangzi1"));
			assertEquals(1, last(t.p[seat], "820").getInt("seat"));
		}
		assertTrue(last(t.p[1], "819").getInt("card") > 0);
		assertEquals(0, last(t.p[2], "819").getInt("card"));
		assertEquals(14, t.p[1].cardInhand.size());
		assertEquals(136 - 4 * 13 - 1, t.room.card.getCount());
		// After its draw the banker is either discarding or holding tips, each marked by its own
		// message.
		assertTrue(last(t.p[1], "813") != null || last(t.p[1], "814") != null);
		assertEquals(1, t.room.playBackData.commands.size());
	}

	@Test
	void discardGoesToEveryoneAndTheNextSeatDraws() {
		Table t = new Table().start().deal();
		// p1 does not hold a 401, so the request is answered with 3005 to p1 only and no discard
		// reaches p2.
		t.discard(t.p[1], 401);
		assertNotNull(last(t.p[1], "3005"));
		assertNull(last(t.p[2], "812"));

		t.discard(t.p[1], 105);
		for (int seat = 1; seat <= 4; seat++) {
			assertEquals(105, last(t.p[seat], "812").getInt("card"));
			assertEquals(2, last(t.p[seat], "820").getInt("seat"));
		}
		assertEquals(Arrays.asList(105), t.p[1].outcardList);
		assertEquals(13, t.p[1].cardInhand.size());
		// The next seat draws the wall's front, 400; other seats get the draw message with card 0.
		assertEquals(400, last(t.p[2], "819").getInt("card"));
		assertEquals(0, last(t.p[3], "819").getInt("card"));
		assertState(EXPlayerDiscardState.class, t.p[2]);
		assertState(PlayerWaitState.class, t.p[1]);
	}

	@Test
	void emptyWallDrawsTheRoundAndEndsStreaks() {
		Table t = new Table().start().deal();
		// An empty wall: the cards.length guard leaves the gangzi pair as it was, and p1's
		// unclaimed 105 leaves nothing for p2 to draw, so the round is drawn.
		t.wall();
		t.p[3].repeat_win = 1;
		t.discard(t.p[1], 105);
		ITObject result = result(t.p[4]);
		assertEquals(0, result.getInt("type"));
		assertTrue(result.getTObject("result").getBoolean("liuju"));
		// A streak of 1 becomes −1 on a drawn round, and the round counter still counts it.
		assertEquals(-1, t.p[3].repeat_win);
		assertEquals(1, t.room.round);
	}

	@Test
	void roundResultsThenTheFinalResultAfterTheLastRound() {
		// With rounds=2 the first drawn round gives a type 0 result and the second a type 1
		// result, which carries total_result with each player's settle_log; p3 gets only one 817
		// for the last round.
		Table t = new Table("rounds=2").start().deal();
		t.wall();
		t.discard(t.p[1], 105);
		assertEquals(0, result(t.p[1]).getInt("type"));

		t.clearEvents();
		// clearEvents empties the received lists so last and count see only the second round; seat
		// 1 deals and draws again after the drawn round, and liuju is reset.
		t.start();
		assertEquals(13, last(t.p[2], "811").getTArray("card_list").size());
		assertEquals(1, last(t.p[2], "820").getInt("seat"));
		assertTrue(last(t.p[1], "819").getInt("card") > 0);
		assertEquals(14, t.p[1].cardInhand.size());
		assertFalse(t.room.liuju);

		t.deal().wall();
		t.discard(t.p[1], 105);
		ITObject result = result(t.p[3]);
		assertEquals(1, result.getInt("type"));
		assertTrue(result.getTObject("result").getBoolean("liuju"));
		ITObject total = result.getTObject("total_result").getTArray("info_list").getTObject(0);
		assertEquals(0, total.getTObject("settle_log").getInt("zimo"));
		assertEquals(1, count(t.p[3], "817"));
	}

	@Test
	void dissolvedRoomGetsTheTotalsWithoutARoundResult() {
		Table t = new Table().start();
		// A dissolve before any play sends type 2 with no round result, only the totals of all
		// four players.
		t.server.dissolve(t.room);
		ITObject result = result(t.p[2]);
		assertEquals(2, result.getInt("type"));
		assertNull(result.getTObject("result"));
		assertEquals(4, result.getTObject("total_result").getTArray("info_list").size());
	}

	@Test
	void reconnectSendsTheHandAndRestartsTheDiscardTimer() throws Exception {
		Table t = new Table().start().deal();
		t.discard(t.p[1], 105);
		// The delay is set after p2's turn began, so the 20 ms timer seen afterwards is the one
		// reconnect starts; it discards p2's drawn 400, which p1 sees as its second 812.
		t.p[2].timerDelay = 20;
		ITObject info = t.server.reconnect(t.p[2]);
		// The reconnect info mirrors p2's hand and the wall count and gives each seat's outcards,
		// p1 first with its 105 and 13 cards.
		assertEquals(t.p[2].cardInhand, list(info.getTArray("hand_card")));
		assertEquals(t.room.card.getCount(), info.getInt("left_card"));
		ITObject first = info.getTArray("info_list").getTObject(0);
		assertEquals(Arrays.asList(105), list(first.getTArray("outcard_list")));
		assertEquals(13, first.getInt("card_count"));
		await(() -> count(t.p[1], "812") == 2);
		assertEquals(400, last(t.p[1], "812").getInt("card"));
	}

	@Test
	void timeoutDiscardsTheDrawnTile() throws Exception {
		Table t = new Table().start().deal();
		// p2's turn timer runs out after 20 ms: the drawn 400 is discarded for p2, who is put on
		// entrust, and p3 draws the next tile, 403.
		t.p[2].timerDelay = 20;
		t.discard(t.p[1], 105);
		await(() -> count(t.p[1], "812") == 2);
		assertEquals(2, last(t.p[1], "812").getInt("seat"));
		assertEquals(400, last(t.p[1], "812").getInt("card"));
		assertTrue(t.p[2].isEntrust());
		assertEquals(403, last(t.p[3], "819").getInt("card"));
	}

	@Test
	void timeoutPassesTipsOnADrawAndOnADiscard() throws Exception {
		Table t = new Table().start().deal();
		// p3 can pong p1's 105, and p2, after drawing a fourth 400, can kong; both timers are
		// short, so each tip runs out unanswered.
		Table.hand(t.p[2], 400, 400, 400, 201, 202, 203, 204, 205, 206, 207, 208, 209, 301);
		Table.hand(t.p[3], 105, 105, 201, 202, 203, 204, 205, 206, 207, 208, 209, 302, 304);
		t.p[2].timerDelay = 20;
		t.p[3].timerDelay = 20;
		t.discard(t.p[1], 105);
		// p3's pong tip runs out: the turn goes on, and p2's kong tip after the draw runs out too.
		await(() -> count(t.p[2], "813") == 1);
		assertEquals(1, count(t.p[3], "814"));
		assertEquals(400, last(t.p[2], "819").getInt("card"));
		assertEquals(1, count(t.p[2], "814"));
		// After both tips lapse, p2's turn times out too and its discard is p1's second 812.
		await(() -> count(t.p[1], "812") == 2);
	}

	@Test
	void replayRecordsCommandsAndTheResultInOrder() {
		Table t = new Table().start().deal();
		// p3 pongs 105 and discards 409, which no one claims; p4 draws 205 from the wall front and
		// wins on it with 301 to 309, 201 202 203 and the 205 pair.
		Table.hand(t.p[3], 105, 105, 409, 201, 202, 203, 204, 205, 206, 207, 208, 209, 302);
		Table.hand(t.p[4], 301, 302, 303, 304, 305, 306, 307, 308, 309, 201, 202, 203, 205);
		t.wall(205, 400);
		t.discard(t.p[1], 105);
		t.take(t.p[3], RuleWeight.TYPE_PONG);
		t.discard(t.p[3], 409);
		t.take(t.p[4], RuleWeight.TYPE_WIN);

		List<String> commands = new ArrayList<String>();
		ITArray recorded = t.room.playBackData.commands;
		for (int i = 0; i < recorded.size(); i++) {
			commands.add(recorded.getTObject(i).getString("cmd") + " " + recorded.getTObject(i).getInt("seat"));
		}
		// Each command is recorded with its seat in play order, and the win adds one result.
		assertEquals(Arrays.asList("GetCard 1", "OutCard 1", "Action 3", "OutCard 3", "GetCard 4", "Win 4"),
				commands);
		assertEquals(1, t.room.playBackData.results.size());
	}
}
