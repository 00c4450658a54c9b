package extend.mj.tip;

import com.game.Global;
import com.game.player.state.PlayerWaitState;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TArray;
import com.jalderen.core.entity.TObject;

import extend.mj.EXPlayer;
import extend.mj.player.state.EXPlayerDiscardState;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tips offered to one player. Ids start at 1; 0 is the pass answer.
 */
public class TipManager {
	public Map<Integer, Tip> tipMap = new LinkedHashMap<Integer, Tip>();
	// OR of the offered weights
	public int weight = 0;
	private EXPlayer owner;
	private int lastId = 0;

	public TipManager(EXPlayer owner) {
		this.owner = owner;
	}

	public void addTip(Tip tip) {
		tip.id = ++lastId;
		tipMap.put(tip.id, tip);
		weight |= tip.weight;
	}

	public int getWeightest() {
		int weightest = 0;
		for (Tip tip : tipMap.values()) {
			weightest = Math.max(weightest, tip.weight);
		}
		return weightest;
	}

	public void clean() {
		tipMap.clear();
		weight = 0;
		lastId = 0;
	}

	public ITObject toMP() {
		ITArray list = TArray.newInstance();
		for (Tip tip : tipMap.values()) {
			list.addTObject(tip.toMP());
		}
		ITObject param = TObject.newInstance();
		param.putTArray("tip_list", list);
		return param;
	}

	/**
	 * Answer on the player's own turn: 0 passes to discarding, an offered id runs its rule, any
	 * other id changes nothing.
	 */
	public void doAction(int id) {
		if (id == 0) {
			// leaving the tip state cleans the tips
			owner.stateMachine.changeState(Global.getState(EXPlayerDiscardState.class));
			return;
		}
		Tip tip = tipMap.get(id);
		if (tip != null) {
			new Action(tip, owner).run();
		}
	}

	/**
	 * Answer on another player's discard or kong. The player leaves the pending list first, so
	 * the room does not wait for this player's own tips.
	 */
	public void choiceAction(int id) {
		Tip tip = tipMap.get(id);
		if (id != 0 && tip == null) {
			return;
		}
		owner.stateMachine.changeState(Global.getState(PlayerWaitState.class));
		if (id == 0) {
			owner.getRoom().checkAction();
		} else {
			owner.getRoom().addAction(new Action(tip, owner));
		}
	}
}
