/*
 * Decides whether a mahjong-style hand can win and which scoring patterns it earns, where gui
 * cards may stand in for any missing card. Cards appear two ways: a 34-slot count array, with
 * indices 0-8, 9-17 and 18-26 for the three suits and 27-33 for honors, and card data of
 * color*100+value, with honors coded 400 to 418 in steps of 3; the Switch methods convert between
 * them. get_hu_info tries each possible eye and passes the remaining counts to foreach_eye.
 * foreach_eye uses check_normal (with next_split, one and two) for each suit and check_zi for the
 * honors; these append OpCard groups to one TagAnalyseItem per eye and reuse a per-color cache
 * across eyes. AnalyseChiHuCard runs that split and tests seven pairs, the special honor hands and
 * per-split patterns. It builds one WinCardType map per candidate through putWinCardType and
 * copies the highest-scoring map into the caller's map.
 */
package extend.mj.uitl;

import com.game.Global;
import com.jalderen.core.entity.ITObject;

import extend.mj.OpCard;
import extend.mj.TagAnalyseItem;
import extend.mj.WinCardType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Every method is static and there are no fields, so all state lives in the arrays, lists and maps
 * the caller passes in.
 */
public class WinSplitCard {

    //获取牌值
    public static int GetCardValue(int cbCardData) {
        // Card data is color*100 + value, so 305 gives 5; honors give 0, 3, 6 up to 18 rather than
        // 1 to 7.
        return cbCardData % 100;
    }

//获取花色
    public static int GetCardColor(int cbCardData) {
        // Suits give 1 to 3 and every honor gives 4, so 305 gives 3 and 412 gives 4.
        return cbCardData / 100;
    }

//切换到手牌数据
    public static int SwitchToCardData(int cbCardIndex) {
        // Turns a count-array index (0 to 33) into card data. Because the index is split by 10
        // while suits hold 9 cards, each branch adds cbCardColor+1 to the value and carries into
        // the next hundred when that reaches 10: index 9 is color 0, value 9, 9+1=10, so
        // 200+0+1=201; index 10 gives 200+0+2=202; index 18 gives 301.
        int card = 0;
        int cbCardColor = cbCardIndex / 10;
        int cbCardValue = cbCardIndex % 10;
        // Indices 0-26 become the suit cards 101-109, 201-209 and 301-309, in that order.
        if (cbCardIndex < 27) {
            if (cbCardValue + (cbCardColor + 1) >= 10) {
                card = (cbCardColor + 2) * 100 + ((cbCardValue + (cbCardColor + 1)) % 10) + 1;
                return card;
            }
            card = (cbCardColor + 1) * 100 + cbCardValue + (cbCardColor + 1);
            return card;
        }
        // Honor indices 27-29 land here (color 2, value 7 to 9): index 27 gives 7+3=10, so
        // 400+0*3=400; index 28 gives 11, so 403.
        if (cbCardValue + (cbCardColor + 1) >= 10) {
            card = (cbCardColor + 2) * 100 + ((cbCardValue + (cbCardColor + 1)) % 10) * 3;
            return card;
        }
        // Indices 30-33 have color 3: index 31 gives 400+(1+3)*3=412, so the honors run 400, 403,
        // 406 ... 418 in index order.
        card = (cbCardColor + 1) * 100 + (cbCardValue + cbCardColor) * 3;
        return card;
    }

//切换到索引
    public static int SwitchToCardIndex(int cbCardData) {
        int cbCardColor = GetCardColor(cbCardData);
        int cbCardValue = GetCardValue(cbCardData);
        // Inverse of SwitchToCardData(int) for suits: (color-1)*10 + value - color, e.g. 201 gives
        // 10+1-2=9 and 309 gives 20+9-3=26.
        if (cbCardColor <= 3) {
            return (cbCardColor - 1) * 10 + cbCardValue - cbCardColor;
        }
        // Honors: value/3 + 27, e.g. 412 gives 30+4-4+1=31 and 418 gives 33. Card data outside the
        // shown codes gives an index outside 0-33.
        return (cbCardColor - 1) * 10 + cbCardValue / 3 - cbCardColor + 1;
    }

//切换手牌数据
    public static int[] SwitchToCardData(List<Integer> cardInhand) {
        // Builds the 34-slot count array from card data; repeated cards add up, e.g. [101, 101,
        // 400] gives slot 0 = 2 and slot 27 = 1. A code whose index falls outside 0-33 makes the
        // increment throw ArrayIndexOutOfBoundsException.
        int[] cardIndex = new int[34];
        for (int i = 0; i < cardIndex.length; i++) {
            cardIndex[i] = 0;
        }
        for (int i = 0; i < cardInhand.size(); i++) {
            int pos = SwitchToCardIndex(cardInhand.get(i));
            cardIndex[pos]++;
        }
        return cardIndex;
    }

//切换索引
    public static List<Integer> SwitchToCardIndex(int[] cardIndex) {
        // Expands counts into one card-data entry per copy, in index order, which is also
        // ascending card-data order (1xx, then 2xx, 3xx, then 400-418); the special-hand checks
        // below rely on the honors coming last.
        List<Integer> cardIndexList = new ArrayList<>();
        for (int i = 0; i < cardIndex.length; i++) {
            for (int j = 0; j < cardIndex[i]; j++) {
                int card = SwitchToCardData(i);
                cardIndexList.add(card);
            }
        }
        return cardIndexList;
    }
    
