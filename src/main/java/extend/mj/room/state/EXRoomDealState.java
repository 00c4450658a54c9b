/*
 * Runs the deal phase of the room's state machine. On entry it initialises the room's cards and
 * defaults the banker seat to 1. It then deals, sends the gang-zi event and starts a fresh
 * playback record before switching to EXRoomSetpState.
 */
package extend.mj.room.state;

import com.game.Global;
import com.game.state.StateBase;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TObject;

import extend.mj.EXMainServer;
import extend.mj.EXPlayBack;
import extend.mj.EXRoom;

public class EXRoomDealState extends StateBase<EXRoom> {
	/**
	 * @see com.game.state.StateBase#enter(java.lang.Object)
	 */
	@Override
	public void enter(EXRoom owner) {
		owner.card.init();

		// default the banker to seat 1 when none is set
		if (owner.bankerSeat == 0) {
			owner.bankerSeat = 1;
		}

		// The state changes inside enter itself, so the room never waits in this state, and
		// execute has nothing to handle.
		toNextState(owner);

	}

	/**
	 * @see com.game.state.StateBase#execute(java.lang.Object, java.lang.String, int, java.lang.Object)
	 */
	@Override
	public void execute(EXRoom owner, String cmd, int gid, Object param) {

	}

	/**
	 * @see com.game.state.StateBase#toNextState(java.lang.Object)
	 */
	@Override
	public void toNextState(EXRoom owner) {
		{
			ITObject param = new TObject();

			param.putInt("bank_seat",owner.bankerSeat);

			EXMainServer.gameCtr.dealCard(owner);
			EXMainServer.gameCtr.sendGangZiEvent(owner);
		}

		owner.playBackData = new EXPlayBack(owner);

		owner.stateMachine.changeState(Global.getState(EXRoomSetpState.class));
	}

}
