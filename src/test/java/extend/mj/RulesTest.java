/*
 * Checks single rules apart from full turns, calling room and rule methods on a fresh Table with
 * hands and room fields set by hand: zero-sum payments with the banker point and the fengding cap,
 * the conditions of chow, pong and both kongs, WinCard's hand types and tangzi patterns, and one
 * played sequence showing how gangzi picks come off the wall end.
 */
package extend.mj;

import static extend.mj.Table.hand;
import static extend.mj.Table.last;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import extend.mj.player.rule.RuleChow;
import extend.mj.player.rule.RuleOtherKong;
import extend.mj.player.rule.RulePong;
import extend.mj.player.rule.RuleSelfKong;
import extend.mj.uitl.WinCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The rules the jobs rest on: payments, who may claim what, the win analysis and the kong wall.
 */
class RulesTest {

	@Test
	void paymentsAreZeroSumWithTheBankerPointAndTheFengdingCap() {
		Table t = new Table("fengding=1");
		t.room.bankerSeat = 1;
		t.room.config.putBoolean("zhuangxian", true);
		// With zhuangxian on and seat 1 banker, p1 pays 5 + 1 = 6 to p2; p2 then pays 5 to p3,
		// ending on 6 − 5 = 1, and p3's log keeps the 5 under KONG.
		t.room.addScore(t.p[2], t.p[1], 5, EXScore.WIN);
		t.room.addScore(t.p[3], t.p[2], 5, EXScore.KONG);
		assertEquals(-6, t.p[1].score.round_score);
		assertEquals(1, t.p[2].score.round_score);
		assertEquals(5, t.p[3].score.round_log.get(EXScore.KONG).intValue());

		// Each payer is capped here: p4 collects 40 from each of the three others, 120 in all, p1
		// drops from −6 to −46 and is marked fengding, and the round scores still sum to 0.
		t.room.addAllScore(t.p[4], 60, EXScore.AN_KONG);
		assertEquals(120, t.p[4].score.total_score);
		assertEquals(-46, t.p[1].score.round_score);
		assertTrue(t.p[1].fengding);
		int sum = 0;
		for (int seat = 1; seat <= 4; seat++) {
			sum += t.p[seat].score.round_score;
		}
		assertEquals(0, sum);
	}

	@Test
	void onlyTheNextSeatMayChowAndNotWhenBunengchi() {
		Table t = new Table();
		// Seat 1 discarded, so seat 2 is next: with 103 104 106 it can chow 105 as 103 104 105 or
		// 104 105 106, two tips, while seat 3 with the same hand gets none.
		t.room.activeSeat = 1;
		t.room.activeCard = 105;
		hand(t.p[2], 103, 104, 106);
		hand(t.p[3], 103, 104, 106);
		assertTrue(new RuleChow().condition(t.p[2]));
		assertEquals(2, t.p[2].tipMgr.tipMap.size());
		assertFalse(new RuleChow().condition(t.p[3]));

		t.room.config.putBoolean("bunengchi", true);
		assertFalse(new RuleChow().condition(t.p[2]));
	}

	@Test
	void pongAndKongNeedTheirCopiesAndFanPaiNeedsOneLess() {
		Table t = new Table();
		EXPlayer p = t.p[2];
		t.room.activeCard = 105;
		// Without a laizi, pong needs two copies of activeCard, an exposed kong three and a
		// concealed kong four, each checked with one short of it failing.
		hand(p, 105, 201);
		assertFalse(new RulePong().condition(p));
		hand(p, 105, 105, 201);
		assertTrue(new RulePong().condition(p));
		assertFalse(new RuleOtherKong().condition(p));
		hand(p, 105, 105, 105, 201);
		assertTrue(new RuleOtherKong().condition(p));
		assertFalse(new RuleSelfKong().condition(p));
		hand(p, 105, 105, 105, 105, 201);
		assertTrue(new RuleSelfKong().condition(p));

		// With 105 as laiziCardBefore, two copies no longer pong but make an exposed kong, and
		// three make a concealed one; making 105 the laiziCard as well turns both kongs off.
		t.room.card.laiziCardBefore = 105;
		hand(p, 105, 105, 201);
		assertFalse(new RulePong().condition(p));
		assertTrue(new RuleOtherKong().condition(p));
		hand(p, 105, 105, 105, 201);
		assertTrue(new RuleSelfKong().condition(p));

		t.room.card.laiziCard = 105;
		assertFalse(new RuleOtherKong().condition(p));
		assertFalse(new RuleSelfKong().condition(p));
	}

