// Stand-in for the game server (not its real code): the state machine of one room or player.
package com.game.state;

public class StateMachine {
	private final Object owner;
	public StateBase<?> curState;
	/** The state before the current one (PlayerPauseState hands on to it). */
	public StateBase<?> lastState;

	public StateMachine(Object owner) {
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	private static StateBase<Object> of(StateBase<?> state) {
		return (StateBase<Object>) state;
	}

	/** Runs exit then enter, also when the new state is the current one. */
	public void changeState(StateBase<?> state) {
		if (curState != null) {
			of(curState).exit(owner);
		}
		lastState = curState;
		curState = state;
		of(state).enter(owner);
	}

	public void execute(String cmd, int gid, Object param) {
		if (curState != null) {
			of(curState).execute(owner, cmd, gid, param);
		}
	}

	public void toNextState() {
		if (curState != null) {
			of(curState).toNextState(owner);
		}
	}

	public void reload() {
		if (curState != null) {
			of(curState).reload(owner);
		}
	}
}
