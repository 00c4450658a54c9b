package extend.mj.tip;

import extend.mj.EXPlayer;

/**
 * A tip chosen on another player's discard or kong, queued in EXRoom.actionList until it may run.
 */
public class Action {
	public Tip tip;
	public EXPlayer player;

	public Action(Tip tip, EXPlayer player) {
		this.tip = tip;
		this.player = player;
	}

	public void run() {
		player.initOpCard(tip.opcard);
		tip.rule.action(player, tip);
	}
}
