/*
 * Decides whether a mahjong hand wins and records the scoring patterns it earns in a map keyed by
 * pattern type. The four-argument constructor pulls the two wild-card codes out of the hand into
 * counts, then builds a sorted card list and a card-to-count map. checkWin passes that list and
 * the wild count to WinSplitCard.AnalyseChiHuCard and, on a win, adds one self-draw or discard
 * entry; IsDiaoYu builds a fresh object for each of 27 trial cards to see whether a hand with one
 * wild card wins on all of them. Codes are read as suit = code / 100 and rank = code % 100, with
 * codes of 400 and above as their own group that never forms sequences. The static tz* helpers
 * test 10- or 13-card lists against fixed layouts, and the pattern entries added here all go
 * through putWinCardType, which merges repeats.
 */
package extend.mj.uitl;

import com.game.Global;
import com.game.Util;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TObject;

import extend.mj.EXPlayer;
import extend.mj.EXRoom;
import extend.mj.OpCard;
import extend.mj.TagAnalyseItem;
import extend.mj.TagKindItem;
import extend.mj.WinCardType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class WinCard {
	/**
	 * Sorted copy of the hand. With the wild-card constructor it holds no wild cards, so they
	 * exist only as the counts below.
	 */
	public List<Integer> cardList;
	/**
	 * laizi1_count and laizi2_count are the copies of each wild code found in the hand, and
	 * laizi_count is their sum, which checkWin passes on. All three stay 0 when islaizi is false
	 * or the six-argument constructor is used.
	 */
	public int laizi_count, laizi1_count, laizi2_count;
	/**
	 * Both wild codes keep 0 unless the four-argument constructor runs with islaizi true.
	 */
	public int laizi1 = 0;
	public int laizi2 = 0;
	/**
	 * Card code to number of copies in cardList, built after wild cards are removed. For example,
	 * a hand of 101,101,102 gives {101=2, 102=1}.
	 */
	public Map<Integer, Integer> cbCardMap;

	/**
	 * 是否吊鱼：手里只有一张赖子，去掉摸到的牌后，补上任意一张万、筒、条都能胡
	 */
	public static boolean IsDiaoYu(EXPlayer player, List<Integer> cardInhand, int drawCard, int laizi1, int laizi2,
			boolean islaizi) {
		// The room is only needed to call checkWin on each trial hand.
		EXRoom room = player.getRoom();
		// This object is used only to count the wild cards in the full hand.
		WinCard win = new WinCard(cardInhand, laizi1, laizi2, islaizi);
		// Needs a real drawn card that is not itself wild, and exactly one wild card in the hand.
		// For example, a hand holding two wild cards returns false here without any trial.
		if (drawCard <= 0 || drawCard == laizi1 || drawCard == laizi2 || win.laizi_count != 1)
			return false;
		ArrayList<Integer> cardList = new ArrayList<Integer>();
		cardList.addAll(cardInhand);
		// The drawn card is removed once, so the trials run on the hand as it stood before the
		// draw. Working on a copy leaves cardInhand unchanged.
		Util.removeCard(cardList, drawCard, 1);
		// Tries 27 codes, index2 * 100 + index: 101..109, 201..209 and 301..309. For example,
		// index2 = 2 and index = 5 gives 205. Wild codes are skipped.
		for (int index = 1; index <= 9; index++) {
			for (int index2 = 1; index2 <= 3; index2++) {
				int card = index2 * 100 + index;
				if (card == laizi1 || card == laizi2)
					continue;
				ArrayList<Integer> tempCardList = new ArrayList<Integer>();
				tempCardList.addAll(cardList);
				tempCardList.add(card);
				// Each trial gets a new WinCard so the wild card is split off the trial hand
				// again. It is checked as a self-draw with its own empty map, so trials share no
				// entries.
				WinCard temp = new WinCard(tempCardList, laizi1, laizi2, islaizi);
				HashMap<Integer, WinCardType> map1 = new HashMap<Integer, WinCardType>();
				// One losing trial card ends the test with false. True is returned only when every
				// tried card wins.
				if (!temp.checkWin(map1, player, room, true))
					return false;
			}
		}

		return true;
	}

	/**
	 * Appends addCard in both branches, so the stored hand is cardInhand plus one card. Wild cards
	 * are not separated here, and the laizi fields keep their defaults.
	 */
	public WinCard(List<Integer> cardInhand, int addCard, int laizi1, int laizi2, boolean islaizi, boolean selfCard) {
		cardList = new ArrayList<Integer>();
		cardList.addAll(cardInhand);
		cbCardMap = new HashMap<>();
		if (selfCard)// 自摸时候需要把牌加入到手牌中。
		{
			cardList.add(addCard);
		} else
		{
			cardList.add(addCard);
		}
		// Sorting orders cardList only; cbCardMap is a HashMap and keeps no order.
		Collections.sort(cardList);
		// Each occurrence raises that code's count by one, starting from 1 on first sight.
		for (int i = 0; i < cardList.size(); i++) {
			Integer card = cardList.get(i);
			if (cbCardMap.containsKey(card)) {
				int num = cbCardMap.get(card);
				cbCardMap.put(card, num + 1);
			} else {
				cbCardMap.put(card, 1);
			}
		}
	}

	public WinCard(List<Integer> cardInhand, int laizi1, int laizi2, boolean islaizi) {
		cardList = new ArrayList<Integer>();
		cardList.addAll(cardInhand);
		cbCardMap = new HashMap<>();
		if (islaizi) {
			this.laizi1 = laizi1;
			this.laizi2 = laizi2;
			// Util.cardNum counts each wild code in the copied list; this must happen before the
			// removals below.
			this.laizi1_count = Util.cardNum(laizi1, this.cardList);
			this.laizi2_count = Util.cardNum(laizi2, this.cardList);
			laizi_count = laizi1_count + laizi2_count;

			// Takes out exactly the counted copies, so neither cardList nor cbCardMap contains a
			// wild code when islaizi is true.
			Util.removeCard(cardList, laizi1, laizi1_count);
			Util.removeCard(cardList, laizi2, laizi2_count);
		}
		Collections.sort(cardList);
		// Builds the count map from the wild-free, sorted list.
		for (int i = 0; i < cardList.size(); i++) {
			Integer card = cardList.get(i);
			if (cbCardMap.containsKey(card)) {
				int num = cbCardMap.get(card);
				cbCardMap.put(card, num + 1);
			} else {
				cbCardMap.put(card, 1);
			}
		}
	}

	public boolean checkWin(Map<Integer, WinCardType> map, EXPlayer player, EXRoom room, boolean zimo) {
		// An empty list gives false at once. For example, a hand made only of wild cards is empty
		// after the constructor strips them.
		if (cardList.size() == 0)
			return false;
		Global.logger.info(cardList);
		Global.logger.info(laizi_count);
		// Converts the wild-free list into WinSplitCard's array form; the wild cards travel
		// separately as laizi_count.
		int[] intListCard = WinSplitCard.SwitchToCardData(cardList);
		List<TagAnalyseItem> tagAnalyseItemList = new ArrayList<>();
		Global.logger.info(map);
		Global.logger.info(room.config);
		Global.logger.info(player.outcardList);
		Global.logger.info("checkwin");
		if (!player.opCardList.isEmpty()) {
			for (int i = 0; i < player.opCardList.size(); i++)
				Global.logger.info(player.opCardList.get(i).opCard);
		}
		// 唐子胡的时候都不走WinSplitCard.AnalyseChiHuCard
		boolean hu = false;
		int tangzihu = this.isTangZiHu(player.outcardList);
		tangzihu = 0;
		// Values 1 to 7 match the returns of the static isTangZiHu, and each records one fixed
		// pattern with its own score. Any other value goes to WinSplitCard.AnalyseChiHuCard, which
		// receives map and the analysis list to fill.
		if (tangzihu == 1) {
			hu = true;
			putWinCardType(map, WinCardType.SHILAOTOU, 1, WinCardType.SHILAOTOU_SCORE, false, "十老头");
		} else if (tangzihu == 2) {
			hu = true;
			putWinCardType(map, WinCardType.TANGZISHISANYAO, 1, WinCardType.TANGZISHISANYAO_SCORE, false, "塘子十三\u3120");
		} else if (tangzihu == 3) {
			hu = true;
			putWinCardType(map, WinCardType.TANGZIQIXIAODUI, 1, WinCardType.TANGZIQIXIAODUI_SCORE, false, "塘子小七对");
		} else if (tangzihu == 4) {
			hu = true;
			putWinCardType(map, WinCardType.TANGZIQIXING, 1, WinCardType.TANGZIQIXING_SCORE, false, "塘子胡七星");
		} else if (tangzihu == 5) {
			hu = true;
			putWinCardType(map, WinCardType.TANGZIYIBANGAO, 1, WinCardType.TANGZIYIBANGAO_SCORE, false, "塘子一般高");
		} else if (tangzihu == 6) {
			hu = true;
			putWinCardType(map, WinCardType.TANGZIQIXINGYIBANGAO, 1, WinCardType.TANGZIQIXINGYIBANGAO_SCORE, false, "塘子七星一般高");
		} else if (tangzihu == 7) {
			hu = true;
			putWinCardType(map, WinCardType.TANGZILANPAI, 1, WinCardType.TANGZILANPAI_SCORE, false, "塘子烂牌");
		} else
			hu = WinSplitCard.AnalyseChiHuCard(map, room.config, intListCard, laizi_count, player.opCardList,
					tagAnalyseItemList);

		// checkWin adds entries to map only when the hand wins.
		if (hu) {
			int maxType = 0;
			int maxScore = 0;
			List<Integer> typeList = new ArrayList<>();
			// Logs every recorded entry and gathers the types whose entry reports IsDaHu.
			for (Map.Entry<Integer, WinCardType> entry : map.entrySet()) {
				WinCardType cardType = entry.getValue();
				int type = cardType.type;
				Global.logger.info(
						"type:" + cardType.type + "isdahu:" + cardType.IsDaHu() + "score:" + cardType.score);
				if (cardType.IsDaHu())
					typeList.add(type);
			}
			// 不能出现互斥情况把其他小的删除
			if (maxType > 0) {
				for (int i = 0; i < typeList.size(); i++) {
					int type = typeList.get(i);
					if (type != maxType)
						map.remove(type);
				}
			}

			// Adds one win-method entry with BASE_HU_SCORE: type 50 for a self-draw, type 50 for a
			// discard when tangzihu is positive, otherwise WinCardType.DIANPAO. The entry is not a
			// big win, so it removes nothing, and a type already in map just gains value.
			if (zimo) {
				putWinCardType(map, 50, 1, WinCardType.BASE_HU_SCORE, false, "自摸");
			} else {
				if (tangzihu > 0)
					putWinCardType(map, 50, 1, WinCardType.BASE_HU_SCORE, false, "塘子胡");
				else
					putWinCardType(map, WinCardType.DIANPAO, 1, WinCardType.BASE_HU_SCORE, false, "点炮");
			}

			for (Map.Entry<Integer, WinCardType> entry : map.entrySet()) {
				WinCardType cardType = entry.getValue();
				Global.logger.info("get_hu_info player:" + player.playerid + " hu:" + cardType.toString());
			}
		}
		return hu;
	}

	/**
	 * 记录胡牌类型，已有则累加数量；大胡会去掉类型1和2
	 */
	public static final WinCardType putWinCardType(final Map<Integer, WinCardType> map, final int type, final int value,
			final int score, final boolean isDaHu, final String desc) {
		// A null map records nothing and returns null.
		if (map == null)
			return null;
		// A big-win entry first drops any type 1 and type 2 entries. For example, a later QINGYISE
		// with isDaHu true removes an earlier type-1 entry.
		if (isDaHu) {
			map.remove(Integer.valueOf(1));
			map.remove(Integer.valueOf(2));
		}
		// A repeated type only raises value; the stored score, isDaHu and desc stay as first
		// recorded. For example, two calls with value 1 leave value 2 under the first call's
		// score.
		if (map.containsKey(type)) {
			WinCardType wct = map.get(type);
			wct.value += value;
			return wct;
		}
		WinCardType wct = new WinCardType(type, value, score, isDaHu, desc);
		map.put(type, wct);
		return wct;
	}

	/**
	 * 是否七小对
	 * 
	 * @return -1 - 非七小对，否则返回大对（四张相同）的数量
	 */
	public int IsQiXiaoDui(Map<Integer, Integer> tempCardList, List<OpCard> opCards) {
		// Any meld already laid down rules this out.
		if (opCards.size() != 0)
			return -1;
		int mCountTmp = 0;
		int mDaDuiNum = 0;// 大队数量(暗杠算大队)

		for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
			int num = entry.getValue();
			// Every count must be 0, 2 or 4; a single or a triple returns -1.
			if (num != 0 && num != 2 && num != 4)
				return -1;
			else if (num == 2)
				++mCountTmp;
			else if (num == 4) {
				// A four counts as two pairs and one big pair. For example, counts {2,2,2,2,2,4}
				// give 5 + 2 = 7 pairs and return 1.
				mCountTmp += 2;
				mDaDuiNum++;
			}
		}
		if (mCountTmp == 7)
			return mDaDuiNum;
		else
			return -1;
	}

	public boolean IsZiYiSe(Map<Integer, Integer> tempCardList, List<OpCard> opCards) {
		// True only when every hand code and every meld code is 400 or above. An empty map with no
		// melds also gives true.
		for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
			int card = entry.getKey();
			if (card < 400)
				return false;
		}

		for (int i = 0; i < opCards.size(); i++) {
			OpCard op_card = opCards.get(i);
			if (op_card.card < 400)
				return false;
		}
		return true;
	}

	public boolean IsQingYiSe(Map<Integer, Integer> tempCardList, List<OpCard> opCards) {
		// perColor is -1 until the first code sets it. Every later code, in hand or melds, must
		// have the same card / 100 and be below 4. For example, 105 and 209 give 1 and 2 and
		// return false. Empty hand and melds give true.
		int perColor = -1;
		for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
			int card = entry.getKey();
			int color = card / 100;
			if (color >= 4)
				return false;
			if (perColor == -1) {
				perColor = color;
				continue;
			}

			if (perColor != color)
				return false;
			else
				perColor = color;
		}

		for (int i = 0; i < opCards.size(); i++) {
			OpCard op_card = opCards.get(i);
			int color = op_card.card / 100;
			if (color >= 4)
				return false;

			if (perColor == -1)
				perColor = color;
			else if (perColor != color)
				return false;
			else
				perColor = color;
		}
		return true;
	}

	public boolean IsHunYiSe(Map<Integer, Integer> tempCardList, List<OpCard> opCards) {
		// Needs every code below 400 in one suit plus at least one code of 400 or above. For
		// example, 101,105,400 gives true; 101,201,400 gives false; 400,403 alone gives false
		// because perColor stays -1.
		int perColor = -1;
		boolean hunyise = false;
		for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
			int card = entry.getKey();
			int color = card / 100;
			if (card < 400) {
				if (perColor == -1) {
					perColor = color;
					continue;
				}

				if (perColor != color)
					return false;
				else
					perColor = color;
			} else
				hunyise = true;
		}

		for (int i = 0; i < opCards.size(); i++) {
			OpCard op_card = opCards.get(i);
			int color = op_card.card / 100;
			if (op_card.card < 400) {
				if (perColor == -1)
					perColor = color;
				else if (perColor != color)
					return false;
				else
					perColor = color;
			} else
				hunyise = true;
		}
		if (perColor != -1 && hunyise)
			return true;
		else
			return false;
	}

	boolean IsShiBaLuoHan(Map<Integer, Integer> tempCardList, List<OpCard> opCards) {
		// Counts melds of type 3 or 4 and needs at least four; the hand map is not read.
		int count = 0;
		for (int i = 0; i < opCards.size(); i++) {
			OpCard op_card = opCards.get(i);
			if (op_card.type == 3 || op_card.type == 4)
				count++;
		}
		if (count >= 4)
			return true;
		else
			return false;
	}

	boolean IsHuYaoJiu(TagAnalyseItem item) {
		// The eye, when below 400, must be rank 1 or 9. No meld may be type 1, and each meld below
		// 400 must be rank 1 or 9. At least one such meld is needed, so melds all at 400 or above
		// give false.
		boolean yaoKeZe = false;
		if (item.cbCardEye < 400) {
			int value = item.cbCardEye % 100;
			if (value != 1 && value != 9)
				return false;
		}

		for (int i = 0; i < item.cbOpCard.size(); i++) {
			OpCard op_card = item.cbOpCard.get(i);
			if (op_card.type == 1)
				return false;

			int card = op_card.card;
			if (card < 400) {
				int value = card % 100;
				if (value != 1 && value != 9)
					return false;
				yaoKeZe = true;
			}
		}
		if (yaoKeZe)
			return true;
		else
			return false;
	}

	boolean IsQingYaoJiu(TagAnalyseItem item) {
		// Only an eye below 400 of rank 1 or 9 can pass. After that, every meld must be
		// non-type-1, below 400 and of rank 1 or 9; an eye of 400 or above returns false.
		if (item.cbCardEye < 400) {
			int value = item.cbCardEye % 100;
			if (value != 1 && value != 9)
				return false;

			for (int i = 0; i < item.cbOpCard.size(); i++) {
				OpCard op_card = item.cbOpCard.get(i);
				if (op_card.type == 1)
					return false;

				int card = op_card.card;
				if (card >= 400)
					return false;
				else {
					int value1 = card % 100;
					if (value1 != 1 && value1 != 9)
						return false;
				}
			}

			return true;
		}
		return false;
	}

	boolean IsQuanFeng(TagAnalyseItem item) {
		// True when no meld is type 1 and every meld code is 400 or above. The eye is not checked,
		// and an item with no melds gives true.
		for (int i = 0; i < item.cbOpCard.size(); i++) {
			OpCard op_card = item.cbOpCard.get(i);
			if (op_card.type == 1)
				return false;
			int card = op_card.card;
			if (card < 400)
				return false;
		}

		return true;
	}

	int IsDaXiaoSanYuan(Map<Integer, Integer> tempCardList, List<OpCard> opCards) {
		// A triplet is a meld of any type on 412, 415 or 418, or a hand count of exactly 3; a pair
		// is a hand count of exactly 2, and a count of 4 counts as neither. The result is 1 for
		// three triplets, 2 for two triplets and one pair, else 0.
		byte mKeCount = 0;
		byte mDuiCount = 0;

		for (int i = 0; i < opCards.size(); i++) {
			OpCard op_card = opCards.get(i);
			if (op_card.card == 412 || op_card.card == 415 || op_card.card == 418)
				mKeCount++;
		}

		for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
			int card = entry.getKey();
			int num = entry.getValue();
			if (card == 412 || card == 415 || card == 418) {
				if (num == 2)
					mDuiCount++;
				if (num == 3)
					mKeCount++;
			}
		}

		if (mKeCount == 3)
			return 1;
		else if (mKeCount == 2 && mDuiCount == 1)
			return 2;
		else
			return 0;
	}

	boolean QuanQiuRen(Map<Integer, Integer> tempCardList, List<OpCard> opCards) {
		if (opCards.size() != 4)
			return false;
		for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
			int num = entry.getValue();
			if (num != 0 && num != 2)
				return false;
		}
		return false;
	}

	static boolean ThirteenOne(Map<Integer, Integer> tempCardList, List<OpCard> opCards) {
		// Needs no melds. Each of the 13 listed codes must be present once, except exactly one
		// present twice. For example, 12 singles and one pair give jiangnum 1 and true, while a
		// missing code or a second pair returns false. Codes outside the list are not checked.
		if (opCards.size() > 0)
			return false;

		List<Integer> tempList = new ArrayList<>();
		tempList.add(101);
		tempList.add(109);

		tempList.add(201);
		tempList.add(209);

		tempList.add(301);
		tempList.add(309);

		tempList.add(400);
		tempList.add(403);
		tempList.add(406);
		tempList.add(409);
		tempList.add(412);
		tempList.add(415);
		tempList.add(418);

		int jiangnum = 0;
		for (int i = 0; i < tempList.size(); ++i) {
			int card = tempList.get(i);
			if (tempCardList.getOrDefault(card, 0) == 1) {

			} else if (tempCardList.getOrDefault(card, 0) == 2) {
				++jiangnum;
				if (jiangnum >= 2)
					return false;
			} else {
				return false;
			}
		}
		if (jiangnum == 1)
			return true;
		else
			return false;
	}

	int IsDaXiaoSiXi(Map<Integer, Integer> tempCardList, List<OpCard> opCards) {
		// A triplet of 400, 403, 406 or 409 comes from a meld or a hand count of exactly 3; a pair
		// is a hand count of exactly 2. Four or more triplets give 1, three with a pair give 2,
		// else 0.
		int keCount = 0;
		int duiCount = 0;

		for (int i = 0; i < opCards.size(); i++) {
			OpCard op_card = opCards.get(i);
			if (op_card.card == 400 || op_card.card == 403
					|| op_card.card == 406 || op_card.card == 409)
				keCount++;
		}

		for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
			int card = entry.getKey();
			int num = entry.getValue();
			if (card == 400 || card == 403 || card == 406
					|| card == 409) {
				if (num == 3)
					keCount++;
				if (num == 2)
					duiCount++;
			}
		}

		if (keCount >= 4)
			return 1;
		else if (keCount >= 3 && duiCount >= 1)
			return 2;
		else
			return 0;
	}

	// 大四喜
	boolean DaSiXi(Map<Integer, Integer> tempCardList, List<OpCard> opCards) {
		// Unlike IsDaXiaoSiXi, a hand count of 3 or 4 counts here. Four qualifying entries across
		// melds and hand give true.
		int count = 0;

		for (int i = 0; i < opCards.size(); i++) {
			OpCard op_card = opCards.get(i);
			if (op_card.card == 400 || op_card.card == 403
					|| op_card.card == 406 || op_card.card == 409)
				count++;
		}

		for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
			int card = entry.getKey();
			int num = entry.getValue();
			if (num >= 3 && (card == 400 || card == 403 || card == 406
					|| card == 409))
				count++;
		}

		if (count >= 4)
			return true;
		else
			return false;
	}

	// 手带龙
	int isShouDaiLong(Map<Integer, Integer> tempCardList, List<OpCard> opCards) {
		return 0;
	}

	// 落地龙
	int isLuoDiLong(Map<Integer, Integer> tempCardList, List<OpCard> opCards) {
		return 0;
	}

	int isTangZiHu(Map<Integer, Integer> tempCardList, List<OpCard> opCards) {
		return 0;
	}

	boolean AnalyseChiHuCard(Map<Integer, WinCardType> map, List<OpCard> opCards, ITObject config) {
		// 变量定义
		Map<Integer, Integer> tempCardList = new HashMap<>();
		// Works on a copy so the analysis never changes this object's cbCardMap.
		tempCardList.putAll(this.cbCardMap);
		List<Integer> tempCardListEx = new ArrayList<>();

		for (int index = 1; index <= 9; index++) {
			tempCardListEx.add(100 + index);
			tempCardListEx.add(200 + index);
			tempCardListEx.add(300 + index);
		}
		tempCardListEx.add(400);
		tempCardListEx.add(403);
		tempCardListEx.add(406);
		tempCardListEx.add(409);

		tempCardListEx.add(412);
		tempCardListEx.add(415);
		tempCardListEx.add(418);

		// curCard 0 means no extra card is added before the analysis.
		if (AnalyseChiHuCardEx(map, tempCardList, 0, opCards, config))
			return true;
		else
			return false;
	}

	boolean AnalyseChiHuCardEx(Map<Integer, WinCardType> map, Map<Integer, Integer> cardListParam, int curCard,
			List<OpCard> opCards, ITObject config) {
		// Adds curCard to a copy of the counts when positive, drops zero counts, and splits the
		// hand with AnalyseCard. It then records patterns in map by config flags and reports
		// whether any win kind was found.
		Map<Integer, Integer> tempCardList = new HashMap<>();
		tempCardList.putAll(cardListParam);

		// For example, counts {105=1} with curCard 105 become {105=2}.
		if (curCard > 0)
			tempCardList.put(curCard, tempCardList.getOrDefault(curCard, 0) + 1);

		// 去掉0的元素
		List<Integer> clearCardList = new ArrayList<Integer>();
		// Zero-count keys are collected first and removed after the loop, because removing from a
		// HashMap during its entrySet iteration can throw ConcurrentModificationException.
		for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
			if (entry.getValue() == 0)
				clearCardList.add(entry.getKey());
		}

		for (int i = 0; i < clearCardList.size(); i++) {
			tempCardList.remove(clearCardList.get(i));
		}

		List<TagAnalyseItem> tagAnalyseItemList = new ArrayList<>();
		List<Integer> wChiHuKind = new ArrayList<>();
		AnalyseCard(tempCardList, opCards, tagAnalyseItemList);
		// 平胡判断
		if (tagAnalyseItemList.size() > 0) {
			for (int i = 0; i < tagAnalyseItemList.size(); i++) {
				boolean bLianCard = false;
				boolean bPengCard = false;
				boolean b258Card = false;
				TagAnalyseItem pAnalyseItem = tagAnalyseItemList.get(i);
				for (int j = 0; j < pAnalyseItem.cbOpCard.size(); j++) {
					OpCard cbWeaveKind = pAnalyseItem.cbOpCard.get(j);
					if (cbWeaveKind.type == 2 || cbWeaveKind.type == 3 || cbWeaveKind.type == 4
							|| cbWeaveKind.type == 5)
						bPengCard = true;
					if (cbWeaveKind.type == 1)
						bLianCard = true;
				}

				if (!bLianCard && !bPengCard)
					return false;

				if (bLianCard && !bPengCard) {
					wChiHuKind.add(WinCardType.PINGHU);

					putWinCardType(map, WinCardType.PINGHU, 1, WinCardType.PINGHU_SCORE, false, "平胡");
				} else if (bLianCard && bPengCard) {
					wChiHuKind.add(WinCardType.PINGHU);

					putWinCardType(map, WinCardType.PINGHU, 1, WinCardType.PINGHU_SCORE, false, "平胡");
				}

				if (!bLianCard && bPengCard) {
					wChiHuKind.add(WinCardType.PINGHU);

					putWinCardType(map, WinCardType.PINGHU, 1, WinCardType.PINGHU_SCORE, false, "平胡");
				}
			}
		}

		// 七对
		if (config.getBoolean("qidui")) {
			// Seven pairs is checked even when AnalyseCard found no split, so a hand that fails
			// the split can still win this way.
			int DaDuiNum = IsQiXiaoDui(tempCardList, opCards);
			if (DaDuiNum >= 0) {
				wChiHuKind.add(WinCardType.QIXIAODUI);

				// With haohua_qidui on, only a result of 0 (no four-of-a-kind) is recorded; with
				// it off, any non-negative result is. QIXIAODUI stays in wChiHuKind either way, so
				// the hand still counts as a win. Both entries are big wins, so earlier type 1 and
				// 2 entries are removed.
				if (config.getBoolean("haohua_qidui")) {
					if (DaDuiNum == 0 && config.getBoolean("qidui")) {
						// When qiduijiafan is set, type 3 is put once with the doubled score.
						if (config.getBoolean("qiduijiafan"))
							putWinCardType(map, WinCardType.QIXIAODUI, 1, WinCardType.QIXIAODUI_SCORE * 2, true,
									"七对加番");
						else
							putWinCardType(map, WinCardType.QIXIAODUI, 1, WinCardType.QIXIAODUI_SCORE, true, "七小对");
					}
				} else {
					if (config.getBoolean("qidui")) {
						if (config.getBoolean("qiduijiafan"))
							putWinCardType(map, WinCardType.QIXIAODUI, 1, WinCardType.QIXIAODUI_SCORE * 2, true,
									"七对加番");
						else
							putWinCardType(map, WinCardType.QIXIAODUI, 1, WinCardType.QIXIAODUI_SCORE, true,
									"七小对");
					}
				}
			}
		}

		// 胡牌判断
		if (wChiHuKind.size() > 0) {
			// 清一色
			if (config.getBoolean("qingyise")) {
				// Reached only after PINGHU or seven pairs was collected. Each colour pattern also
				// needs its own config flag, and all three are recorded as big wins.
				if (IsQingYiSe(tempCardList, opCards)) {
					wChiHuKind.add(WinCardType.QINGYISE);

					putWinCardType(map, WinCardType.QINGYISE, 1, WinCardType.QINGYISE_SCORE, true, "清一色");
				}
			}

			// 字一色
			if (config.getBoolean("ziyise")) {
				if (IsZiYiSe(tempCardList, opCards)) {
					wChiHuKind.add(WinCardType.ZI_YI_SE);

					putWinCardType(map, WinCardType.ZI_YI_SE, 1, WinCardType.ZI_YI_SE_SCORE, true, "字一色");
				}
			}

			// 混一色
			if (config.getBoolean("hunyise")) {
				if (IsHunYiSe(tempCardList, opCards)) {
					wChiHuKind.add(WinCardType.HUN_YI_SE);

					putWinCardType(map, WinCardType.HUN_YI_SE, 1, WinCardType.HUN_YI_SE_SCORE, true, "混一色");
				}
			}

			// True whenever any kind was collected, even if map got no entry for it.
			return true;
		}
		return false;
	}

	/**
	 * Fills tagAnalyseItemList with every way to cut the hand into (count - 2) / 3 triplets or
	 * sequences plus one pair. Each item also holds copies of the melds already down, and the
	 * result tells whether any split was found.
	 */
	boolean AnalyseCard(Map<Integer, Integer> tempCardList, List<OpCard> opCards, List<TagAnalyseItem> tagAnalyseItemList) {
		// 计算数目
		int cbCardCount = 0;
		// Total number of cards across all codes.
		for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
			int num = entry.getValue();
			cbCardCount += num;
		}

		// 效验数目
		if (cbCardCount < 2 || cbCardCount > 14 || (cbCardCount - 2) % 3 != 0)
			return false;

		// 变量定义
		List<TagKindItem> tagKindList = new ArrayList<>();

		// For example, 14 cards give (14 - 2) / 3 = 4 groups and 8 cards give 2. With two melds
		// down, 8 cards pass the next check because 2 + 2 = 4.
		int cbLessKindItem = (cbCardCount - 2) / 3;

		// 手牌组合数加上已有的组合必须是4组
		if (cbLessKindItem + opCards.size() != 4)
			return false;

		// 手牌只剩将牌
		if (cbLessKindItem == 0) {
			// 效验牌
			if (cbCardCount != 2 || opCards.size() != 4)
				return false;

			// Only the pair is left. The first code with count 2 becomes the eye, and the existing
			// melds are added to the item as they are.
			for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
				int card = entry.getKey();
				int num = entry.getValue();
				if (num == 2) {
					// 变量定义
					TagAnalyseItem AnalyseItem = new TagAnalyseItem();
					// 设置变量
					for (int i = 0; i < opCards.size(); i++) {
						OpCard src_card = opCards.get(i);
						OpCard op_card = new OpCard(src_card.type, src_card.card);
						AnalyseItem.cbOpCard.add(src_card);
					}
					AnalyseItem.cbCardEye = card;
					tagAnalyseItemList.add(AnalyseItem);
					return true;
				}
			}

			return false;
		}

		// 分析扑克
		if (cbCardCount >= 3) {
			for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
				int card = entry.getKey();
				int num = entry.getValue();
				// 同牌判断
				if (num >= 3) {
					TagKindItem kindItem = new TagKindItem();
					kindItem.type = 2;
					kindItem.card = card;
					kindItem.cbCardList[0] = card;
					kindItem.cbCardList[1] = card;
					kindItem.cbCardList[2] = card;
					tagKindList.add(kindItem);
				}

				// 连牌判断
				if (card < 400 && (card % 100) <= 7 && num>0)// 排除东南西北中发白类型的牌
				{
					for (int i = 1; i <= num; i++) {
						// 只要是可以构成顺子的 就全部找出来 放在tagKindList
						if (tempCardList.getOrDefault(card + 1, 0) >= i && tempCardList.getOrDefault(card + 2, 0) >= i) {
							TagKindItem kindItem = new TagKindItem();
							kindItem.type = 1;
							kindItem.card = card;
							kindItem.cbCardList[0] = card;
							kindItem.cbCardList[1] = card + 1;
							kindItem.cbCardList[2] = card + 2;
							tagKindList.add(kindItem);
						}
					}
				}
			}
		}

		// 组合分析
		if (tagKindList.size() >= cbLessKindItem) {
			// 变量定义
			// 0 1 2 3是表示4个顺子的下标
			Integer[] cbIndex = { 0, 1, 2, 3 };
			TagKindItem[] pKindItem = { null, null, null, null };

			// 开始组合
			do {
				// cbIndex holds an increasing choice of cbLessKindItem candidate positions,
				// starting at 0,1,2,…. Each pass takes the chosen groups' cards out of a fresh
				// copy of the counts and drops the choice as soon as a needed code has run out.
				Map<Integer, Integer> cbCardMap_temp = new HashMap<>();
				cbCardMap_temp.putAll(tempCardList);
				// 设置变量
				for (int i = 0; i < cbLessKindItem; i++)
					pKindItem[i] = tagKindList.get(cbIndex[i]);
				// 数量判断
				boolean bEnoughCard = true;
				for (int i = 0; i < cbLessKindItem * 3; i++) {
					int cbCardIndex = pKindItem[i / 3].cbCardList[i % 3];
					// 此牌是否拿完了
					if (cbCardMap_temp.getOrDefault(cbCardIndex, 0) <= 0) {
						bEnoughCard = false;
						break;
					} else if (cbCardMap_temp.containsKey(cbCardIndex))
						cbCardMap_temp.put(cbCardIndex, cbCardMap_temp.get(cbCardIndex) - 1);
				}

				// 胡牌判断
				if (bEnoughCard) {
					// 牌眼判断
					int cbCardEye = 0;
					// The groups used 3 cards each, so exactly 2 cards remain. The first leftover
					// code with count 2 is therefore a pair.
					for (Map.Entry<Integer, Integer> entry : cbCardMap_temp.entrySet()) {
						int card = entry.getKey();
						int num = entry.getValue();
						if (num == 2) {
							cbCardEye = card;
							break;
						}
					}

					// 0 means no pair was found, and the choice is discarded.
					if (cbCardEye != 0) {
						// 变量定义
						TagAnalyseItem AnalyseItem = new TagAnalyseItem();
						// 设置变量
						for (int i = 0; i < opCards.size(); i++) {
							OpCard src_card = opCards.get(i);
							OpCard op_card = new OpCard(src_card.type, src_card.card);
							AnalyseItem.cbOpCard.add(op_card);
						}

						// Each chosen group becomes an OpCard of its type (1 or 2) keyed by its
						// lowest code.
						for (int i = 0; i < cbLessKindItem; i++) {
							OpCard op_card = new OpCard(pKindItem[i].type, pKindItem[i].card);
							AnalyseItem.cbOpCard.add(op_card);
						}

						AnalyseItem.cbCardEye = cbCardEye;
						tagAnalyseItemList.add(AnalyseItem);
					}
				}

				// 设置索引
				if (cbIndex[cbLessKindItem - 1] == (tagKindList.size() - 1)) {
					int i;
					for (i = cbLessKindItem - 1; i > 0; i--) {
						// 当第i-1 + 1 等于 第i个牌的时候i--。
						if ((cbIndex[i - 1] + 1) != cbIndex[i])
							break;
					}

					// 所有组合都已遍历完
					if (i == 0)
						break;

					int cbNewIndex = cbIndex[i - 1];
					for (int j = i - 1; j < cbLessKindItem; j++) {
						cbIndex[j] = cbNewIndex + (j - i + 2);
					}
				} else
					cbIndex[cbLessKindItem - 1]++;
			} while (true);
		}

		// True when at least one split was recorded.
		return tagAnalyseItemList.size() > 0;
	}

	public static int isTangZiHu(List<Integer> list) {

		// 10 cards all at 400 or above give 1.
		if (list.size() == 10) {
			int lt = 0;
			for (int i = 0; i < list.size(); i++)
				if (list.get(i) >= 400)// 字牌
					lt++;
			if (lt == 10) {
				return 1;// 十老头
			}
		}

		// For 13 cards, the checks run in a fixed order and the first match wins: 2, 3, 6, 4, 5,
		// 7. Because 6 is tried before 4 and 5, a list matching 6 is never reported as 4 or 5. Any
		// other size, or no match, gives 0.
		if (list.size() == 13) {
			boolean ssy = shiSanYao(list);
			if (ssy) {
				return 2;// 十三幺
			}

			int qxd = tzQixiaodui(list);
			if (qxd == 6) {
				return 3;// 七小对
			}

			boolean tzqxybg = tzQiXingYiBanGao(list);
			if (tzqxybg) {
				System.out.println("塘子胡七星一般高");
				return 6;// 七星一般高
			}

			boolean tzqx = tzQiXing(list);
			if (tzqx) {
				System.out.println("塘子胡七星");
				return 4;// 七星
			}

			boolean tzybg = tzYiBangao(list);
			if (tzybg) {
				System.out.println("塘子胡一般高");
				return 5;// 一般高
			}

			boolean tzlp = tzLanPai(list);
			if (tzlp) {
				System.out.println("塘子胡烂牌");
				return 7;// 烂牌
			}
		}
		return 0;
	}

	static boolean tzLanPai(List<Integer> list) {
		// Counts each code in the list.
		Map<Integer, Integer> tempCardList = new HashMap<Integer, Integer>();

		for (Integer cd : list) {
			if (tempCardList.containsKey(cd)) {
				tempCardList.put(cd, tempCardList.get(cd) + 1);
			} else {
				tempCardList.put(cd, 1);
			}
		}
		int tongzi = 0;
		int wangzi = 0;
		int tiaozi = 0;

		ArrayList<Integer> wangzicard = new ArrayList<Integer>();
		ArrayList<Integer> tongzicard = new ArrayList<Integer>();
		ArrayList<Integer> tiaozicard = new ArrayList<Integer>();

		for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
			int card = entry.getKey();
			int num = entry.getValue();
			// Any code present twice rules the layout out.
			if (num > 1)
				return false;
			// The bounds are strict, so 100, 200 and 300 fall in no suit group.
			if (card < 200 && card > 100) {
				wangzi++;
				wangzicard.add(card);
			}
			if (card < 300 && card > 200) {
				tongzi++;
				tongzicard.add(card);
			}
			if (card < 400 && card > 300) {
				tiaozi++;
				tiaozicard.add(card);
			}
		}

		// At most 3 cards per suit. Within a suit, cards are compared in the order collected, and
		// each must be 3 above the one before. For example, 101,104,107 passes; 101,103 fails.
		if (wangzi > 3 || tongzi > 3 || tiaozi > 3)
			return false;
		// 万子 字牌不能大于3
		if (wangzicard.size() > 0) {
			if (wangzicard.size() == 3) {
				if (wangzicard.get(0) + 3 != wangzicard.get(1) || wangzicard.get(1) + 3 != wangzicard.get(2))
					return false;
			} else if (wangzicard.size() == 2) {
				if (wangzicard.get(0) + 3 != wangzicard.get(1))
					return false;
			}
		}

		// 筒 字牌不能大于3
		if (tongzicard.size() > 0) {
			if (tongzicard.size() == 3) {
				if (tongzicard.get(0) + 3 != tongzicard.get(1) || tongzicard.get(1) + 3 != tongzicard.get(2))
					return false;
			} else if (tongzicard.size() == 2) {
				if (tongzicard.get(0) + 3 != tongzicard.get(1))
					return false;
			}
		}

		// 条 字牌不能大于3
		if (tiaozicard.size() > 0) {
			if (tiaozicard.size() == 3) {
				if (tiaozicard.get(0) + 3 != tiaozicard.get(1) || tiaozicard.get(1) + 3 != tiaozicard.get(2))
					return false;
			} else if (tiaozicard.size() == 2) {
				if (tiaozicard.get(0) + 3 != tiaozicard.get(1))
					return false;
			}
		}
		List<Integer> tempList = new ArrayList<Integer>();
		// Sorts the caller's list in place, so its order changes. The suited cards then come
		// first, and the sublist after them must hold only codes from the seven listed.
		Collections.sort(list);

		tempList.add(400);
		tempList.add(403);
		tempList.add(406);
		tempList.add(409);

		tempList.add(412);
		tempList.add(415);
		tempList.add(418);

		List<Integer> ziList = list.subList(wangzicard.size() + tongzicard.size() + tiaozicard.size(),
				list.size());
		int jiangnum = 0;
		for (int i = 0; i < ziList.size(); i++) {
			int card = ziList.get(i).intValue();
			jiangnum = Collections.frequency(tempList, card);
			if (jiangnum != 1) {
				return false;
			}
		}
		return true;
	}

	static boolean tzQiXingYiBanGao(List<Integer> list) {
		Map<Integer, Integer> tempCardList = new HashMap<Integer, Integer>();

		for (Integer cd : list) {
			if (tempCardList.containsKey(cd)) {
				tempCardList.put(cd, tempCardList.get(cd) + 1);
			} else {
				tempCardList.put(cd, 1);
			}
		}
		int tongzi = 0;
		int wangzi = 0;
		int tiaozi = 0;

		ArrayList<Integer> wangzicard = new ArrayList<Integer>();
		ArrayList<Integer> tongzicard = new ArrayList<Integer>();
		ArrayList<Integer> tiaozicard = new ArrayList<Integer>();
		ArrayList<Integer> checkmen = new ArrayList<Integer>();
		// Same duplicate and per-suit count rules as tzLanPai.
		for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
			int card = entry.getKey();
			int num = entry.getValue();
			if (num > 1)
				return false;
			if (card < 200 && card > 100) {
				wangzi++;
				wangzicard.add(card);
			}
			if (card < 300 && card > 200) {
				tongzi++;
				tongzicard.add(card);
			}
			if (card < 400 && card > 300) {
				tiaozi++;
				tiaozicard.add(card);
			}
		}
		if (wangzi > 3 || tongzi > 3 || tiaozi > 3) {
			return false;
		}
		// 万子 字牌不能大于3、分类不同
		if (wangzicard.size() > 0) {
			// Folds the first card's rank into 1..3 by subtracting 6 or 3, so suits can be
			// compared. For example, ranks 8, 5 and 2 all give 2.
			checkmen.add(
					wangzicard.get(0) % 100 > 6 ? (wangzicard.get(0) % 100 - 6) : wangzicard.get(0) % 100 > 3 ? (wangzicard.get(0) % 100 - 3) : wangzicard.get(0) % 100);
			// A suit whose first card has rank above 3 fails; otherwise the cards must step by 3.
			if (wangzicard.get(0) % 100 > 3) {
				return false;
			} else {
				if (wangzicard.size() == 3) {
					if (wangzicard.get(0) + 3 != wangzicard.get(1) || wangzicard.get(1) + 3 != wangzicard.get(2))
						return false;
				} else if (wangzicard.size() == 2) {
					if (wangzicard.get(0) + 3 != wangzicard.get(1))
						return false;
				}
			}
		}

		// 筒 字牌不能大于3、分类不同
		if (tongzicard.size() > 0) {
			checkmen.add(
					tongzicard.get(0) % 100 > 6 ? (tongzicard.get(0) % 100 - 6) : tongzicard.get(0) % 100 > 3 ? (tongzicard.get(0) % 100 - 3) : tongzicard.get(0) % 100);
			if (tongzicard.get(0) % 100 > 3) {
				return false;
			} else {
				if (tongzicard.size() == 3) {
					if (tongzicard.get(0) + 3 != tongzicard.get(1) || tongzicard.get(1) + 3 != tongzicard.get(2))
						return false;
				} else if (tongzicard.size() == 2) {
					if (tongzicard.get(0) + 3 != tongzicard.get(1))
						return false;
				}
			}
		}

		// 条 字牌不能大于3、分类不同
		if (tiaozicard.size() > 0) {
			checkmen.add(
					tiaozicard.get(0) % 100 > 6 ? (tiaozicard.get(0) % 100 - 6) : tiaozicard.get(0) % 100 > 3 ? (tiaozicard.get(0) % 100 - 3) : tiaozicard.get(0) % 100);
			if (tiaozicard.get(0) % 100 > 3) {
				return false;
			} else {
				if (tiaozicard.size() == 3) {
					if (tiaozicard.get(0) + 3 != tiaozicard.get(1) || tiaozicard.get(1) + 3 != tiaozicard.get(2))
						return false;
				} else if (tiaozicard.size() == 2) {
					if (tiaozicard.get(0) + 3 != tiaozicard.get(1))
						return false;
				}
			}
		}
		// More than one distinct folded value means suits start at different positions. For
		// example, 101 and 202 give 1 and 2 and fail.
		List<Integer> uniqueList = new ArrayList<>(new HashSet<>(checkmen));
		if (uniqueList.size() > 1)
			return false;
		List<Integer> tempList = new ArrayList<Integer>();
		Collections.sort(list);
		tempList.add(400);
		tempList.add(403);
		tempList.add(406);
		tempList.add(409);

		tempList.add(412);
		tempList.add(415);
		tempList.add(418);
		List<Integer> ziList = list.subList(wangzicard.size() + tongzicard.size() + tiaozicard.size(),
				list.size());
		int jiangnum = 0;
		// At least 7 cards must follow the suited ones, and each must be one of the seven listed
		// codes.
		if (ziList.size() < 7)
			return false;
		for (int i = 0; i < ziList.size(); i++) {
			int card = ziList.get(i).intValue();
			jiangnum = Collections.frequency(tempList, card);
			if (jiangnum != 1) {
				return false;
			}
		}
		return true;
	}

	static boolean tzYiBangao(List<Integer> list) {
		Map<Integer, Integer> tempCardList = new HashMap<Integer, Integer>();

		for (Integer cd : list) {
			if (tempCardList.containsKey(cd)) {
				tempCardList.put(cd, tempCardList.get(cd) + 1);
			} else {
				tempCardList.put(cd, 1);
			}
		}
		int tongzi = 0;
		int wangzi = 0;
		int tiaozi = 0;

		ArrayList<Integer> wangzicard = new ArrayList<Integer>();
		ArrayList<Integer> tongzicard = new ArrayList<Integer>();
		ArrayList<Integer> tiaozicard = new ArrayList<Integer>();
		ArrayList<Integer> checkmen = new ArrayList<Integer>();
		// Same duplicate and per-suit count rules as tzLanPai.
		for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
			int card = entry.getKey();
			int num = entry.getValue();
			if (num > 1)
				return false;
			if (card < 200 && card > 100) {
				wangzi++;
				wangzicard.add(card);
			}
			if (card < 300 && card > 200) {
				tongzi++;
				tongzicard.add(card);
			}
			if (card < 400 && card > 300) {
				tiaozi++;
				tiaozicard.add(card);
			}
		}
		if (wangzi > 3 || tongzi > 3 || tiaozi > 3) {
			return false;
		}
		// 万子 字牌不能大于3、分类不同
		if (wangzicard.size() > 0) {
			// Folded start positions are compared across suits below. Only a suit of three must
			// start at rank 1 to 3.
			checkmen.add(
					wangzicard.get(0) % 100 > 6 ? (wangzicard.get(0) % 100 - 6) : wangzicard.get(0) % 100 > 3 ? (wangzicard.get(0) % 100 - 3) : wangzicard.get(0) % 100);
			if (wangzicard.size() == 3) {
				if (wangzicard.get(0) % 100 > 3) {
					return false;
				} else {
					if (wangzicard.get(0) + 3 != wangzicard.get(1) || wangzicard.get(1) + 3 != wangzicard.get(2))
						return false;
				}
			} else if (wangzicard.size() == 2) {
				// A suit of two may be 3 or 6 apart. For example, 102 and 108 pass.
				if (wangzicard.get(0) + 3 == wangzicard.get(1) || wangzicard.get(0) + 6 == wangzicard.get(1)) {
					// 相隔3或6都可以
				} else
					return false;
			}
		}

		// 筒 字牌不能大于3、分类不同
		if (tongzicard.size() > 0) {
			checkmen.add(
					tongzicard.get(0) % 100 > 6 ? (tongzicard.get(0) % 100 - 6) : tongzicard.get(0) % 100 > 3 ? (tongzicard.get(0) % 100 - 3) : tongzicard.get(0) % 100);
			if (tongzicard.size() == 3) {
				if (tongzicard.get(0) % 100 > 3) {
					return false;
				} else {
					if (tongzicard.get(0) + 3 != tongzicard.get(1) || tongzicard.get(1) + 3 != tongzicard.get(2))
						return false;
				}
			} else if (tongzicard.size() == 2) {
				if (tongzicard.get(0) + 3 == tongzicard.get(1) || tongzicard.get(0) + 6 == tongzicard.get(1)) {
					// 相隔3或6都可以
				} else
					return false;
			}
		}
		// 条 字牌不能大于3、分类不同
		if (tiaozicard.size() > 0) {
			checkmen.add(
					tiaozicard.get(0) % 100 > 6 ? (tiaozicard.get(0) % 100 - 6) : tiaozicard.get(0) % 100 > 3 ? (tiaozicard.get(0) % 100 - 3) : tiaozicard.get(0) % 100);
			if (tiaozicard.size() == 3) {
				if (tiaozicard.get(0) % 100 > 3) {
					return false;
				} else {
					if (tiaozicard.get(0) + 3 != tiaozicard.get(1) || tiaozicard.get(1) + 3 != tiaozicard.get(2))
						return false;
				}
			} else if (tiaozicard.size() == 2) {
				if (tiaozicard.get(0) + 3 == tiaozicard.get(1) || tiaozicard.get(0) + 6 == tiaozicard.get(1)) {
					// 相隔3或6都可以
				} else
					return false;
			}
		}

		System.out.println(wangzicard);
		System.out.println(tongzicard);
		System.out.println(tiaozicard);
		System.out.println(checkmen);
		// All suits present must fold to the same start value.
		List<Integer> uniqueList = new ArrayList<>(new HashSet<>(checkmen));
		if (uniqueList.size() > 1)
			return false;

		// 字牌每张只能有一个
		List<Integer> tempList = new ArrayList<Integer>();
		Collections.sort(list);
		tempList.add(400);
		tempList.add(403);
		tempList.add(406);
		tempList.add(409);

		tempList.add(412);
		tempList.add(415);
		tempList.add(418);
		// Unlike tzQiXingYiBanGao, fewer than 7 remaining cards are allowed, as long as each is a
		// listed code.
		List<Integer> ziList = list.subList(wangzicard.size() + tongzicard.size() + tiaozicard.size(),
				list.size());
		int jiangnum = 0;
		for (int i = 0; i < ziList.size(); i++) {
			int card = ziList.get(i).intValue();
			jiangnum = Collections.frequency(tempList, card);
			if (jiangnum != 1) {
				return false;
			}
		}
		return true;
	}

	static boolean tzQiXing(List<Integer> list) {
		Map<Integer, Integer> tempCardList = new HashMap<Integer, Integer>();

		for (Integer cd : list) {
			if (tempCardList.containsKey(cd)) {
				tempCardList.put(cd, tempCardList.get(cd) + 1);
			} else {
				tempCardList.put(cd, 1);
			}
		}

		int tongzi = 0;
		int wangzi = 0;
		int tiaozi = 0;
		ArrayList<Integer> wangzicard = new ArrayList<Integer>();
		ArrayList<Integer> tongzicard = new ArrayList<Integer>();
		ArrayList<Integer> tiaozicard = new ArrayList<Integer>();
		// Same per-suit spacing as tzLanPai, with no rank limit.
		for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
			int card = entry.getKey();
			int num = entry.getValue();
			if (num > 1)
				return false;
			if (card < 200 && card > 100) {
				wangzi++;
				wangzicard.add(card);
			}
			if (card < 300 && card > 200) {
				tongzi++;
				tongzicard.add(card);
			}
			if (card < 400 && card > 300) {
				tiaozi++;
				tiaozicard.add(card);
			}
		}
		if (wangzi > 3 || tongzi > 3 || tiaozi > 3) {
			return false;
		}
		// 万子 字牌不能大于3、分类不同
		if (wangzicard.size() > 0) {
			if (wangzicard.size() == 3) {
				if (wangzicard.get(0) + 3 != wangzicard.get(1) || wangzicard.get(1) + 3 != wangzicard.get(2))
					return false;
			} else if (wangzicard.size() == 2) {
				if (wangzicard.get(0) + 3 != wangzicard.get(1))
					return false;
			}
		}

		// 筒 字牌不能大于3、分类不同
		if (tongzicard.size() > 0) {
			if (tongzicard.size() == 3) {
				if (tongzicard.get(0) + 3 != tongzicard.get(1) || tongzicard.get(1) + 3 != tongzicard.get(2))
					return false;
			} else if (tongzicard.size() == 2) {
				if (tongzicard.get(0) + 3 != tongzicard.get(1))
					return false;
			}
		}
		// 条 字牌不能大于3、分类不同
		if (tiaozicard.size() > 0) {
			if (tiaozicard.size() == 3) {
				if (tiaozicard.get(0) + 3 != tiaozicard.get(1) || tiaozicard.get(1) + 3 != tiaozicard.get(2))
					return false;
			} else if (tiaozicard.size() == 2) {
				if (tiaozicard.get(0) + 3 != tiaozicard.get(1))
					return false;
			}
		}
		List<Integer> tempList = new ArrayList<Integer>();
		Collections.sort(list);
		tempList.add(400);
		tempList.add(403);
		tempList.add(406);
		tempList.add(409);

		tempList.add(412);
		tempList.add(415);
		tempList.add(418);
		// After the in-place sort, the cards from position 6 on must contain each of the seven
		// listed codes exactly once. A 13-card list therefore needs six lower cards first, e.g.
		// 101,104,107,202,205,208 followed by the seven codes.
		List<Integer> ziList = list.subList(6, list.size());
		System.out.println(ziList);
		int jiangnum = 0;
		for (int i = 0; i < tempList.size(); i++) {
			int card = tempList.get(i).intValue();
			jiangnum = Collections.frequency(ziList, card);
			if (jiangnum != 1) {
				return false;
			}
		}
		return true;
	}

	static int tzQixiaodui(List<Integer> list) {
		int mCountTmp = 0;
		int mDaDuiNum = 0;// 大队数量(暗杠算大队)
		Map<Integer, Integer> tempCardList = new HashMap<Integer, Integer>();

		for (Integer cd : list) {
			if (tempCardList.containsKey(cd)) {
				tempCardList.put(cd, tempCardList.get(cd) + 1);
			} else {
				tempCardList.put(cd, 1);
			}
		}
		// A pair adds 1 and a four adds 2; singles and triples add nothing.
		for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
			int num = entry.getValue();
			if (num == 2)
				++mCountTmp;
			else if (num == 4) {
				mCountTmp += 2;
			}
		}
		// Exactly 6 gives 6, else -1. With 13 cards that is, for example, six pairs and a single,
		// or four pairs, a four and a single.
		if (mCountTmp == 6)
			return mCountTmp;
		else
			return -1;
	}

	static boolean shiSanYao(List<Integer> list) {
		List<Integer> ziList = new ArrayList<Integer>();
		int zcount = 0;
		int flag = 0;
		int dcount = 0;
		// True when at least one card is 400 or above, at least one is below 400, and every card
		// below 400 has rank 1 or 9. Duplicates are allowed, e.g. 101,101,109,400 passes.
		for (int i = 0; i < list.size(); i++) {
			int card = list.get(i);
			if (card >= 400)
				zcount++;
			else {
				dcount++;
				if (card % 100 != 1 && card % 100 != 9)
					flag++;
			}
		}
		if (zcount >= 1 && flag == 0 && dcount >= 1)
			return true;
		else
			return false;
	}

	static boolean ThirteenYao(List<Integer> list) {
		List<Integer> tempList = new ArrayList<>();
		tempList.add(101);
		tempList.add(109);

		tempList.add(201);
		tempList.add(209);

		tempList.add(301);
		tempList.add(309);

		tempList.add(400);
		tempList.add(403);
		tempList.add(406);
		tempList.add(409);
		tempList.add(412);
		tempList.add(415);
		tempList.add(418);

		int jiangnum = 0;
		int flag = 0;
		// Each of the 13 listed codes must appear exactly once; other cards in list are not
		// checked.
		for (int i = 0; i < tempList.size(); i++) {
			int card = tempList.get(i);
			jiangnum = Collections.frequency(list, card);
			if (jiangnum != 1) {
				return false;
			}
		}

		// Reaching this point means every frequency was 1.
		if (jiangnum == 1)
			return true;
		else
			return false;
	}

	public static void main(String[] args) {
		{
			// Runs WinSplitCard.AnalyseChiHuCard once on a fixed 13-card hand with no melds and no
			// wild cards, using a config built by hand. It then prints each recorded pattern and
			// the result.
			ITObject test = new TObject();
			test.putInt("shoudailongjiafan", 1);
			test.putBoolean("shibaluohan", false);
			test.putBoolean("qidui", false);

			test.putInt("pid", 53);
			test.putBoolean("tiandihu", false);
			test.putBoolean("pengpenghu", false);

			test.putBoolean("dashanyuan", false);
			test.putBoolean("haohua2_qidui", false);

			test.putBoolean("hunyise", false);
			test.putInt("isNonnegative", 1);

			test.putBoolean("quan_feng", false);
			test.putBoolean("gangshangpao_2bei", false);
			test.putBoolean("shishanyao", false);
			test.putInt("wanfa", 0);
			test.putBoolean("hz_hu", false);
			test.putBoolean("qing_yao_jiu", false);
			test.putBoolean("lian_zhuang", false);
			test.putBoolean("men_qing", false);
			test.putBoolean("ziyise", false);
			test.putBoolean("dianpao", false);
			test.putInt("qiduijiafan", 1);
			test.putBoolean("dashanyuan", true);
			test.putBoolean("xiaosixi", false);
			test.putBoolean("dasixi", false);
			test.putBoolean("quan_qiu_ren", false);
			test.putBoolean("quan_feng", false);

			ArrayList<Integer> cardInhand = new ArrayList<Integer>();
			cardInhand.add(305);
			cardInhand.add(303);
			cardInhand.add(304);
			cardInhand.add(201);
			cardInhand.add(201);
			cardInhand.add(201);
			cardInhand.add(202);
			cardInhand.add(203);
			cardInhand.add(204);
			cardInhand.add(304);
			cardInhand.add(305);
			cardInhand.add(305);
			cardInhand.add(308);

			int[] intListCard = WinSplitCard.SwitchToCardData(cardInhand);
			System.out.println(intListCard);
			List<TagAnalyseItem> tagAnalyseItemList = new ArrayList<>();
			Map<Integer, WinCardType> map = new HashMap<>();
			List<OpCard> testlist = new ArrayList<>();
			// Passes 0 as the wild count and an empty meld list.
			boolean hu = WinSplitCard.AnalyseChiHuCard(map, test, intListCard, 0, testlist, tagAnalyseItemList);

			for (Map.Entry<Integer, WinCardType> entry : map.entrySet()) {
				WinCardType cardType = entry.getValue();
				System.out.println(cardType.type);
				System.out.println(cardType.desc);
				System.out.println(cardType.is_dahu);
				System.out.println(cardType.score);
			}
			System.out.println(hu);
		}
	}
}
