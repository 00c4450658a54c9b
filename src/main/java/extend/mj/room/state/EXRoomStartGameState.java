package extend.mj.room.state;

import com.game.Global;
import com.game.data.Room;
import com.game.room.state.RoomStartGameState;

/**
 * Each round starts with the room and its players cleared, then the deal.
 */
public class EXRoomStartGameState extends RoomStartGameState {

	@Override
	public void enter(Room owner) {
		owner.clear();
		toNextState(owner);
	}

	@Override
	public void toNextState(Room owner) {
		owner.stateMachine.changeState(Global.getState(EXRoomDealState.class));
	}

}
