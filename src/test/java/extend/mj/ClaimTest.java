/*
 * Drives whole claim sequences through Table: chowAndPong and pongKong build a position and return
 * the Table, then each test answers tips with take or a raw 612 id and checks the messages each
 * seat received, the hands, the scores and the player states. Claims are ranked, so a lower answer
 * waits in the room until the higher tip is taken or passed. An exposed, concealed or added kong
 * ends in a gangzi pick sent as 839, and an added kong can first be robbed by a player who wins on
 * that tile.
 */
package extend.mj;

import static extend.mj.Table.assertState;
import static extend.mj.Table.count;
import static extend.mj.Table.hand;
import static extend.mj.Table.last;
import static extend.mj.Table.list;
import static extend.mj.Table.result;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.game.player.state.PlayerWaitState;
import com.jalderen.core.entity.ITObject;

import extend.mj.player.rulestate.PROtherKongState;
import extend.mj.player.rulestate.PRPongKongState;
import extend.mj.player.state.EXPlayerDiscardState;
import extend.mj.player.state.EXPlayerKongWinState;
import extend.mj.player.state.EXPlayerWaitKongWinState;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Claims on a discard (chow, pong, exposed kong), kongs after a draw and robbing a kong.
 */
class ClaimTest {

	/** p1 discards 105: p2, the next seat, may chow it with 103 104; p3 may pong it. */
	private static Table chowAndPong() {
		// After deal p1 holds two 105s and is the seat to discard, so after the 105 the tips in
		// play are p2's chow with 103 104 and p3's pong with 105 105, checked through the first
		// entry of each player's 814 tip_list.
		Table t = new Table().start().deal();
		hand(t.p[2], 103, 104, 201, 202, 203, 204, 205, 206, 207, 208, 209, 301, 307);
		hand(t.p[3], 105, 105, 201, 202, 203, 204, 205, 206, 207, 208, 209, 302, 308);
		t.discard(t.p[1], 105);
		assertEquals(RuleWeight.TYPE_CHOW, last(t.p[2], "814").getTArray("tip_list").getTObject(0).getInt("type"));
		assertEquals(RuleWeight.TYPE_PONG, last(t.p[3], "814").getTArray("tip_list").getTObject(0).getInt("type"));
		return t;
	}

	@Test
	void pongRunsAtOnceOverAPendingChow() {
		Table t = chowAndPong();
		// p2's chow is queued in the room but not run, since p3 still holds the higher pong tip,
		// so no 815 reaches p1 yet.
		t.take(t.p[2], RuleWeight.TYPE_CHOW);
		assertNull(last(t.p[1], "815"));
		// The pong runs at once: p3 keeps 13 − 2 = 11 cards, the claim records seat 1 as its
		// source, p1's outcardList loses the 105, the turn moves to seat 3 and p3 goes to
		// discarding, while p2's queued chow is dropped, leaving p2 at 13 cards and p1 with one
		// meld message only.
		t.take(t.p[3], RuleWeight.TYPE_PONG);

		ITObject meld = last(t.p[1], "815");
		assertEquals(3, meld.getInt("playerid"));
		assertEquals(2, meld.getInt("type"));
		assertEquals(1, meld.getInt("from_seat"));
		assertEquals(11, t.p[3].cardInhand.size());
		assertEquals(105, t.p[3].pongGroup.get(0)[0]);
		assertEquals(1, t.p[3].opCardList.get(0).card_seat);
		assertTrue(t.p[1].outcardList.isEmpty());
		assertEquals(3, t.room.activeSeat);
		assertState(EXPlayerDiscardState.class, t.p[3]);
		assertEquals(1, count(t.p[3], "813"));
		assertEquals(13, t.p[2].cardInhand.size());
		assertEquals(1, count(t.p[1], "815"));
	}

	@Test
	void chowWaitsForTheHigherTipAndRunsWhenItPasses() {
		Table t = chowAndPong();
		t.take(t.p[2], RuleWeight.TYPE_CHOW);
		// p3 passing with id 0 lets the room run the queued chow: p2 drops 103 and 104, ending on
		// 11 cards, and the meld's opcard lists them as 104, 103.
		t.send(t.p[3], "612", "id", 0);

		ITObject meld = last(t.p[1], "815");
		assertEquals(1, meld.getInt("type"));
		assertEquals(Arrays.asList(104, 103), list(meld.getTArray("opcard")));
		assertEquals(11, t.p[2].cardInhand.size());
		assertTrue(t.p[1].outcardList.isEmpty());
		assertState(EXPlayerDiscardState.class, t.p[2]);
	}

