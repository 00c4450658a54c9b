/*
 * Holds one action prompt offered to a player: the target card, its card group, weight, operation
 * type and the rule object it came with. toMP writes a client-facing subset into a key-value
 * object.
 */
package extend.mj.tip;

import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TObject;

import extend.mj.WinCardType;

import java.util.Map;

public class Tip {
	public int id;
	public IRuleBase rule;
	public int weight;
	public int card;
	public ITArray opcard;
	public int winType;
	public int type;
	public int group_type; // 吃碰杠的状态
	public boolean self;			//占座面子是否是自己的
	public Map<Integer, WinCardType> winMap;


	public Tip(int card ,ITArray opcard,int weight,IRuleBase rule,int type) {
		this.rule =rule;//此规则是否包含此牌组
		this.weight = weight;//提示的权重
		this.opcard = opcard;//牌型组
		this.card = card;//吃碰杠id
		this.type = type;//操作类型
		// The constructor leaves id, winType, group_type and winMap at Java defaults.
		self = false;
	}

	public ITObject toMP() {
		ITObject tipMp = new TObject();
		// Only these five fields are written; rule, winType, group_type, self and winMap are left
		// out.
		tipMp.putInt("id", id);
		tipMp.putInt("weight", weight);
		tipMp.putInt("type", type);
		tipMp.putInt("card", card);
		tipMp.putTArray("opcard", opcard);
		return tipMp;
	}

}
