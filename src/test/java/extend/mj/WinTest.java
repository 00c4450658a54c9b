/*
 * Plays short scripted rounds on a Table fixture to check who wins and who pays. Each test seeds
 * hands, the wall or the discards, drives discards, takes and requests, then reads the events
 * players received and the round result. Winning is covered on a discard, on a self-draw, after a
 * kong and by ten discarded honours, and the last test reads WinCard's sample run from captured
 * standard output.
 */
package extend.mj;

import static extend.mj.Table.hand;
import static extend.mj.Table.last;
import static extend.mj.Table.result;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalderen.core.entity.ITObject;

import extend.mj.tip.Tip;
import extend.mj.uitl.WinCard;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Wins on a discard, self-drawn, after a kong and by tangzi, and the sample run of WinCard.
 */
class WinTest {

	/** 201-209, 301 302 303 and 305: wins on a second 305. */
	private static final Integer[] WAITS_ON_305 = {201, 202, 203, 204, 205, 206, 207, 208, 209, 301, 302, 303, 305};

	/**
	 * Result entries are indexed from zero, so seat 2 reads entry 1.
	 */
	private static int score(ITObject result, int seat) {
		return result.getTObject("result").getTArray("info_list").getTObject(seat - 1).getInt("round_score");
	}

	@Test
	void winOnADiscardIsPaidByTheDiscarderAndMakesTheWinnerBanker() {
		Table t = new Table().start().deal();
		hand(t.p[1], 305, 101, 102, 103, 104, 105, 106, 107, 108, 109, 101, 102, 103, 104);
		hand(t.p[2], WAITS_ON_305);
		// Seat 1 discards the one tile the seeded hand of seat 2 waits on.
		t.discard(t.p[1], 305);
		t.take(t.p[2], RuleWeight.TYPE_WIN);

		ITObject result = result(t.p[4]);
		assertEquals(0, result.getInt("type"));
		assertTrue(score(result, 2) > 1);
		// Only the discarder pays: seat 1 loses exactly what seat 2 gains, and seat 3 pays
		// nothing.
		assertEquals(-score(result, 2), score(result, 1));
		assertEquals(0, score(result, 3));
		// Entry 1 is seat 2, the same seat - 1 mapping that score uses.
		assertTrue(result.getTObject("result").getTArray("info_list").getTObject(1).getBoolean("is_win"));
		assertEquals(2, t.room.bankerSeat);
	}

	@Test
	void selfDrawnWinIsPaidByEveryOtherPlayer() {
		Table t = new Table().start().deal();
		hand(t.p[2], WAITS_ON_305);
		t.wall(305, 400);
		t.discard(t.p[1], 105);
		// Seat 2 should hold 305 by now, so its first tip has SELF_WIN weight.
		assertEquals(RuleWeight.SELF_WIN, last(t.p[2], "814").getTArray("tip_list").getTObject(0).getInt("weight"));
		t.take(t.p[2], RuleWeight.TYPE_WIN);

		ITObject win = last(t.p[3], "816");
		assertEquals(2, win.getInt("seat"));
		assertEquals(305, win.getInt("win_card"));
		ITObject result = result(t.p[1]);
		int paid = -score(result, 1);
		assertTrue(paid > 1);
		assertEquals(-paid, score(result, 4));
		// Each of the three other seats pays the same amount, so with paid 2 the winner gets 6.
		assertEquals(3 * paid, score(result, 2));
		// The settle log counts one self-drawn win and no kongs.
		assertEquals("{\"zimo\":1,\"an_kong\":0,\"ming_kong\":0}", t.p[2].settleLog.toTObject().toString());
		assertEquals(2, t.room.bankerSeat);
	}

	@Test
	void discardingOverADrawnWinPassesItUnlessAnotherTipIsOpen() {
		Table t = new Table().start().deal();
		hand(t.p[2], WAITS_ON_305);
		t.wall(305, 400);
		t.discard(t.p[1], 105);
		// Seat 2 discards the winning tile instead of taking the win, and seat 1 then sees event
		// 812 for 305.
		t.discard(t.p[2], 305);
		assertEquals(305, last(t.p[1], "812").getInt("card"));

		t = new Table().start().deal();
		// Four copies of 201 give a second tip beside the win, so after discarding 309 seat 2
		// still gets event 3005 and keeps two tips.
		hand(t.p[2], 201, 201, 201, 201, 202, 203, 301, 302, 303, 304, 305, 306, 309);
		t.wall(309, 400);
		t.discard(t.p[1], 105);
		t.discard(t.p[2], 309);
		assertNotNull(last(t.p[2], "3005"));
		assertEquals(2, t.p[2].tipMgr.tipMap.size());
	}

	@Test
	void winOnAKongDrawScoresTheKongBloom() {
		Table t = new Table().start().deal();
		hand(t.p[3], 105, 105, 105, 201, 202, 203, 204, 205, 206, 207, 208, 209, 301);
		t.wall(400, 403, 406, 409, 301);
		t.discard(t.p[1], 105);
		// Seat 3 holds three 105s, so seat 1's discarded 105 can be taken as a kong before the
		// win.
		t.take(t.p[3], RuleWeight.TYPE_KONG);
		t.send(t.p[3], "839", "card", 301);
		t.take(t.p[3], RuleWeight.TYPE_WIN);

		assertTrue(t.p[3].winMap.containsKey(WinCardType.GANGSHANGHUA));
		assertEquals(3, last(t.p[1], "816").getInt("seat"));
		ITObject result = result(t.p[2]);
		int paid = -score(result, 2);
		assertTrue(paid >= WinCardType.GANGSHANGHUA_SCORE);
		// The discarder of the konged 105 pays one point more than the others, and that point goes
		// to the winner: with paid 3, seat 3 gets 10 and seat 1 gets -4.
		assertEquals(3 * paid + 1, score(result, 3));
		assertEquals(-paid - 1, score(result, 1));
	}

	@Test
	void tenHonoursDiscardedWinAsTangzi() {
		Table t = new Table().start().deal();
		hand(t.p[1], 406, 101, 102, 103, 104, 105, 106, 107, 108, 109, 101, 102, 103, 104);
		// Nine honours already lie in the discards, so discarding 406 makes ten.
		t.p[1].outputCardList.addAll(Arrays.asList(400, 403, 406, 409, 412, 415, 418, 400, 403));
		t.discard(t.p[1], 406);

		assertEquals(1, last(t.p[2], "816").getInt("seat"));
		assertTrue(t.p[1].winMap.containsKey(WinCardType.SHILAOTOU));
		ITObject result = result(t.p[2]);
		assertEquals(-4, score(result, 2));
		// Three payers at 4 each give the 12.
		assertEquals(12, score(result, 1));
		assertNull(last(t.p[2], "812"));

		// the tangzi tip was never answered in a tip state: the next round must not offer it again
		Tip tangzi = t.p[1].tipMgr.tipMap.get(1);
		// A new round starts on the same room, and the old Tip is checked by identity.
		t.server.startGame(t.room);
		assertFalse(t.p[1].tipMgr.tipMap.containsValue(tangzi));
	}

	@Test
	void sampleRunPrintsWhatTheAnalysisFinds() {
		// The finally restores the real stream even when main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			WinCard.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// Trim drops the final line break, so the last element is the last printed line; \R
		// matches any line break.
		String[] lines = printed.toString().trim().split("\\R");
		// Its sample hand holds 13 tiles: a hand waiting for a tile, not a win.
		assertEquals("false", lines[lines.length - 1]);
		assertTrue(printed.toString().contains("AnalyseChiHuCard_bak"));
	}
}