	@Test
	void allPassingLetsTheNextSeatDraw() {
		Table t = chowAndPong();
		// With only p3 answered, p2's chow tip is still open, so p2 has only the draw message it
		// got at start and no new draw.
		t.send(t.p[3], "612", "id", 0);
		assertEquals(1, count(t.p[2], "819"));
		// Once both pass, the turn moves on as if no one could claim: p2 draws 400, the wall's
		// front, and the 105 stays in p1's outcardList.
		t.send(t.p[2], "612", "id", 0);
		assertEquals(400, last(t.p[2], "819").getInt("card"));
		assertState(PlayerWaitState.class, t.p[1]);
		assertEquals(Arrays.asList(105), t.p[1].outcardList);
	}

	@Test
	void exposedKongIsPaidByTheDiscarderAndDrawsThePickedGangzi() {
		Table t = new Table().start().deal();
		hand(t.p[3], 105, 105, 105, 201, 202, 203, 204, 205, 206, 207, 208, 209, 302);
		// The wall's last two tiles, 412 then 409, become gangzi1 and gangzi2, which is why 838
		// offers them in that order.
		t.wall(400, 403, 406, 409, 412);
		t.discard(t.p[1], 105);
		// An exposed kong scores at once: p1 as the discarder pays 1 to p3, and p3 drops three
		// 105s, 13 − 3 = 10 cards.
		t.take(t.p[3], RuleWeight.TYPE_KONG);

		assertEquals(3, last(t.p[1], "815").getInt("type"));
		assertEquals(Arrays.asList(412, 409), list(last(t.p[3], "838").getTArray("info")));
		assertEquals(1, t.p[3].score.round_score);
		assertEquals(-1, t.p[1].score.round_score);
		assertEquals(10, t.p[3].cardInhand.size());

		// 999 is not a gangzi tile, so the pick is ignored and p3 stays in PROtherKongState;
		// picking 412 draws it, takes it off the wall end and brings 406 into the pair beside 409,
		// leaving p3 on 11 cards.
		t.send(t.p[3], "839", "card", 999);
		assertState(PROtherKongState.class, t.p[3]);
		t.send(t.p[3], "839", "card", 412);
		assertEquals(412, last(t.p[3], "819").getInt("card"));
		assertEquals(406, last(t.p[1], "837").getInt("gangzi1"));
		assertEquals(Arrays.asList(400, 403, 406, 409), t.room.card.cardList);
		assertEquals(11, t.p[3].cardInhand.size());
	}

	@Test
	void concealedKongIsPaidByEveryoneElse() {
		Table t = new Table().start().deal();
		// p2 holds three 400 and draws the fourth from the wall front once p1's 105 goes
		// unclaimed, so the kong tip comes with the draw.
		hand(t.p[2], 400, 400, 400, 201, 202, 203, 204, 205, 206, 207, 208, 209, 301);
		t.wall(400, 403, 406, 409, 412);
		t.discard(t.p[1], 105);
		// Four 400s leave the 14-card hand, leaving 10; the concealed kong makes each of the three
		// others pay 2, so p2 gets 6.
		t.take(t.p[2], RuleWeight.TYPE_SELF_KONG);

		ITObject meld = last(t.p[1], "815");
		assertEquals(4, meld.getInt("type"));
		assertEquals(Arrays.asList(400, 400, 400, 400), list(meld.getTArray("opcard")));
		assertEquals(6, t.p[2].score.round_score);
		assertEquals(-2, t.p[4].score.round_score);
		assertEquals(10, t.p[2].cardInhand.size());
		// The same pick rule as the exposed kong: 999 is ignored and 409, the second gangzi tile,
		// is drawn.
		t.send(t.p[2], "839", "card", 999);
		t.send(t.p[2], "839", "card", 409);
		assertEquals(409, last(t.p[2], "819").getInt("card"));
	}

	/** p2 holds a pong of 201 and draws the fourth. */
	private static Table pongKong(Integer... p3Hand) {
		// p2 is given ten cards beside a pong of 201 from seat 1; the wall starts with 201, so
		// after p1's 105 goes unclaimed p2 draws it and takes the added kong, type 5 in the meld,
		// leaving 10 cards. p3Hand decides whether anyone can rob it.
		Table t = new Table().start().deal();
		hand(t.p[2], 201, 301, 302, 303, 304, 305, 306, 307, 308, 309);
		t.p[2].pongGroup.add(new int[]{201, 201, 201});
		t.p[2].opCardList.add(new OpCard(2, 201, 1));
		hand(t.p[3], p3Hand);
		t.wall(201, 400, 403, 406, 409, 412);
		t.discard(t.p[1], 105);
		t.take(t.p[2], RuleWeight.TYPE_PONG_KONG);
		assertEquals(5, last(t.p[1], "815").getInt("type"));
		assertEquals(10, t.p[2].cardInhand.size());
		return t;
	}

