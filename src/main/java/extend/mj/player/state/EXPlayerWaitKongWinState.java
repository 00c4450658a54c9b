package extend.mj.player.state;

import com.game.Global;
import com.game.state.StateBase;

import extend.mj.EXPlayer;
import extend.mj.player.rulestate.PRPongKongState;

/**
 * 补杠后等待抢杠胡: requests are ignored; when everyone passes the kong goes on.
 */
public class EXPlayerWaitKongWinState extends StateBase<EXPlayer> {

	@Override
	public void toNextState(EXPlayer owner) {
		((PRPongKongState) Global.getState(PRPongKongState.class)).toNextState(owner);
	}

}
