package extend.mj.player.state;

import com.game.state.StateBase;

import extend.mj.EXMainServer;
import extend.mj.EXPlayer;

/**
 * 提示状态: the tips are sent on entry and answered before the action timer runs out.
 */
public class EXPlayerTipState extends StateBase<EXPlayer> {

	@Override
	public void enter(EXPlayer owner) {
		EXMainServer.gameCtr.tipEvent(owner);
		owner.startActionTimer();
	}

	@Override
	public void exit(EXPlayer owner) {
		owner.stopActionTimer();
		owner.tipMgr.clean();
	}

}