	@Test
	void addingToAPongPaysOnceThePickIsMade() {
		// This p3 hand cannot win on 201, so no robbery opens and p2 goes straight to
		// PRPongKongState; nothing is paid until the pick, then each other seat pays 1, giving p2
		// 3 and p3 −1, and p2 draws the picked 412.
		Table t = pongKong(302, 304, 306, 308, 202, 203, 204, 205, 206, 207, 208, 209, 400);
		assertState(PRPongKongState.class, t.p[2]);
		assertEquals(0, t.p[2].score.round_score);
		t.send(t.p[2], "839", "card", 999);
		t.send(t.p[2], "839", "card", 412);
		assertEquals(3, t.p[2].score.round_score);
		assertEquals(-1, t.p[3].score.round_score);
		assertEquals(412, last(t.p[2], "819").getInt("card"));
		assertEquals(1, t.p[2].ming_gang_num);
	}

	@Test
	void robbingTheKongEndsTheRoundWithTheRobberAsWinner() {
		// This p3 hand waits on 201 beside 202 203, so the added kong opens a robbery: p2 waits
		// while p3 holds the rob tip.
		Table t = pongKong(202, 203, 205, 205, 301, 302, 303, 304, 305, 306, 307, 308, 309);
		assertState(EXPlayerWaitKongWinState.class, t.p[2]);
		assertState(EXPlayerKongWinState.class, t.p[3]);
		// While the robbery is open p2's pick is ignored, so no 837 goes out beyond the one from
		// the start.
		t.send(t.p[2], "839", "card", 412);
		assertEquals(1, count(t.p[2], "837"));

		// Robbing ends the round at once: the win names seat 3 as winner on 201 from seat 2, p3
		// becomes banker and the round result goes out.
		t.take(t.p[3], RuleWeight.TYPE_WIN);
		ITObject win = last(t.p[1], "816");
		assertEquals(3, win.getInt("seat"));
		assertEquals(2, win.getInt("from_seat"));
		assertEquals(201, win.getInt("win_card"));
		assertEquals(1, t.p[3].winer);
		assertEquals(3, t.room.bankerSeat);
		assertEquals(0, result(t.p[1]).getInt("type"));
	}

	@Test
	void passingTheRobberyLetsTheKongGoOn() {
		Table t = pongKong(202, 203, 205, 205, 301, 302, 303, 304, 305, 306, 307, 308, 309);
		// When p3 passes, the kong goes on as in addingToAPong: p2 is paid 3 and draws 400, now
		// the wall front, and no win message is sent.
		t.send(t.p[3], "612", "id", 0);
		assertEquals(3, t.p[2].score.round_score);
		assertEquals(400, last(t.p[2], "819").getInt("card"));
		assertNull(last(t.p[1], "816"));
	}

	@Test
	void twoWinnersOnOneDiscardBothWinAndTheDiscarderPaysBoth() {
		Table t = new Table();
		// a win of an earlier round
		t.room.winCount = 1;
		t.start().deal();
		// p1 holds 14 cards and discards 305; p2 and p3 hold the same 13, each waiting on 305, so
		// both get a win tip.
		hand(t.p[1], 305, 101, 102, 103, 104, 105, 106, 107, 108, 109, 101, 102, 103, 104);
		hand(t.p[2], 201, 202, 203, 204, 205, 206, 207, 208, 209, 301, 302, 303, 305);
		hand(t.p[3], 201, 202, 203, 204, 205, 206, 207, 208, 209, 301, 302, 303, 305);
		t.discard(t.p[1], 305);
		// The first win is held until the second answer, so there is no result yet; after p3 wins
		// one result goes out, both are winners, p1 pays twice p2's win and seat 1 stays banker.
		t.take(t.p[2], RuleWeight.TYPE_WIN);
		assertNull(last(t.p[1], "817"));
		t.take(t.p[3], RuleWeight.TYPE_WIN);

		assertEquals(1, count(t.p[1], "817"));
		assertEquals(1, t.p[2].winer);
		assertEquals(1, t.p[3].winer);
		assertTrue(t.p[2].score.round_score > 0);
		assertEquals(-2 * t.p[2].score.round_score, t.p[1].score.round_score);
		assertEquals(1, t.room.bankerSeat);
	}

	@Test
	void anAnswerNotOnOfferChangesNothing() {
		Table t = chowAndPong();
		// 9 is no id on p3's offer, so choiceAction returns before any state change: both pending
		// tips stay in the room's tipMap and nothing is claimed.
		t.send(t.p[3], "612", "id", 9);
		assertEquals(2, t.room.tipMap.size());
		assertNull(last(t.p[1], "815"));
	}
}
