// Stand-in for the game server (not its real code): tile list helpers.
package com.game;

import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.TArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Util {
	public static ITArray toTArray(List<Integer> list) {
		ITArray array = TArray.newInstance();
		for (int card : list) {
			array.addInt(card);
		}
		return array;
	}

	/** Removes up to count copies of card. */
	public static void removeCard(List<Integer> list, int card, int count) {
		for (int i = 0; i < count; i++) {
			list.remove(Integer.valueOf(card));
		}
	}

	public static boolean checkCard(int card, List<Integer> list) {
		return list.contains(card);
	}

	/** True when list holds at least count copies of card. */
	public static boolean checkCard(int card, List<Integer> list, int count) {
		return cardNum(card, list) >= count;
	}

	public static int cardNum(int card, List<Integer> list) {
		int num = 0;
		for (int c : list) {
			if (c == card) {
				num++;
			}
		}
		return num;
	}

	public static Map<Integer, Integer> getCardNumMap(List<Integer> list) {
		Map<Integer, Integer> map = new HashMap<Integer, Integer>();
		for (int card : list) {
			map.put(card, cardNum(card, list));
		}
		return map;
	}
}
