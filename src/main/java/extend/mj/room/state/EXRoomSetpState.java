package extend.mj.room.state;

import com.game.Global;
import com.game.data.Player;
import com.game.state.StateBase;

import extend.mj.EXMainServer;
import extend.mj.EXRoom;
import extend.mj.player.state.EXPlayerDrawState;

/**
 * One turn: the banker's at the start of a round (activeSeat 0), else the next seat's, the one
 * whose lastSeat is the active seat. That player draws.
 */
public class EXRoomSetpState extends StateBase<EXRoom> {

	@Override
	public void enter(EXRoom owner) {
		int seat = owner.bankerSeat;
		if (owner.activeSeat != 0) {
			for (Player player : owner.playerMapBySeat.values()) {
				if (player.lastSeat == owner.activeSeat) {
					seat = player.seat;
				}
			}
		}
		EXMainServer.gameCtr.changeActiveSeat(owner, seat);
		owner.playerMapBySeat.get(seat).stateMachine.changeState(Global.getState(EXPlayerDrawState.class));
	}

}
