/*
 * Static helpers that remove the first matching meld group or op card from a list, roll a die, and
 * turn a win map into an array of objects. The only state is one shared Random, seeded from the
 * clock when the class loads.
 */
package extend.mj.uitl;

import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.TArray;

import extend.mj.OpCard;
import extend.mj.WinCardType;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class CardUtil {

	// removes the first group whose first card matches
	public static void removeGroup(List<int[]> group, int card) {
		for (int i = 0; i < group.size(); i++) {
			int[] cardArray = group.get(i);
			if (cardArray[0] == card) {
				// Removes by the reference just found and then returns, so later groups that start
				// with the same card stay.
				group.remove(cardArray);
				return;
			}
		}
	}

	/**
	 * 内部优化 每次循环直接使用 不需要考虑用set做 set只需要new一次
	 */
	final static Random random = new Random();
	static {
		random.setSeed(System.currentTimeMillis());
	}

	public static int randomDiceNum() {
		// nextInt(6) gives 0 to 5, so the roll is 1 to 6.
		int result = random.nextInt(6);
		return result + 1;
	}

	// removes the first op card with the same card value
	public static void removeOpcard(List<OpCard> opcards, OpCard param) {
		for (int i = 0; i < opcards.size(); i++) {
			if (param.card == opcards.get(i).card) {
				opcards.remove(i);
				return;
			}
		}
	}
    
	public static ITArray toMPData_WinMap(Map<Integer, WinCardType> map) {
		return toMPData_WinMap(map,false);
	}
	
	
	public static ITArray toMPData_WinMap(Map<Integer, WinCardType> map, boolean is_opcard){
		// A null or empty map returns null rather than an empty array.
		ITArray array = null;
		if( null != map && map.size() > 0 ){
			array = TArray.newInstance();
			for(Map.Entry<Integer, WinCardType> entry : map.entrySet()){
				WinCardType wct = entry.getValue();
				array.addTObject(wct.toTObject(is_opcard));
			}
		}
		return array;
	}
	

}
