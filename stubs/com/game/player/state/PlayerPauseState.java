// Stand-in for the game server (not its real code): a player held while others answer; moving on
// hands on to the state the player was in before the pause.
package com.game.player.state;

import com.game.data.Player;
import com.game.state.StateBase;

public class PlayerPauseState extends StateBase<Player> {
	@SuppressWarnings("unchecked")
	@Override
	public void toNextState(Player owner) {
		((StateBase<Player>) owner.stateMachine.lastState).toNextState(owner);
	}
}