    /**
     * Adds a pattern entry to map or accumulates it, and returns the entry; a null map returns
     * null. If the type is already present only its value grows by the given value, so its score,
     * dahu flag and desc stay those of the first call for that type.
     */
    public static final WinCardType putWinCardType(Map<Integer, WinCardType> map, int type, int value, int score,
            boolean isDaHu, String desc) {
        if (map == null) {
            return null;
        }
        // A dahu entry first removes the entries keyed 1 and 2 from this map, so those types are
        // dropped when a dahu pattern is added after them; they can still be added later.
        if (isDaHu) {
            map.remove(1);
            map.remove(2);
        }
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
     * 是否为字一色
     */
    public static boolean IsZiYiSe(int[] hand_cards, int max_gui, List<OpCard> opCards) {
        // Meld entries with card 0 are skipped, so groups made only of gui do not break the
        // pattern; any suit card (below 400) in a meld fails at once.
        for (int i = 0; i < opCards.size(); i++) {
            OpCard op_card = opCards.get(i);
            if (op_card.card != 0 && op_card.card < 400) {
                return false;
            }
        }
        // Every held index is mapped back to card data and checked the same way; no melds and no
        // held cards gives true.
        for (int i = 0; i < hand_cards.length; i++) {
            int card = SwitchToCardData(i);
            int num = hand_cards[i];
            if (num > 0) {
                if (card < 400) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 是否为落地龙
     */
    public static boolean IsLuoDiLong(int[] hand_cards, int max_gui, List<OpCard> opCards) {
        // Collects the cards shown in declared melds: a type 1 meld contributes its card plus the
        // two values read from its opCard field, other types contribute only their card.
        List<Integer> addcards = new ArrayList<>();
        for (int j = 0; j < opCards.size(); j++) {
            if (opCards.get(j).type == 1) {

                addcards.add(opCards.get(j).card);
                addcards.add(opCards.get(j).opCard.getInt(0));
                addcards.add(opCards.get(j).opCard.getInt(1));
            } else {
                addcards.add(opCards.get(j).card);
            }
        }
        System.out.println(addcards);
        int wz = 0;
        int tz = 0;
        int lz = 0;
        // Each suit index counts toward its suit at most once, whether it is held or appears in a
        // meld, so a suit scores 9 only when all nine of its values are present across hand and
        // melds; extra copies do not add.
        for (int i = 0; i < hand_cards.length; i++) {
            int card = SwitchToCardData(i);
            int num = hand_cards[i];
            if (card < 400) {
                if (addcards.contains(card)) {
                    if (card < 200 && card > 100) {
                        wz++;
                    }
                    if (card < 300 && card > 200) {
                        tz++;
                    }
                    if (card < 400 && card > 300) {
                        lz++;
                    }
                } else if (num > 0) {
                    if (card < 200 && card > 100) {
                        wz++;
                    }
                    if (card < 300 && card > 200) {
                        tz++;
                    }
                    if (card < 400 && card > 300) {
                        lz++;
                    }
                }
            }
        }

        // E.g. held 101-105 and 109 plus a type 1 meld of 106 with 107 and 108 in its opCard gives
        // wz=9, so true.
        if (wz == 9 || tz == 9 || lz == 9) {
            return true;
        }
        return false;
    }
    /**
     * 是否为一条龙
     */
    public static boolean IsYiTiaoLong(int[] hand_cards, int max_gui, List<OpCard> opCards) {
        Global.logger.info(Arrays.toString(hand_cards));
        Global.info("yitialong");
        int wz = 0;
        int tz = 0;
        int lz = 0;
        // Counts distinct held values per suit from hand_cards alone; a suit with all nine present
        // gives true. Melds and max_gui do not enter this check, unlike IsLuoDiLong, which also
        // reads melds.
        for (int i = 0; i < hand_cards.length; i++) {
            int card = SwitchToCardData(i);
            int num = hand_cards[i];
            if (num > 0) {
                if (card < 200 && card > 100) {
                    wz++;
                }
                if (card < 300 && card > 200) {
                    tz++;
                }
                if (card < 400 && card > 300) {
                    lz++;
                }

            }
        }
        if (wz == 9 || tz == 9 || lz == 9) {
            return true;
        }
        return false;
    }
    /**
     * 是否为一条龙
     */
    public static boolean IsYiTiaoLong(TagAnalyseItem item) {
        System.out.println("item:");
        for (int i = 0; i < item.cbOpCard.size(); i++) {
            OpCard op_card = item.cbOpCard.get(i);
           System.out.println(op_card.card);
        }

        return false;
    }

    /**
     * 是否为字一色
     */
    public static boolean IsZiYiSe(TagAnalyseItem item) {
        // An eye of 0, which is how a gui-only eye is stored, is accepted; only a suit-card eye
        // fails.
        if (item.cbCardEye != 0) {
            int card = item.cbCardEye;
            if (card < 400) {
                return false;
            }
        }
        // Groups with card 0 are gui-only and keep the pattern; a group whose first card is a suit
        // card fails.
        for (int i = 0; i < item.cbOpCard.size(); i++) {
            OpCard op_card = item.cbOpCard.get(i);
            if (op_card.card != 0 && op_card.card < 400) {
                return false;
            }
        }
        return true;
    }
      /**
     * 是否为清一色
     */
    public static boolean IsQingYiSe(int[] hand_cards, int max_gui, List<OpCard> opCards) {
        // perColor holds the suit of the first card seen and stays -1 until then; every later suit
        // card must match it, and any honor (color 4) fails at once.
        int perColor = -1;
        for (int i = 0; i < opCards.size(); i++) {
            OpCard op_card = opCards.get(i);
            if (op_card.card != 0) {
                int color = op_card.card / 100;
                if (color >= 4) {
                    return false;
                }
                if (perColor == -1) {
                    perColor = color;
                } else {
                    if (perColor != color) {
                        return false;
                    }
                    perColor = color;
                }
            }

        }
        // Held cards are checked against the suit fixed by the melds, e.g. a declared 203 pung
        // with held 201-209 stays true, while one held 101 returns false. No melds and no cards
        // returns true.
        for (int i = 0; i < hand_cards.length; i++) {
            int card = SwitchToCardData(i);
            int num = hand_cards[i];
            if (num > 0) {
                int color = card / 100;
                if (color >= 4) {
                    return false;
                }
                if (perColor == -1) {
                    perColor = color;
                } else {
                    if (perColor != color) {
                        return false;
                    }
                    perColor = color;
                }
            }
        }
        return true;
    }

    /**
     * 是否为清一色
     */
    public static boolean IsQingYiSe(TagAnalyseItem item) {
        // Same rule over one split: the eye first, then each group; an eye or group of 0 is
        // skipped, so an all-gui split returns true.
        int perColor = -1;
        if (item.cbCardEye != 0) {
            int card = item.cbCardEye;
            int color = card / 100;
            if (color >= 4) {
                return false;
            }
            if (perColor == -1) {
                perColor = color;
            } else {
                if (perColor != color) {
                    return false;
                }
                perColor = color;
            }
        }
        for (int i = 0; i < item.cbOpCard.size(); i++) {
            OpCard op_card = item.cbOpCard.get(i);
            if (op_card.card != 0) {
                int color = op_card.card / 100;
                if (color >= 4) {
                    return false;
                }
                if (perColor == -1) {
                    perColor = color;
                } else {
                    if (perColor != color) {
                        return false;
                    }
                    perColor = color;
                }
            }
        }
        return true;
    }
    /**
     * 是否为混一色
     */
    public static boolean IsHunYiSe(int[] hand_cards, int max_gui, List<OpCard> opCards) {
        // hunyise records that an honor, or a meld with card 0, is present; suit cards must all
        // share one suit, as in IsQingYiSe, or the result is false.
        int perColor = -1;
        boolean hunyise = false;
        for (int i = 0; i < opCards.size(); i++) {
            OpCard op_card = opCards.get(i);
            if (op_card.card != 0) {
                int color = op_card.card / 100;
                if (op_card.card < 400) {
                    if (perColor == -1) {
                        perColor = color;
                    } else {
                        if (perColor != color) {
                            return false;
                        }
                        perColor = color;
                    }
                } else {
                    hunyise = true;
                }
            } else {
                hunyise = true;
            }
        }
        for (int i = 0; i < hand_cards.length; i++) {
            int card = SwitchToCardData(i);
            int num = hand_cards[i];
            if (num > 0) {
                int color = card / 100;
                if (card < 400) {
                    if (perColor == -1) {
                        perColor = color;
                    } else {
                        if (perColor != color) {
                            return false;
                        }
                        perColor = color;
                    }
                } else {
                    hunyise = true;
                }
            }
        }
        // Missing parts are supplied by gui: one if no honor was seen and one more if no suit card
        // was seen. E.g. only 2xx cards and max_gui 1 needs 1 gui, so true; with max_gui 0 it is
        // false.
        int need_gui = 0;
        if (hunyise == false) {
            need_gui++;
            hunyise = true;
        }
        if (perColor == -1) {
            need_gui++;
            perColor = 1;
        }
        if (need_gui > max_gui) {
            return false;
        }
        // Both parts are set by this point, so once need_gui fits and no suit conflict was found
        // the result is true.
        if (perColor != -1 && hunyise == true) {
            return true;
        }
        return false;
    }
      /**
     * 是否为混一色
     */
    public static boolean IsHunYiSe(TagAnalyseItem item) {
        // On a split, an honor eye or an eye of 0, and an honor group or a group of 0, supply the
        // honor part. At least one suit card is required, so an all-honor split gives false.
        int perColor = -1;
        boolean hunyise = false;
        if (item.cbCardEye != 0) {
            int card = item.cbCardEye;
            int color = card / 100;
            if (card < 400) {
                if (perColor == -1) {
                    perColor = color;
                } else {
                    if (perColor != color) {
                        return false;
                    }
                    perColor = color;
                }
            } else {
                hunyise = true;
            }
        } else {
            hunyise = true;
        }
        for (int i = 0; i < item.cbOpCard.size(); i++) {
            OpCard op_card = item.cbOpCard.get(i);
            if (op_card.card != 0) {
                int color = op_card.card / 100;
                if (op_card.card < 400) {
                    if (perColor == -1) {
                        perColor = color;
                    } else {
                        if (perColor != color) {
                            return false;
                        }
                        perColor = color;
                    }
                } else {
                    hunyise = true;
                }
            } else {
                hunyise = true;
            }
        }
        if (perColor != -1 && hunyise == true) {
            return true;
        }
        return false;
    }

    /**
     * 是否为十八罗汉
     */
    public static boolean IsShiBaLuoHan(TagAnalyseItem item) {
        // Counts groups of type 3 or 4; four or more gives true. The split itself only produces
        // types 1 and 2, so only declared melds copied into the item by get_hu_info can count.
        int count = 0;
        for (int i = 0; i < item.cbOpCard.size(); i++) {
            OpCard op_card = item.cbOpCard.get(i);
            if (op_card.type == 3 || op_card.type == 4) {
                count++;
            }
        }
        if (count >= 4) {
            return true;
        }
        return false;
    }
    /**
     * 是否为混幺九
     */
    public static boolean IsHuYaoJiu(TagAnalyseItem item) {
        // yaoKeZe turns true once a suit group of value 1 or 9, or a gui-only group of card 0, is
        // seen; honor groups are allowed but do not set it.
        boolean yaoKeZe = false;
        if (item.cbCardEye != 0) {
            // An honor eye or an eye of 0 passes; a suit eye must have value 1 or 9.
            if (item.cbCardEye < 400) {
                int value = item.cbCardEye % 100;
                if (value != 1 && value != 9) {
                    return false;
                }
            }
        }
        for (int i = 0; i < item.cbOpCard.size(); i++) {
            OpCard op_card = item.cbOpCard.get(i);
            // Any sequence (type 1) rules the pattern out.
            if (op_card.type == 1) {
                return false;
            } else {
                int card = op_card.card;
                if (card != 0) {
                    if (card < 400) {
                        int value = card % 100;
                        if (value != 1 && value != 9) {
                            return false;
                        }
                        yaoKeZe = true;
                    }
                } else {
                    yaoKeZe = true;
                }
            }
        }
        // E.g. eye 109 with pungs 101, 301, 400 and 403: 101 sets yaoKeZe, so true. A split with
        // only honor groups gives false.
        if (yaoKeZe == true) {
            return true;
        }
        return false;
    }
    
    /**
     * 是否为清幺九
     */
    public static boolean IsQingYaoJiu(TagAnalyseItem item) {
        // Unlike IsHuYaoJiu, honors fail here: the eye and every nonzero group card must be a suit
        // 1 or 9. An eye of 0 and groups of 0 pass, so a split with nothing to check returns true.
        if (item.cbCardEye != 0) {
            if (item.cbCardEye >= 400) {
                return false;
            }
            int value = item.cbCardEye % 100;
            if (value != 1 && value != 9) {
                return false;
            }
        }
        for (int i = 0; i < item.cbOpCard.size(); i++) {
            OpCard op_card = item.cbOpCard.get(i);
            // Sequences rule the pattern out even when made of terminal values.
            if (op_card.type == 1) {
                return false;
            } else {
                int card = op_card.card;
                if (card != 0) {
                    if (card >= 400) {
                        return false;
                    } else {
                        int value = card % 100;
                        if (value != 1 && value != 9) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
  
    /**
     * 是否为全风
     */
    public static boolean IsQuanFeng(TagAnalyseItem item) {
        // No sequences, and every group with a nonzero card must be an honor (400 or more); the
        // eye is not examined.
        for (int i = 0; i < item.cbOpCard.size(); i++) {
            OpCard op_card = item.cbOpCard.get(i);
            if (op_card.type == 1) {
                return false;
            } else {
                int card = op_card.card;
                if (card != 0) {
                    if (card < 400) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 是否为大/小三元
     *
     * @return 0 not , 1 da , 2 xiao
     */
    public static int IsDaXiaoSanYuan(TagAnalyseItem item) {
        // Tallies the three codes 412, 415 and 418: a group of one of them counts as a set in
        // mKeCount, and so does a gui-only group of card 0; an eye of one of them, or an eye of 0,
        // counts as the pair.
        byte mKeCount = 0;
        byte mDuiCount = 0;
        if (item.cbCardEye != 0) {
            if ((item.cbCardEye == 412) || (item.cbCardEye == 415) || (item.cbCardEye == 418)) {
                mDuiCount++;
            }
        } else {
            mDuiCount++;
        }
        for (int i = 0; i < item.cbOpCard.size(); i++) {
            OpCard op_card = item.cbOpCard.get(i);
            if (op_card.card != 0) {
                if ((op_card.card == 412) || (op_card.card == 415) || (op_card.card == 418)) {
                    mKeCount++;
                }
            } else {
                mKeCount++;
            }
        }
        // Exactly three sets returns 1; two sets plus the pair returns 2. E.g. pungs 412 and 415
        // with eye 418 give mKeCount 2 and mDuiCount 1, so 2.
        if (mKeCount == 3) {
            return 1;
        }
        if ((mKeCount == 2) && (mDuiCount == 1)) {
            return 2;
        }
        return 0;
    }
     /**
     * 是否为大/小四喜
     *
     * @return 0 not , 1 da , 2 xiao
     */
    public static int IsDaXiaoSiXi(TagAnalyseItem item) {
        // Same tally for 400, 403, 406 and 409, except that a group with card 0 is not counted as
        // a set here, while an eye of 0 still counts as the pair.
        int keCount = 0;
        int duiCount = 0;
        if (item.cbCardEye != 0) {
            if ((item.cbCardEye == 400) || (item.cbCardEye == 403) || (item.cbCardEye == 406) || (item.cbCardEye == 409)) {
                duiCount++;
            }
        } else {
            duiCount++;
        }
        for (int i = 0; i < item.cbOpCard.size(); i++) {
            OpCard op_card = item.cbOpCard.get(i);
            if (op_card.card != 0) {
                if ((op_card.card == 400) || (op_card.card == 403) || (op_card.card == 406) || (op_card.card == 409)) {
                    keCount++;
                }
            }
        }
        // Four or more sets return 1 before the pair is considered; three sets with the pair
        // return 2.
        if (keCount >= 4) {
            return 1;
        }
        if (keCount >= 3 && duiCount >= 1) {
            return 2;
        }
        return 0;
    }
    /**
     * 是否为全求人
     */
    public static boolean QuanQiuRen(List<OpCard> opCards) {
        if (opCards.size() != 4) {
            return false;
        }
        return false;
    }
    
    /**
     * 是否为七对
     *
     * @return -1 不是, 否则为龙的个数 (0 七小对, 1 龙夹背, 2 双龙夹背, 3 三龙夹背)
     */
    public static int IsQiXiaoDui(int[] hand_cards, int max_gui, List<OpCard> opCards) {
        // Seven pairs is checked only on an empty meld list; any declared meld returns -1.
        if (opCards.size() != 0) {
            return -1;
        }
        // mCountTmp counts pairs formed, mDaDuiNum counts four-of-a-kind (two pairs of one card),
        // need_gui counts gui spent, and curDuiNum counts plain pairs that two more gui could lift
        // to four.
        int mCountTmp = 0;
        int mDaDuiNum = 0;
        int need_gui = 0;
        int curDuiNum = 0;
        for (int i = 0; i < hand_cards.length; i++) {
            int card = SwitchToCardData(i);
            int num = hand_cards[i];
            // A single takes one gui to become a pair, which could later be lifted like any plain
            // pair.
            if (num == 1) {
                need_gui++;
                mCountTmp++;
                curDuiNum++;
                if (need_gui > max_gui) {
                    return -1;
                }
            } else if (num == 3) {
                need_gui++;
                mCountTmp += 2;
                mDaDuiNum++;
                if (need_gui > max_gui) {
                    return -1;
                }
            } else if (num == 2) {
                curDuiNum++;
                mCountTmp++;
            } else if (num == 4) {
                mCountTmp += 2;
                mDaDuiNum++;
            }
        }

        if (need_gui > max_gui) {
            return -1;
        }
        // Leftover gui are used two at a time, so an odd remainder fails.
        if ((max_gui - need_gui) % 2 != 0) {
            return -1;
        }
        // guiDuiNum is the number of gui pairs left. Each first lifts a plain pair to four, adding
        // one pair and one four-of-a-kind; any that remain pair up among themselves, two gui pairs
        // making another four-of-a-kind.
        int guiDuiNum = (max_gui - need_gui) / 2;
        if (curDuiNum <= guiDuiNum) {
            mCountTmp += curDuiNum;
            mDaDuiNum += curDuiNum;
            mDaDuiNum += (guiDuiNum - curDuiNum) / 2;
            mCountTmp += guiDuiNum - curDuiNum;
        } else {
            // Too few gui pairs: each one lifts a single plain pair.
            mCountTmp += guiDuiNum;
            mDaDuiNum += guiDuiNum;
        }
        // E.g. counts 1,2,2,2,2,2 with 3 gui: need_gui 1, mCountTmp 6, curDuiNum 6, guiDuiNum 1,
        // so mCountTmp becomes 7 and the result is 1. Counts 4,2,2,2,2,2 with no gui give 2+5=7
        // pairs and also 1.
        if (mCountTmp == 7) {
            return mDaDuiNum;
        }
        return -1;
    }

    /**
     * 是否为十三幺胡牌
     */
    public static boolean ThirteenOne(int[] hand_cards, int max_gui, List<OpCard> opCards) {
        // Any declared meld rules this hand out.
        if (opCards.size() > 0) {
            return false;
        }
        // The thirteen indices are the 1 and 9 of each suit (0, 8, 9, 17, 18, 26) and the seven
        // honors (27-33).
        List<Integer> tempList = new ArrayList<>();
        tempList.add(0);
        tempList.add(8);
        tempList.add(9);
        tempList.add(17);
        tempList.add(18);
        tempList.add(26);
        tempList.add(27);
        tempList.add(28);
        tempList.add(29);
        tempList.add(30);
        tempList.add(31);
        tempList.add(32);
        tempList.add(33);
        int jiangnum = 0;
        int need_gui = 0;
        // Each listed card should be held once: a missing one costs a gui, two copies make the
        // pair (a second pair fails), and three or more copies fail.
        for (int i = 0; i < tempList.size(); i++) {
            int index = tempList.get(i);
            int card_num = hand_cards[index];
            if (card_num == 1) {
                continue;
            } else if (card_num == 0) {
                need_gui++;
                if (need_gui > max_gui) {
                    return false;
                }
            } else if (card_num == 2) {
                jiangnum++;
                if (jiangnum >= 2) {
                    return false;
                }
            } else {
                return false;
            }
        }
        // With no natural pair one more gui forms it, e.g. twelve listed cards once, one missing
        // and 2 gui: need_gui reaches 2, so true with max_gui 2 and false with 1.
        if (jiangnum == 0) {
            need_gui++;
            jiangnum++;
            if (need_gui > max_gui) {
                return false;
            }
        }
        if (jiangnum == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 胡牌分析
     */
    public static boolean AnalyseChiHuCard(Map<Integer, WinCardType> curMap, ITObject config, int[] hand_cards, int gui_num, List<OpCard> opCards, List<TagAnalyseItem> tagAnalyseItemList) {
        // Fills tagAnalyseItemList with every eye-plus-groups split of the hand; the per-split
        // loop further down reads that list.
        get_hu_info(hand_cards, gui_num, opCards, tagAnalyseItemList);
        System.out.println("AnalyseChiHuCard_bak");
        Global.info("AnalyseChiHuCard_jefe");

        List<Integer> wChiHuKind = new ArrayList<>();
        // One candidate map per way of winning: seven pairs first, then each special hand, then
        // each split; only one map survives the selection at the end.
        List<Map<Integer, WinCardType>> tempLaiziMapList = new ArrayList<Map<Integer, WinCardType>>();
        //七对
        int kindDuiZi = 0;
        // -1 means no seven pairs; otherwise the count of four-of-a-kind picks one of the four
        // seven-pairs types.
        int DaDuiNum = IsQiXiaoDui(hand_cards, gui_num, opCards);
        if (DaDuiNum >= 0) {
            HashMap<Integer, WinCardType> map = new HashMap<Integer, WinCardType>();
            tempLaiziMapList.add(map);
            if (DaDuiNum == 3) {
                kindDuiZi = WinCardType.SANLONGJIABEI;  //三龙夹背
                wChiHuKind.add(kindDuiZi);
                putWinCardType(map, kindDuiZi, 1, WinCardType.SANLONGJIABEI_SCORE, false, "三龙夹背");
            } else if (DaDuiNum == 2) {
                kindDuiZi = WinCardType.SHUANGLONGJIABEI;  //双龙夹背
                wChiHuKind.add(kindDuiZi);
                putWinCardType(map, kindDuiZi, 1, WinCardType.SHUANGLONGJIABEI_SCORE, false, "双龙夹背");
            } else if (DaDuiNum == 1) {
                kindDuiZi = WinCardType.LONGJIABEI;  //龙夹背
                wChiHuKind.add(kindDuiZi);
                putWinCardType(map, kindDuiZi, 1, WinCardType.LONGJIABEI_SCORE, false, "龙夹背");
            } else {
                kindDuiZi = WinCardType.QIXIAODUI;
                wChiHuKind.add(kindDuiZi);
                putWinCardType(map, kindDuiZi, 1, WinCardType.QIXIAODUI_SCORE, false, "七小对");
            }
            boolean qing_se = false;
            // Seven pairs produces no split, so the color checks run on the raw counts. They pass
            // the dahu flag, so putWinCardType first drops entries keyed 1 and 2 from this map.
            if (IsQingYiSe(hand_cards, gui_num, opCards) == true) {
                wChiHuKind.add(WinCardType.QINGYISE);
                putWinCardType(map, WinCardType.QINGYISE, 1, WinCardType.QINGYISE_SCORE, true, "清一色");
                qing_se = true;
            }
            if (IsZiYiSe(hand_cards, gui_num, opCards) == true) {
                wChiHuKind.add(WinCardType.ZI_YI_SE);
                putWinCardType(map, WinCardType.ZI_YI_SE, 1, WinCardType.ZI_YI_SE_SCORE, true, "字一色");
                qing_se = true;
            }
            // Hun yi se is tried only when neither qing yi se nor zi yi se matched.
            if (qing_se == false) {
                if (IsHunYiSe(hand_cards, gui_num, opCards) == true) {
                    wChiHuKind.add(WinCardType.HUN_YI_SE);
                    putWinCardType(map, WinCardType.HUN_YI_SE, 1, WinCardType.HUN_YI_SE_SCORE, true, "混一色");
                }
            }

        }
        // Each pattern gets its own map. IsQiXingYiBanGao excludes the IsQiXing and IsYiBanGao
        // maps, and IsLanPai counts only when none of the three holds. All four need a hand with no
        // declared meld, as 七对 and 十三幺 do.
        boolean qxybg = opCards.size() == 0 && IsQiXingYiBanGao(hand_cards);
        //七星一般高
        if (qxybg) {
            HashMap<Integer, WinCardType> map = new HashMap<Integer, WinCardType>();
            tempLaiziMapList.add(map);
            wChiHuKind.add(WinCardType.QIXINGYIBANGAO);
            putWinCardType(map, WinCardType.QIXINGYIBANGAO, 1, WinCardType.QIXINGYIBANGAO_SCORE, false, "七星一般高");
        }
        boolean qx = opCards.size() == 0 && IsQiXing(hand_cards);
        //七星
        if (qx && !qxybg) {
            HashMap<Integer, WinCardType> map = new HashMap<Integer, WinCardType>();
            tempLaiziMapList.add(map);
            wChiHuKind.add(WinCardType.QIXING);
            putWinCardType(map, WinCardType.QIXING, 1, WinCardType.QIXING_SCORE, false, "七星");
        }

        boolean ybg = opCards.size() == 0 && IsYiBanGao(hand_cards);
        //一般高
        if (ybg && !qxybg) {
            HashMap<Integer, WinCardType> map = new HashMap<Integer, WinCardType>();
            tempLaiziMapList.add(map);
            wChiHuKind.add(WinCardType.YIBANGAO);
            putWinCardType(map, WinCardType.YIBANGAO, 1, WinCardType.YIBANGAO_SCORE, false, "一般高");
        }
        boolean lanpai = opCards.size() == 0 && IsLanPai(hand_cards);
        if (lanpai && !qxybg && !qx && !ybg) {
            HashMap<Integer, WinCardType> map = new HashMap<Integer, WinCardType>();
            tempLaiziMapList.add(map);
            wChiHuKind.add(WinCardType.LANPAI);
            putWinCardType(map, WinCardType.LANPAI, 1, WinCardType.LANPAI_SCORE, false, "烂牌");
        }
        System.out.println("tag:");
        System.out.println(tagAnalyseItemList);
        // One map per split, added even if no pattern matches it.
        for (int i = 0; i < tagAnalyseItemList.size(); i++) {
            HashMap<Integer, WinCardType> map = new HashMap<Integer, WinCardType>();
            tempLaiziMapList.add(map);
            int lianCardNum = 0;
            int pengCardNum = 0;
            int lianOrPengNum = 0;
            TagAnalyseItem pAnalyseItem = tagAnalyseItemList.get(i);
            // Groups of types 2 to 5 whose card is 0, or whose card2 and card3 are both 0, go to
            // lianOrPengNum; others go to pengCardNum, including a pair plus gui (card, card, 0)
            // and declared melds, which get_hu_info copies with card in all three slots. Type 1
            // groups are sequences.
            for (int j = 0; j < pAnalyseItem.cbOpCard.size(); j++) {
                OpCard opCard = pAnalyseItem.cbOpCard.get(j);
                if (opCard.type == 2 || opCard.type == 3 || opCard.type == 4 || opCard.type == 5) {
                    if (opCard.card == 0) {
                        lianOrPengNum++;
                    } else if (opCard.card != 0 && opCard.card2 == 0 && opCard.card3 == 0) {
                        lianOrPengNum++;
                    } else {
                        pengCardNum++;
                    }
                }
                if (opCard.type == 1) {
                    lianCardNum++;
                }
            }
            System.out.println(pengCardNum);
            // Four such groups, or the isPengPengHu flag set by get_hu_info, gives the all-pungs
            // pattern.
            if (pengCardNum + lianOrPengNum == 4 || pAnalyseItem.isPengPengHu) {
                wChiHuKind.add(WinCardType.DADUIZI);
                putWinCardType(map, WinCardType.DADUIZI, 1, WinCardType.DADUIZI_SCORE, false, "碰碰胡");
            }
            boolean qing_se = false;
            // Here qing yi se and zi yi se are added without the dahu flag, unlike in the
            // seven-pairs map; hun yi se still passes true.
            if (IsQingYiSe(pAnalyseItem)) {
                wChiHuKind.add(WinCardType.QINGYISE);
                putWinCardType(map, WinCardType.QINGYISE, 1, WinCardType.QINGYISE_SCORE, false, "清一色");
                qing_se = true;
            }
            if (IsZiYiSe(pAnalyseItem)) {
                wChiHuKind.add(WinCardType.ZI_YI_SE);
                putWinCardType(map, WinCardType.ZI_YI_SE, 1, WinCardType.ZI_YI_SE_SCORE, false, "字一色");
                qing_se = true;
            }
            if (qing_se == false) {
                if (IsHunYiSe(pAnalyseItem) == true) {
                    wChiHuKind.add(WinCardType.HUN_YI_SE);
                    putWinCardType(map, WinCardType.HUN_YI_SE, 1, WinCardType.HUN_YI_SE_SCORE, true, "混一色");
                }
            }
            // The long-run checks read the whole hand and the declared melds, not the split, so
            // every split gets the same answer; 0 is passed as the gui count.
            boolean yitiaolong = IsYiTiaoLong(hand_cards, 0, opCards);
            if (yitiaolong) {
                wChiHuKind.add(WinCardType.YI_TIAO_LONG);
                putWinCardType(map, WinCardType.YI_TIAO_LONG, 1, WinCardType.YI_TIAO_LONG_SCORE, false, "一条龙");
            }
            boolean luodilong = IsLuoDiLong(hand_cards, 0, opCards);
            // Luo di long is recorded only when the run is not already complete in hand alone.
            if (luodilong && !yitiaolong) {
                wChiHuKind.add(WinCardType.LUO_DI_LONG);
                putWinCardType(map, WinCardType.LUO_DI_LONG, 1, WinCardType.LUO_DI_LONG_SCORE, false, "落地龙");
            }
        }
        System.out.println("laizi:" + tempLaiziMapList);
        // Keeps the map with the largest sum of entry scores; ties keep the earliest, so the
        // seven-pairs map wins ties over special hands, which win over splits, and when every sum
        // is 0 the first map is chosen.
        if (tempLaiziMapList.size() > 0) {
            int maxValue = 0;
            int maxIndex = 0;
            for (int listIndex = 0; listIndex < tempLaiziMapList.size(); listIndex++) {
                Map<Integer, WinCardType> tempLaiziMap = tempLaiziMapList.get(listIndex);
                int maxType = 0;
                int maxScore = 0;
                List<Integer> typeList = new ArrayList<Integer>();
                for (Map.Entry<Integer, WinCardType> entry : tempLaiziMap.entrySet()) {
                    WinCardType cardType = entry.getValue();
                    int type = cardType.type;
                    if (cardType.IsDaHu()) {
                        typeList.add(type);
                    }
                }
                if (maxType > 0) {
                    for (int i = 0; i < typeList.size(); i++) {
                        int type = typeList.get(i);
                        if (type != maxType) {
                            tempLaiziMap.remove(type);
                        }
                    }
                }
                // Only the score fields are summed; value, the repeat count kept by
                // putWinCardType, is not multiplied in.
                int value = 0;
                for (Map.Entry<Integer, WinCardType> entry : tempLaiziMap.entrySet()) {
                    WinCardType cardType = entry.getValue();
                    value += cardType.score;
                }
                if (value > maxValue) {
                    maxValue = value;
                    maxIndex = listIndex;
                }
            }
            Map<Integer, WinCardType> tempLaiziMap = tempLaiziMapList.get(maxIndex);
            // Copies the chosen entries into the caller's map, replacing any entry of the same
            // type. true is returned whenever any candidate exists, even if the chosen map is
            // empty, e.g. a plain split with no pattern.
            curMap.putAll(tempLaiziMap);
            return true;
        }
        // No seven pairs, no special hand and no split means the hand does not win.
        return false;
    }

    /**
     * main function to gethuinfo.
     */
    public static boolean get_hu_info(int[] hand_cards, int gui_num, List<OpCard> opCards, List<TagAnalyseItem> tagAnalyseItemList) {
        //0-8   wan
        //9-17  bing
        //18-26 tiao
        //27-33 zi
        int[] cards = new int[34];
        // Works on a copy of the first 34 counts, so hand_cards is only read here; hand_cards
        // needs at least 34 slots or arraycopy throws.
        System.arraycopy(hand_cards, 0, cards, 0, 34);
        // eye_tbl lists the eye candidates to try: card indices, plus at most one empty index that
        // stands for an eye made of two gui.
        int[] eye_tbl = new int[34];//eye table
        int eye_num = 0;
        int empty = -1;
        for (int i = 0; i < 34; i++) {
            // min and max bound the 9-slot block of index i so neighbours are looked up only
            // within one suit; for honors (27-33) max would be 35 and is clamped to 33.
            int min = (i / 9) * 9;
            int max = min + 8;
            if (max == 35) {
                max = 33;
            }
            // A single with no card within two places on either side cannot join a sequence, so it
            // becomes the only eye tried: earlier candidates are overwritten and the no-eye option
            // is cleared. E.g. a single at index 7 with 5, 6 and 8 empty is forced, since 9 lies
            // in the next block.
            if ((cards[i] == 1)
                    && ((i - 2 < min) || (cards[i - 2] == 0))
                    && ((i - 1 < min) || (cards[i - 1] == 0))
                    && ((i + 1 > max) || (cards[i + 1] == 0))
                    && ((i + 2 > max) || (cards[i + 2] == 0))) {
                if (gui_num < 0) {
                    return false;
                }
                eye_num = 1;
                eye_tbl[0] = i;
                empty = -1;
                break;
            }
            // Remembers the first empty index as the marker for the no-eye case.
            if ((empty == -1) && (cards[i] == 0)) {
                empty = i;
            }
            // Any held card that can reach a pair with the gui available is a candidate, e.g. a
            // single when gui_num is at least 1, or any count of 2 or more.
            if ((cards[i] > 0) && (cards[i] + gui_num >= 2)) {
                eye_tbl[eye_num++] = i;
            }
        }
        if (empty >= 0) {
            eye_tbl[eye_num++] = empty;
        }
        // if put a eye, foreach_eye
        boolean hu = false;
        // Per-color cache shared by every eye tried: slot c holds need_gui+1 for color c, 0
        // meaning not yet computed, and cache_item holds the groups found, so colors that do not
        // contain the eye are split once and replayed.
        int[] cache = {0, 0, 0, 0};// spec eye, that resume array, for reduce recaculate.
        TagAnalyseItem[] cache_item = {null, null, null, null};// spec eye, that resume array, for reduce recaculate.
        for (int i = 0; i < eye_num; i++) {
            int eye = eye_tbl[i];

            // No-eye try: two gui form the eye, leaving gui_num-2 for groups; with fewer than 2
            // gui that budget is negative and foreach_eye fails after its first color. Color 1000
            // matches none, so every color may use the cache.
            if (eye == empty) {
                // has no eye
                TagAnalyseItem tagItem = new TagAnalyseItem();
                tagItem.cbCardEye = 0;
                tagItem.cbCardEye2 = 0;
                hu = foreach_eye(cards, gui_num - 2, gui_num, 1000, cache, tagItem, cache_item);
                if (hu) {
                    boolean isPengPengHu = true;
                    // On success the declared melds are appended to the split with card repeated
                    // in all three slots; any declared sequence rules out the all-pungs flag.
                    for (int j = 0; j < opCards.size(); j++) {
                        OpCard op_card;
                        OpCard src_card = opCards.get(j);
                        if (src_card.type == 1) {
                            isPengPengHu = false;
                        }
                        op_card = new OpCard(src_card.type, src_card.card, src_card.card, src_card.card);
                        tagItem.cbOpCard.add(op_card);
                    }
                    // The all-pungs check then runs on the counts left after the eye, with the gui
                    // left after the eye.
                    if (isPengPengHu) {
                        tagItem.isPengPengHu = isPengPengHu(cards, gui_num - 2);
                    }
                    tagAnalyseItemList.add(tagItem);
                    continue;
                }
                continue;
            }
            // n is kept so the slot can be restored after this try.
            int n = cards[eye];
            // A single eye takes one gui: the slot is emptied, cbCardEye2 stays 0 and the group
            // budget is gui_num-1.
            if (n == 1) {
                cards[eye] = 0;
                TagAnalyseItem tagItem = new TagAnalyseItem();
                tagItem.cbCardEye = SwitchToCardData(eye);
                tagItem.cbCardEye2 = 0;
                // eye/9 is the eye's color (0-2 suits, 3 honors); foreach_eye splits that color
                // afresh instead of using the cache, because its counts changed.
                hu = foreach_eye(cards, gui_num - 1, gui_num, eye / 9, cache, tagItem, cache_item);
                if (hu) {
                    boolean isPengPengHu = true;
                    for (int j = 0; j < opCards.size(); j++) {
                        OpCard op_card;
                        OpCard src_card = opCards.get(j);
                        if (src_card.type == 1) {
                            isPengPengHu = false;
                        }
                        op_card = new OpCard(src_card.type, src_card.card, src_card.card, src_card.card);
                        tagItem.cbOpCard.add(op_card);
                    }
                    if (isPengPengHu) {
                        tagItem.isPengPengHu = isPengPengHu(cards, gui_num - 1);
                    }
                    tagAnalyseItemList.add(tagItem);
                }
            } else {
                // Two or more copies: two form the eye and every gui stays available for groups.
                cards[eye] -= 2;
                TagAnalyseItem tagItem = new TagAnalyseItem();
                tagItem.cbCardEye = SwitchToCardData(eye);
                tagItem.cbCardEye2 = SwitchToCardData(eye);
                hu = foreach_eye(cards, gui_num, gui_num, eye / 9, cache, tagItem, cache_item);
                if (hu) {
                    boolean isPengPengHu = true;
                    for (int j = 0; j < opCards.size(); j++) {
                        OpCard op_card;
                        OpCard src_card = opCards.get(j);
                        if (src_card.type == 1) {
                            isPengPengHu = false;
                        }
                        op_card = new OpCard(src_card.type, src_card.card, src_card.card, src_card.card);
                        tagItem.cbOpCard.add(op_card);
                    }
                    if (isPengPengHu) {
                        tagItem.isPengPengHu = isPengPengHu(cards, gui_num);
                    }
                    tagAnalyseItemList.add(tagItem);
                }
            }
            // Restoring the slot keeps cards equal to hand_cards for the next candidate, which the
            // cached colors depend on.
            cards[eye] = n;// resume it.
        }
        // Succeeds when the list holds at least one split, including any already in it on entry.
        if (tagAnalyseItemList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否为烂牌
     */
    public static boolean IsLanPai(int[] cards) {
        // Expands the counts to card data and counts copies; any repeated card rules the hand out.
        List<Integer> list = SwitchToCardIndex(cards);
        Map<Integer, Integer> tempCardList = new HashMap<>();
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
        ArrayList<Integer> wangzicard = new ArrayList<>();
        ArrayList<Integer> tongzicard = new ArrayList<>();
        ArrayList<Integer> tiaozicard = new ArrayList<>();
        ArrayList<Integer> checkmen = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
            int card = entry.getKey();
            int num = entry.getValue();
            if (num > 1) {
                return false;
            } else {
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
        }
        // At most three cards of any one suit.
        if (wangzi > 3 || tongzi > 3 || tiaozi > 3) {
            return false;
        }
        if (wangzicard.size() > 0) {
            // checkmen gets the suit's first card value folded into 1 to 3 (1,4,7 give 1; 2,5,8
            // give 2; 3,6,9 give 3), e.g. 108 gives 8-6=2.
            checkmen.add((wangzicard.get(0) % 100) > 6 ? (wangzicard.get(0) % 100 - 6) : ((wangzicard.get(0) % 100) > 3 ? (wangzicard.get(0) % 100 - 3) : (wangzicard.get(0) % 100)));
            // Three cards of a suit must be v, v+3, v+6 with v at most 3, e.g. 102, 105, 108; two
            // cards must differ by 3 or 6, compared in the order the map yielded them.
            if (wangzicard.size() == 3) {
                if ((wangzicard.get(0) % 100) > 3) {
                    return false;
                } else if ((wangzicard.get(0) + 3 != wangzicard.get(1)) || wangzicard.get(1) + 3 != wangzicard.get(2)) {  //判断w卡索引
                    return false;
                }
            } else if (wangzicard.size() == 2) {
                if (wangzicard.get(0) + 3 != wangzicard.get(1) && wangzicard.get(0) + 6 != wangzicard.get(1)) {
                    return false;
                }
            }
        }
        if (tongzicard.size() > 0) {
            checkmen.add((tongzicard.get(0) % 100) > 6 ? (tongzicard.get(0) % 100 - 6) : ((tongzicard.get(0) % 100) > 3 ? (tongzicard.get(0) % 100 - 3) : (tongzicard.get(0) % 100)));
            if (tongzicard.size() == 3) {
                if ((tongzicard.get(0) % 100) > 3) {
                    return false;
                } else if ((tongzicard.get(0) + 3 != tongzicard.get(1)) || (tongzicard.get(1) + 3 != tongzicard.get(2))) {
                    return false;
                }
            } else if (tongzicard.size() == 2) {
                if (tongzicard.get(0) + 3 != tongzicard.get(1) && tongzicard.get(0) + 6 != tongzicard.get(1)) {
                    return false;
                }
            }
        }

        if (tiaozicard.size() > 0) {
            checkmen.add((tiaozicard.get(0) % 100) > 6 ? (tiaozicard.get(0) % 100 - 6) : ((tiaozicard.get(0) % 100) > 3 ? (tiaozicard.get(0) % 100 - 3) : (tiaozicard.get(0) % 100)));
            if (tiaozicard.size() == 3) {
                if ((tiaozicard.get(0) % 100) > 3) {
                    return false;
                } else if ((tiaozicard.get(0) + 3 != tiaozicard.get(1)) || tiaozicard.get(1) + 3 != tiaozicard.get(2)) {
                    return false;
                }
            } else if (tiaozicard.size() == 2) {
                if (tiaozicard.get(0) + 3 != tiaozicard.get(1) && tiaozicard.get(0) + 6 != tiaozicard.get(1)) {
                    return false;
                }
            }
        }
        // For this pattern the folded values are only printed, so different suits may follow
        // different steps.
        List<Integer> uniqueList = new ArrayList<Integer>(new HashSet<Integer>(checkmen));
        System.out.println("cm:"+uniqueList.size());
        List<Integer> tempList = new ArrayList<>();
        Collections.sort(list); //对List进行排序
        tempList.add(400);
        tempList.add(403);
        tempList.add(406);
        tempList.add(409);
        tempList.add(412);
        tempList.add(415);
        tempList.add(418);
        // list is ascending and suit cards come first, so the tail after the suit-card count holds
        // the honors.
        List<Integer> ziList = list.subList(wangzicard.size() + tongzicard.size() + tiaozicard.size(), list.size());

        int jiangnum = 0;
        // At least five distinct honors are required.
        if (ziList.size() < 5) {
            return false;
        }
        // Each remaining card must be one of the seven honor codes; repeats were already rejected
        // above.
        for (int i = 0; i < ziList.size(); i++) {
            int index = ziList.get(i);
            jiangnum = Collections.frequency(tempList, index);
            if (jiangnum != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Applies the same suit and honor checks as IsLanPai, plus one rule: every suit present must
     * use the same fold, all 1-4-7, all 2-5-8 or all 3-6-9.
     */
    public static boolean IsYiBanGao(int[] cards) {
        List<Integer> list = SwitchToCardIndex(cards);
        Map<Integer, Integer> tempCardList = new HashMap<>();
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
        ArrayList<Integer> wangzicard = new ArrayList<>();
        ArrayList<Integer> tongzicard = new ArrayList<>();
        ArrayList<Integer> tiaozicard = new ArrayList<>();
        ArrayList<Integer> checkmen = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
            int card = entry.getKey();
            int num = entry.getValue();
            if (num > 1) {
                return false;
            } else {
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
        }
        if (wangzi > 3 || tongzi > 3 || tiaozi > 3) {
            return false;
        }
        if (wangzicard.size() > 0) {
            checkmen.add((wangzicard.get(0) % 100) > 6 ? (wangzicard.get(0) % 100 - 6) : ((wangzicard.get(0) % 100) > 3 ? (wangzicard.get(0) % 100 - 3) : (wangzicard.get(0) % 100)));
            if (wangzicard.size() == 3) {
                if ((wangzicard.get(0) % 100) > 3) {
                    return false;
                } else if ((wangzicard.get(0) + 3 != wangzicard.get(1)) || wangzicard.get(1) + 3 != wangzicard.get(2)) {  //判断w卡索引
                    return false;
                }
            } else if (wangzicard.size() == 2) {
                if (wangzicard.get(0) + 3 != wangzicard.get(1) && wangzicard.get(0) + 6 != wangzicard.get(1)) {
                    return false;
                }
            }
        }
        if (tongzicard.size() > 0) {
            checkmen.add((tongzicard.get(0) % 100) > 6 ? (tongzicard.get(0) % 100 - 6) : ((tongzicard.get(0) % 100) > 3 ? (tongzicard.get(0) % 100 - 3) : (tongzicard.get(0) % 100)));
            if (tongzicard.size() == 3) {
                if ((tongzicard.get(0) % 100) > 3) {
                    return false;
                } else if ((tongzicard.get(0) + 3 != tongzicard.get(1)) || (tongzicard.get(1) + 3 != tongzicard.get(2))) {
                    return false;
                }
            } else if (tongzicard.size() == 2) {
                if (tongzicard.get(0) + 3 != tongzicard.get(1) && tongzicard.get(0) + 6 != tongzicard.get(1)) {
                    return false;
                }
            }
        }

        if (tiaozicard.size() > 0) {
            checkmen.add((tiaozicard.get(0) % 100) > 6 ? (tiaozicard.get(0) % 100 - 6) : ((tiaozicard.get(0) % 100) > 3 ? (tiaozicard.get(0) % 100 - 3) : (tiaozicard.get(0) % 100)));
            if (tiaozicard.size() == 3) {
                if ((tiaozicard.get(0) % 100) > 3) {
                    return false;
                } else if ((tiaozicard.get(0) + 3 != tiaozicard.get(1)) || tiaozicard.get(1) + 3 != tiaozicard.get(2)) {
                    return false;
                }
            } else if (tiaozicard.size() == 2) {
                if (tiaozicard.get(0) + 3 != tiaozicard.get(1) && tiaozicard.get(0) + 6 != tiaozicard.get(1)) {
                    return false;
                }
            }
        }

        List<Integer> uniqueList = new ArrayList<Integer>(new HashSet<Integer>(checkmen));
        // E.g. 101, 104 and 204, 207 both fold to 1 and are accepted; 101 and 202 fold to 1 and 2
        // and are rejected. A hand with no suit cards passes this test.
        if (uniqueList.size() > 1) {
            return false;
        }
        List<Integer> tempList = new ArrayList<>();
        Collections.sort(list); //对List进行排序
        tempList.add(400);
        tempList.add(403);
        tempList.add(406);
        tempList.add(409);
        tempList.add(412);
        tempList.add(415);
        tempList.add(418);
        List<Integer> ziList = list.subList(wangzicard.size() + tongzicard.size() + tiaozicard.size(), list.size());

        int jiangnum = 0;
        if (ziList.size() < 5) {
            return false;
        }
        for (int i = 0; i < ziList.size(); i++) {
            int index = ziList.get(i);
            jiangnum = Collections.frequency(tempList, index);
            if (jiangnum != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 七星
     */
    public static boolean IsQiXing(int[] cards) {
        // Same suit checks as IsLanPai, without the fold test, but all seven honors must be held
        // once each.
        List<Integer> list = SwitchToCardIndex(cards);
        Map<Integer, Integer> tempCardList = new HashMap<>();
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
        ArrayList<Integer> wangzicard = new ArrayList<>();
        ArrayList<Integer> tongzicard = new ArrayList<>();
        ArrayList<Integer> tiaozicard = new ArrayList<>();
        ArrayList<Integer> checkmen = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
            int card = entry.getKey();
            int num = entry.getValue();
            if (num > 1) {
                return false;
            } else {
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
        }
        if (wangzi > 3 || tongzi > 3 || tiaozi > 3) {
            return false;
        }
        System.out.println(wangzicard);
        if (wangzicard.size() > 0) {
            checkmen.add((wangzicard.get(0) % 100) > 6 ? (wangzicard.get(0) % 100 - 6) : ((wangzicard.get(0) % 100) > 3 ? (wangzicard.get(0) % 100 - 3) : (wangzicard.get(0) % 100)));
            if (wangzicard.size() == 3) {
                if ((wangzicard.get(0) % 100) > 3) {
                    return false;
                } else if ((wangzicard.get(0) + 3 != wangzicard.get(1)) || wangzicard.get(1) + 3 != wangzicard.get(2)) {  //判断w卡索引
                    return false;
                }
            } else if (wangzicard.size() == 2) {
                if (wangzicard.get(0) + 3 != wangzicard.get(1) && wangzicard.get(0) + 6 != wangzicard.get(1)) {
                    return false;
                }
            }
        }
        if (tongzicard.size() > 0) {
            checkmen.add((tongzicard.get(0) % 100) > 6 ? (tongzicard.get(0) % 100 - 6) : ((tongzicard.get(0) % 100) > 3 ? (tongzicard.get(0) % 100 - 3) : (tongzicard.get(0) % 100)));
            if (tongzicard.size() == 3) {
                if ((tongzicard.get(0) % 100) > 3) {
                    return false;
                } else if ((tongzicard.get(0) + 3 != tongzicard.get(1)) || (tongzicard.get(1) + 3 != tongzicard.get(2))) {
                    return false;
                }
            } else if (tongzicard.size() == 2) {
                if (tongzicard.get(0) + 3 != tongzicard.get(1) && tongzicard.get(0) + 6 != tongzicard.get(1)) {
                    return false;
                }
            }
        }

        if (tiaozicard.size() > 0) {
            checkmen.add((tiaozicard.get(0) % 100) > 6 ? (tiaozicard.get(0) % 100 - 6) : ((tiaozicard.get(0) % 100) > 3 ? (tiaozicard.get(0) % 100 - 3) : (tiaozicard.get(0) % 100)));
            if (tiaozicard.size() == 3) {
                if ((tiaozicard.get(0) % 100) > 3) {
                    return false;
                } else if ((tiaozicard.get(0) + 3 != tiaozicard.get(1)) || tiaozicard.get(1) + 3 != tiaozicard.get(2)) {
                    return false;
                }
            } else if (tiaozicard.size() == 2) {
                if (tiaozicard.get(0) + 3 != tiaozicard.get(1) && tiaozicard.get(0) + 6 != tiaozicard.get(1)) {
                    return false;
                }
            }
        }

        List<Integer> uniqueList = new ArrayList<Integer>(new HashSet<Integer>(checkmen));

        List<Integer> tempList = new ArrayList<>();
        Collections.sort(list); //对List进行排序
        tempList.add(400);
        tempList.add(403);
        tempList.add(406);
        tempList.add(409);
        tempList.add(412);
        tempList.add(415);
        tempList.add(418);
        List<Integer> ziList = list.subList(wangzicard.size() + tongzicard.size() + tiaozicard.size(), list.size());

        int jiangnum = 0;
        // Seven distinct honors are required, one of each code.
        if (ziList.size() < 7) {
            return false;
        }
        System.out.println(ziList.size());
        for (int i = 0; i < ziList.size(); i++) {
            int index = ziList.get(i);
            jiangnum = Collections.frequency(tempList, index);
            if (jiangnum != 1) {
                return false;
            }
        }
        return true;
    }
     /**
     * 七星一般高
     */
    public static boolean IsQiXingYiBanGao(int[] cards) {
        // Combines IsQiXing's seven honors with IsYiBanGao's single fold.
        List<Integer> list = SwitchToCardIndex(cards);
        Map<Integer, Integer> tempCardList = new HashMap<>();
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
        ArrayList<Integer> wangzicard = new ArrayList<>();
        ArrayList<Integer> tongzicard = new ArrayList<>();
        ArrayList<Integer> tiaozicard = new ArrayList<>();
        ArrayList<Integer> checkmen = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : tempCardList.entrySet()) {
            int card = entry.getKey();
            int num = entry.getValue();
            if (num > 1) {
                return false;
            } else {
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
        }
        if (wangzi > 3 || tongzi > 3 || tiaozi > 3) {
            return false;
        }
        System.out.println(wangzicard);
        if (wangzicard.size() > 0) {
            checkmen.add((wangzicard.get(0) % 100) > 6 ? (wangzicard.get(0) % 100 - 6) : ((wangzicard.get(0) % 100) > 3 ? (wangzicard.get(0) % 100 - 3) : (wangzicard.get(0) % 100)));
            if (wangzicard.size() == 3) {
                if ((wangzicard.get(0) % 100) > 3) {
                    return false;
                } else if ((wangzicard.get(0) + 3 != wangzicard.get(1)) || wangzicard.get(1) + 3 != wangzicard.get(2)) {  //判断w卡索引
                    return false;
                }
            } else if (wangzicard.size() == 2) {
                if (wangzicard.get(0) + 3 != wangzicard.get(1) && wangzicard.get(0) + 6 != wangzicard.get(1)) {
                    return false;
                }
            }
        }
        if (tongzicard.size() > 0) {
            checkmen.add((tongzicard.get(0) % 100) > 6 ? (tongzicard.get(0) % 100 - 6) : ((tongzicard.get(0) % 100) > 3 ? (tongzicard.get(0) % 100 - 3) : (tongzicard.get(0) % 100)));
            if (tongzicard.size() == 3) {
                if ((tongzicard.get(0) % 100) > 3) {
                    return false;
                } else if ((tongzicard.get(0) + 3 != tongzicard.get(1)) || (tongzicard.get(1) + 3 != tongzicard.get(2))) {
                    return false;
                }
            } else if (tongzicard.size() == 2) {
                if (tongzicard.get(0) + 3 != tongzicard.get(1) && tongzicard.get(0) + 6 != tongzicard.get(1)) {
                    return false;
                }
            }
        }

        if (tiaozicard.size() > 0) {
            checkmen.add((tiaozicard.get(0) % 100) > 6 ? (tiaozicard.get(0) % 100 - 6) : ((tiaozicard.get(0) % 100) > 3 ? (tiaozicard.get(0) % 100 - 3) : (tiaozicard.get(0) % 100)));
            if (tiaozicard.size() == 3) {
                if ((tiaozicard.get(0) % 100) > 3) {
                    return false;
                } else if ((tiaozicard.get(0) + 3 != tiaozicard.get(1)) || tiaozicard.get(1) + 3 != tiaozicard.get(2)) {
                    return false;
                }
            } else if (tiaozicard.size() == 2) {
                if (tiaozicard.get(0) + 3 != tiaozicard.get(1) && tiaozicard.get(0) + 6 != tiaozicard.get(1)) {
                    return false;
                }
            }
        }

        List<Integer> uniqueList = new ArrayList<Integer>(new HashSet<Integer>(checkmen));
        // Exactly one fold is required, so at least one suit card must be present, unlike
        // IsYiBanGao, which accepts none.
        if (uniqueList.size() != 1) {
            return false;
        }
        List<Integer> tempList = new ArrayList<>();
        Collections.sort(list); //对List进行排序
        tempList.add(400);
        tempList.add(403);
        tempList.add(406);
        tempList.add(409);
        tempList.add(412);
        tempList.add(415);
        tempList.add(418);
        List<Integer> ziList = list.subList(wangzicard.size() + tongzicard.size() + tiaozicard.size(), list.size());

        int jiangnum = 0;
        if (ziList.size() < 7) {
            return false;
        }
        System.out.println(ziList.size());
        for (int i = 0; i < ziList.size(); i++) {
            int index = ziList.get(i);
            jiangnum = Collections.frequency(tempList, index);
            if (jiangnum != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否为碰碰胡
     */
    public static boolean isPengPengHu(int[] cards, int gui_num) {
        // Counts the gui needed to turn every remaining card into a triplet: a single needs 2, a
        // pair 1, a triplet none, and four copies fail at once.
        int need_gui = 0;
        for (int i = 0; i < cards.length; i++) {
            int num = cards[i];
            if (num > 0) {
                if (num == 1) {
                    need_gui += 2;
                } else if (num == 2) {
                    need_gui++;
                } else if (num == 3) {

                } else if (num == 4) {
                    return false;
                }
            }
        }
        if (need_gui > gui_num) {
            return false;
        }
        // Leftover gui must form whole gui-only triplets. E.g. counts 3,2,1 need 3 gui; with 4 gui
        // one is left, 1%3 != 0, so false; with 6 gui three are left, so true.
        if ((gui_num - need_gui) % 3 == 0) {
            return true;
        }
        return false;
    }

    /**
     * assume has a eye already, then check the other.foreach 3 color, get split
     * num, the last is zi.
     */
    public static boolean foreach_eye(int[] cards, int gui_num, int max_gui,
            int eye_color, int[] cache, TagAnalyseItem item, TagAnalyseItem[] cacheItemList) {
        // left_gui is the gui budget after the eye; each suit's need is subtracted from it in
        // turn.
        int left_gui = gui_num;
        for (int i = 0; i < 3; i++) {
            int cache_index = -1;
            // The color that held the eye has changed counts, so it is split afresh; the other
            // colors may read the cache.
            if (eye_color != i) {
                cache_index = i;
            }
            TagAnalyseItem cache_item = new TagAnalyseItem();
            // check_normal gets the full gui count as its limit, not left_gui; the budget itself
            // is enforced here.
            int need_gui = check_normal(cards, i * 9, i * 9 + 8, max_gui, cache_index, cache, i, item, cacheItemList, cache_item);
            // Only slots 1 and 2 are stored from this loop (cache_index > 0), so suit 0 is split
            // again on every eye tried.
            if (cache_index > 0) {
                cache[i] = need_gui + 1;// cache the check result.
                cacheItemList[i] = cache_item;
            }
            left_gui -= need_gui;
            // Stops as soon as the suits alone exceed the budget.
            if (left_gui < 0) {
                return false;
            }
        }
        // check zi color. no eye
        int cache_index = -1;
        if (eye_color != 3) {
            cache_index = 3;
        }
        TagAnalyseItem cache_item = new TagAnalyseItem();
        // Honors are settled by check_zi, which only counts copies.
        int need_gui = check_zi(cards, max_gui, cache_index, cache, 3, item, cacheItemList, cache_item);
        if (cache_index > 0) {
            cache[3] = need_gui + 1;
            cacheItemList[3] = cache_item;
        }
        // When the gui left after the honors' need is an exact multiple of three (3 to 12), that
        // many gui-only groups of card 0 are added to the split. E.g. left_gui 5 and need_gui 2:
        // 5-3=2, so one group is added.
        for (int i = 1; i <= 4; i++) {
            if ((left_gui - 3 * i == need_gui)) {
                for (int k = 0; k < i; k++) {
                    // a group made only of gui cards, its cards are left as 0
                    OpCard op = new OpCard(2, 0, 0, 0);
                    item.cbOpCard.add(op);
                }
            }
        }
        // Success needs only that the honors fit in what is left; a remainder that is not a
        // multiple of three still returns true without extra groups.
        return left_gui >= need_gui;
    }

    /**
     * check the card color is valid. use compress code to calculate. use 10
     * base. 000010000 = 9 bit = 9 card from small to big. cause one card max 4
     * copy. define ke is a group like 111 or 222. define shun is 123.
     * the result of a color is cached in cache and cacheItemList.
     */
    public static int check_normal(int[] cards, int from, int to, int max_gui,
            int cache_index, int[] cache, int eye_color, TagAnalyseItem item, TagAnalyseItem[] cacheItemList, TagAnalyseItem cache_item) {
        // A cached color replays its stored groups into both item and cache_item and returns the
        // stored need (n-1).
        if (cache_index >= 0) {
            int n = cache[cache_index];
            if (n > 0) {
                TagAnalyseItem old_item = cacheItemList[cache_index];
                if (old_item != null) {
                    for (int i = 0; i < old_item.cbOpCard.size(); i++) {
                        OpCard op_card = old_item.cbOpCard.get(i);
                        item.cbOpCard.add(new OpCard(op_card.type, op_card.card, op_card.card2, op_card.card3));

                        OpCard cache_card = old_item.cbOpCard.get(i);
                        cache_item.cbOpCard.add(new OpCard(cache_card.type, cache_card.card, cache_card.card2, cache_card.card3));
                    }
                }
                return n - 1;
            }
        }
        // Encodes the color's nine counts as one decimal number, value 1 as the most significant
        // digit, e.g. counts 1,1,1,0,0,0,0,0,2 give 111000002; each digit is at most 4.
        int n = 0;
        for (int i = from; i <= to; i++) {
            n = n * 10 + cards[i];
        }
        // An empty color needs no gui and adds no groups.
        if (n == 0) {
            return 0;
        }
        boolean hasMatch = false;

        // Since 10 leaves remainder 1 mod 3, n mod 3 equals the card count mod 3; this asks
        // whether up to max_gui gui can make the count a multiple of three. E.g. 111000002 holds 5
        // cards, so 1 gui is enough.
        for (int i = 0; i <= max_gui; i++) {
            if ((n + i) % 3 == 0) {
                hasMatch = true;
                break;
            }
        }

        if (!hasMatch) {
            // max_gui+1 is above any budget, so the caller fails.
            return max_gui + 1;
        }

        // Splitting starts from value 9; cur_index 0 means no digit has been read yet.
        return next_split(n, 0, max_gui, eye_color, item, cacheItemList, cache_item,0);
    }

    /**
     * Reads digits from the least significant end, value 9 down to 1. After each digit cur_index
     * is the number of digits read, so the current value is 10-cur_index and the card is
     * (eye_color+1)*100 + that value; need_gui accumulates and is returned.
     */
    public static int next_split(int n, int need_gui, int max_gui, int eye_color, TagAnalyseItem item, TagAnalyseItem[] cacheItemList, TagAnalyseItem cache_item, int cur_index) {
        int c = 0;

        while (n != 0) {
            // Skips zero digits, each one moving a value down.
            while (n > 0) {
                c = n % 10;
                n /= 10;
                cur_index += 1;
                if (c != 0) {
                    break;
                }
            }

            // One or four copies: with four, three form a triplet first, and the remaining single
            // starts a sequence in one().
            if (c == 1 || c == 4) {

                // 111 or 444
                if (c == 4) {
                    OpCard op_card = new OpCard(2,
                            (eye_color + 1) * 100 + (9 - cur_index + 1),
                            (eye_color + 1) * 100 + (9 - cur_index + 1),
                            (eye_color + 1) * 100 + (9 - cur_index + 1));
                    item.cbOpCard.add(op_card);
                    OpCard cache_card = new OpCard(2,
                            (eye_color + 1) * 100 + (9 - cur_index + 1),
                            (eye_color + 1) * 100 + (9 - cur_index + 1),
                            (eye_color + 1) * 100 + (9 - cur_index + 1));
                    cache_item.cbOpCard.add(cache_card);

                }
                // The rest of the color is split inside one() or two(), which return the total
                // need for the color.
                return one(n, need_gui, max_gui, eye_color, item, cacheItemList, cache_item, cur_index);
            } else if (c == 2) {
                // 222 or 111 or 234.
                return two(n, need_gui, max_gui, eye_color, item, cacheItemList, cache_item, cur_index);
            } else {
                // 333
                OpCard op_card = new OpCard(2,
                        (eye_color + 1) * 100 + (9 - cur_index + 1),
                        (eye_color + 1) * 100 + (9 - cur_index + 1),
                        (eye_color + 1) * 100 + (9 - cur_index + 1));

                // Three copies form a triplet with no gui and the loop moves to the next value.
                item.cbOpCard.add(op_card);
                OpCard cache_card = new OpCard(2,
                        (eye_color + 1) * 100 + (9 - cur_index + 1),
                        (eye_color + 1) * 100 + (9 - cur_index + 1),
                        (eye_color + 1) * 100 + (9 - cur_index + 1));
                cache_item.cbOpCard.add(cache_card);
            }

        }
        // Reached when the lowest remaining digit was a 3.
        return need_gui;

    }

    /**
     * Starts a descending sequence at the current value. The digit for this value is already gone
     * from n, so c1 and c2 are the counts of the next two lower values; each is used once if
     * present, otherwise a gui fills it and its slot holds 0.
     */
    public static int one(int n, int need_gui, int max_gui, int eye_color, TagAnalyseItem item, TagAnalyseItem[] cacheItemList, TagAnalyseItem cache_item, int cur_index) {
        //1 1 1 or 1xx or 11x
        int c1 = n % 10;
        int c2 = n % 100 / 10;
        // 1 1 1
        OpCard op_card = new OpCard(1,
                (eye_color + 1) * 100 + (9 - cur_index + 1));
        OpCard cache_card = new OpCard(1,
                (eye_color + 1) * 100 + (9 - cur_index + 1));

        // E.g. a 9 with one 8 and no 7: card2 is the 8, card3 is 0, and need_gui grows by 1.
        if (c1 == 0) {
            op_card.card2 = 0;
            cache_card.card2 = 0;
            need_gui += 1;
        } else {
            op_card.card2 = (eye_color + 1) * 100 + (9 - cur_index + 1 - 1);
            cache_card.card2 = (eye_color + 1) * 100 + (9 - cur_index + 1 - 1);
            n -= 1;
        }
        if (c2 == 0) {
            op_card.card3 = 0;
            cache_card.card3 = 0;
            need_gui += 1;
        } else {
            op_card.card3 = (eye_color + 1) * 100 + (9 - cur_index + 1 - 2);
            cache_card.card3 = (eye_color + 1) * 100 + (9 - cur_index + 1 - 2);
            n -= 10;
        }
        // With neither lower card present the group is stored as type 2, the card plus two gui.
        // Near the bottom the lower digits do not exist and read as 0, so a lone 1 becomes such a
        // group.
        if (op_card.card2 == 0 && op_card.card3 == 0) {
            op_card.type = 2;
            cache_card.type = 2;
        }
        item.cbOpCard.add(op_card);
        cache_item.cbOpCard.add(cache_card);
        // Nothing left in this color.
        if (n == 0) {
            return need_gui;
        }
        // Already over the limit: splitting stops and the caller sees a need above its budget.
        if (need_gui > max_gui) {
            return need_gui;
        }
        return next_split(n, need_gui, max_gui, eye_color, item, cacheItemList, cache_item, cur_index);
    }

    /**
     * Two copies at the current value: either a pair completed by one gui (choose_ke) or two
     * descending sequences sharing the next two values. c1 to c4 are the counts of the four next
     * lower values, and the table below looks ahead to decide.
     */
    public static int two(int n, int need_gui, int max_gui, int eye_color, TagAnalyseItem item, TagAnalyseItem[] cacheItemList, TagAnalyseItem cache_item,int cur_index) {
        //2 2 2 or 1 1 1 or 2 3 x
        int c1 = n % 10;
        int c2 = n % 100 / 10;
        int c3 = n % 1000 / 100;
        int c4 = n % 10000 / 1000;
        // The default is pair plus gui; each case that clears choose_ke is one where the lower
        // counts can take two sequences.
        boolean choose_ke = true;
        if (c1 == 0) {
            // 01 or 00
        } else if (c1 == 1) {
            // 10 or 11 or 12
            if (c2 == 0 || c2 == 1) {
            } else if (c2 == 2) {
                if (c3 == 2) {
                    // 1 11(2)
                    if (c4 == 2) {
                        // 1 12 22
                        choose_ke = false;
                    }
                } else if (c3 == 3) {
                    if (c4 == 2) {
                        // 1 23 22
                    } else {
                        choose_ke = false;
                    }
                } else {
                    // 1 13
                    choose_ke = false;
                }
            } else if (c2 == 3) {
                if (c3 == 3) {
                    //1 33 3
                } else {
                    // 1 13
                    choose_ke = false;
                }
            } else if (c2 == 4) {
                if (c3 == 2 && (c4 == 2 || c4 == 3 || c4 == 4)) {
                    //1 14(2,3,4)
                    choose_ke = false;
                }
                if (c3 == 3) {
                    // 1 34 x(bigger than 3)
                    choose_ke = false;
                }
            }
        } else if (c1 == 2) {
            // 20 or 21 or 22 or 23 or 24
            // 2 ** == ke
            choose_ke = false;
        } else if (c1 == 3) {
            // 30 31 32 33
            if (c2 == 2) {
                if (c3 == 1 || c3 == 4) {
                    // 2 21 ** 2 24 **
                    choose_ke = false;
                } else if (c3 == 2) {
                    if (c4 != 2) {
                        // 2 22 == ke
                        choose_ke = false;
                    }
                }
            }
            if (c2 == 3) {
                choose_ke = false;
            } else if (c2 == 4) {
                if (c3 == 2) {
                    // 3 24 *(2)
                    choose_ke = false;
                }
            }
        } else if (c1 == 4) {
            // 40 41 42 43 44
            if (c2 == 2) {
                //42 *(2)
                if (c3 != 2) {
                    // 42 == ke
                    choose_ke = false;
                }
            } else if (c2 == 3) {
                if (c3 == 0 || c3 == 1 || c3 == 2) {
                    // 43 4(0 1 2)
                    choose_ke = false;
                }
            } else if (c2 == 4) {
                if (c3 == 2) {
                    // 44 42
                    choose_ke = false;
                }
            }
        }

        // E.g. counts 2,2,2 at values 9, 8, 7: c1 is 2, so two 9-8-7 sequences and no gui. Counts
        // 2 at 9 with nothing at 8: c1 is 0, so choose_ke stays and one gui completes the pair.
        if (choose_ke) {
            need_gui += 1;
            // The gui slot of the pair-plus-gui group holds 0; n is unchanged because only the
            // current digit is used.
            OpCard op_card = new OpCard(2, (eye_color + 1) * 100 + (9 - cur_index + 1), (eye_color + 1) * 100 + (9 - cur_index + 1), 0);
            item.cbOpCard.add(op_card);
            OpCard cache_card = new OpCard(2, (eye_color + 1) * 100 + (9 - cur_index + 1), (eye_color + 1) * 100 + (9 - cur_index + 1), 0);
            cache_item.cbOpCard.add(cache_card);

        } else {
            OpCard op_card = new OpCard(1, (eye_color + 1) * 100 + (9 - cur_index + 1));
            OpCard op_card2 = new OpCard(1, (eye_color + 1) * 100 + (9 - cur_index + 1));

            OpCard cache_card = new OpCard(1, (eye_color + 1) * 100 + (9 - cur_index + 1));
            OpCard cache_card2 = new OpCard(1, (eye_color + 1) * 100 + (9 - cur_index + 1));

            // Each lower value gives up to two cards, one per sequence; every missing card costs a
            // gui and its slot holds 0. E.g. c1 of 1: op_card gets the card, op_card2 gets 0, and
            // need_gui grows by 1.
            if (c1 < 2) {
                need_gui += (2 - c1);
                n -= c1;
                if (c1 == 0) {
                    op_card.card2 = 0;
                    op_card2.card2 = 0;

                    cache_card.card2 = 0;
                    cache_card2.card2 = 0;
                } else if (c1 == 1) {
                    op_card.card2 = (eye_color + 1) * 100 + (9 - cur_index + 1 - 1);
                    op_card2.card2 = 0;

                    cache_card.card2 = (eye_color + 1) * 100 + (9 - cur_index + 1 - 1);
                    cache_card2.card2 = 0;
                }
            } else {
                // Two or more copies: one goes to each sequence and the rest stay in n.
                n -= 2;
                op_card.card2 = (eye_color + 1) * 100 + (9 - cur_index + 1 - 1);
                op_card2.card2 = (eye_color + 1) * 100 + (9 - cur_index + 1 - 1);

                cache_card.card2 = (eye_color + 1) * 100 + (9 - cur_index + 1 - 1);
                cache_card2.card2 = (eye_color + 1) * 100 + (9 - cur_index + 1 - 1);
            }

            if (c2 < 2) {
                need_gui += (2 - c2);
                n -= c2 * 10;
                if (c2 == 0) {
                    op_card.card3 = 0;
                    op_card2.card3 = 0;

                    cache_card.card3 = 0;
                    cache_card2.card3 = 0;
                } else if (c2 == 1) {
                    op_card.card3 = (eye_color + 1) * 100 + (9 - cur_index + 1 - 2);
                    op_card2.card3 = 0;

                    cache_card.card3 = (eye_color + 1) * 100 + (9 - cur_index + 1 - 2);
                    cache_card2.card3 = 0;
                }
            } else {
                n -= 20;
                op_card.card3 = (eye_color + 1) * 100 + (9 - cur_index + 1 - 2);
                op_card2.card3 = (eye_color + 1) * 100 + (9 - cur_index + 1 - 2);

                cache_card.card3 = (eye_color + 1) * 100 + (9 - cur_index + 1 - 2);
                cache_card2.card3 = (eye_color + 1) * 100 + (9 - cur_index + 1 - 2);
            }

            item.cbOpCard.add(op_card);
            item.cbOpCard.add(op_card2);

            cache_item.cbOpCard.add(cache_card);
            cache_item.cbOpCard.add(cache_card2);
        }
        // Nothing left in this color.
        if (n == 0) {
            return need_gui;
        }

        // Over the limit: splitting stops here.
        if (need_gui > max_gui) {
            return need_gui;
        }
        return next_split(n, need_gui, max_gui, eye_color, item, cacheItemList, cache_item, cur_index);
    }

    /**
     * check zi color. 111 222 333 444 555 666 777. 1 copy needs 2 gui, 2 copies
     * need 1 gui, 3 copies need none, 4 copies need 2 gui.
     */
    public static int check_zi(int[] cards, int max_gui, int cache_index,
            int[] cache, int eye_color, TagAnalyseItem item, TagAnalyseItem[] cacheItemList, TagAnalyseItem cache_item) {

        // Same cache replay as in check_normal.
        if (cache_index >= 0) {
            int n = cache[cache_index];
            if (n > 0) {
                TagAnalyseItem old_item = cacheItemList[cache_index];
                if (old_item != null) {
                    for (int i = 0; i < old_item.cbOpCard.size(); i++) {
                        OpCard op_card = old_item.cbOpCard.get(i);
                        item.cbOpCard.add(new OpCard(op_card.type, op_card.card, op_card.card2, op_card.card3));

                        OpCard cache_card = old_item.cbOpCard.get(i);
                        cache_item.cbOpCard.add(new OpCard(cache_card.type, cache_card.card, cache_card.card2, cache_card.card3));
                    }
                }
                return n - 1;
            }
        }

        // Honors form no sequences, so each honor is settled by its count alone. E.g. one 400 and
        // two 403 need 2+1=3 gui.
        int need_gui = 0;
        for (int i = 27; i < 34; i++) {
            int c = cards[i];
            if (c == 0) {
                continue;
            }
            // One copy takes two gui to make a triplet; four copies also take two, as a triplet
            // plus a single made up to a second triplet.
            if (c == 1 || c == 4) {
                if (c == 1) {
                    OpCard op_card = new OpCard(2, SwitchToCardData(i), 0, 0);
                    item.cbOpCard.add(op_card);
                    OpCard cache_card = new OpCard(2, SwitchToCardData(i), 0, 0);
                    cache_item.cbOpCard.add(cache_card);
                } else if (c == 4) {
                    OpCard op_card = new OpCard(2, SwitchToCardData(i), 0, 0);
                    item.cbOpCard.add(op_card);
                    OpCard op_card2 = new OpCard(2, SwitchToCardData(i), 0, 0);
                    item.cbOpCard.add(op_card2);

                    OpCard cache_card = new OpCard(2, SwitchToCardData(i), SwitchToCardData(i), SwitchToCardData(i));
                    cache_item.cbOpCard.add(cache_card);
                    OpCard cache_card2 = new OpCard(2, SwitchToCardData(i), SwitchToCardData(i), SwitchToCardData(i));
                    cache_item.cbOpCard.add(cache_card2);
                }
                need_gui += 2;
            } else if (c == 2) {
                need_gui += 1;
                OpCard op_card = new OpCard(2, SwitchToCardData(i), SwitchToCardData(i), 0);
                item.cbOpCard.add(op_card);
                OpCard cache_card = new OpCard(2, SwitchToCardData(i), SwitchToCardData(i), 0);
                cache_item.cbOpCard.add(cache_card);
            } else {
                OpCard op_card = new OpCard(2, SwitchToCardData(i), SwitchToCardData(i), SwitchToCardData(i));
                item.cbOpCard.add(op_card);
                OpCard cache_card = new OpCard(2, SwitchToCardData(i), SwitchToCardData(i), SwitchToCardData(i));
                cache_item.cbOpCard.add(cache_card);
            }
            // Stops once the limit is passed; the caller rejects the total.
            if (need_gui > max_gui) {
                return need_gui;
            }
        }
        return need_gui;
    }

}