	private static Map<Integer, WinCardType> win(Table t, int card, Integer... hand) {
		Map<Integer, WinCardType> map = new HashMap<Integer, WinCardType>();
		// checkWin fills the map with the hand types found and returns whether the hand wins; win
		// turns a loss into null.
		boolean won = new WinCard(Arrays.asList(hand), card, 0, 0, false, false).checkWin(map, t.p[2], t.room, false);
		return won ? map : null;
	}

	@Test
	void winAnalysisFindsTheHandTypes() {
		Table t = new Table();
		// Seven pairs, four triplets with a pair, and one suit on a discard, which also counts
		// DIANPAO; the fourth hand is not a win on 209.
		assertTrue(win(t, 409, 101, 101, 103, 103, 105, 105, 201, 201, 204, 204, 307, 307, 409)
				.containsKey(WinCardType.QIXIAODUI));
		assertTrue(win(t, 409, 101, 101, 101, 202, 202, 202, 303, 303, 303, 400, 400, 400, 409)
				.containsKey(WinCardType.DADUIZI));
		Map<Integer, WinCardType> oneSuit = win(t, 105, 101, 102, 103, 104, 105, 106, 107, 108, 109, 102, 103, 104, 105);
		assertTrue(oneSuit.containsKey(WinCardType.QINGYISE));
		assertTrue(oneSuit.containsKey(WinCardType.DIANPAO));
		assertEquals(null, win(t, 209, 101, 101, 102, 102, 104, 104, 106, 201, 201, 203, 203, 205, 207));
		// knitted tiles and the seven honours are a concealed hand: with a declared pong they do not win
		t.p[2].opCardList.add(new OpCard(2, 105, 1));
		assertEquals(null, win(t, 302, 101, 104, 207, 400, 403, 406, 409, 412, 415, 418));
	}

	@Test
	void tangziPatternsOfTenOrThirteenDiscards() {
		// Ten tiles of the seven honours plus three repeats give 1 and one tile fewer gives 0; the
		// other hands have thirteen tiles, and swapping 104 for 102 turns the 7 pattern into 0.
		assertEquals(1, WinCard.isTangZiHu(list(400, 403, 406, 409, 412, 415, 418, 400, 403, 406)));
		assertEquals(0, WinCard.isTangZiHu(list(400, 403, 406, 409, 412, 415, 418, 400, 403)));
		assertEquals(2, WinCard.isTangZiHu(list(101, 109, 201, 209, 301, 309, 400, 403, 406, 409, 412, 415, 418)));
		assertEquals(3, WinCard.isTangZiHu(list(101, 101, 102, 102, 103, 103, 201, 201, 202, 202, 203, 203, 305)));
		assertEquals(7, WinCard.isTangZiHu(list(101, 104, 107, 202, 205, 208, 303, 306, 309, 400, 403, 406, 409)));
		assertEquals(0, WinCard.isTangZiHu(list(101, 102, 107, 202, 205, 208, 303, 306, 309, 400, 403, 406, 409)));
	}

	private static List<Integer> list(Integer... cards) {
		return new ArrayList<Integer>(Arrays.asList(cards));
	}

	@Test
	void eachGangziPickTakesThatTileOffTheWallEnd() {
		// p3 kongs p1's 105 from a wall ending 209, 208, picks 208 to hold four 208, kongs again
		// and picks 406, the tile that moved into the pair; each pick leaves the wall, ending on
		// 400 403 209 with 403 and 209 as the new pair.
		Table t = new Table().start().deal();
		hand(t.p[3], 105, 105, 105, 208, 208, 208, 201, 202, 203, 204, 205, 206, 207);
		t.wall(400, 403, 406, 209, 208);
		t.discard(t.p[1], 105);
		t.take(t.p[3], RuleWeight.TYPE_KONG);
		t.send(t.p[3], "839", "card", 208);
		t.take(t.p[3], RuleWeight.TYPE_SELF_KONG);
		t.send(t.p[3], "839", "card", 406);

		assertEquals(406, last(t.p[3], "819").getInt("card"));
		assertEquals(Arrays.asList(400, 403, 209), t.room.card.cardList);
		assertEquals(403, last(t.p[1], "837").getInt("gangzi1"));
		assertEquals(209, last(t.p[1], "837").getInt("gangzi2"));
	}
}
