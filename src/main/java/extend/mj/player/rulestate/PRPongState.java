/*
 * Carries out a pong claim on the active player's discard: the discard leaves the discarder's out
 * list, the discarder waits, the claimer becomes the active seat and turns two hand copies plus
 * the claimed card into a triplet, recorded in pongGroup and opCardList and announced with
 * actionCard.
 */
package extend.mj.player.rulestate;

import com.game.Global;
import com.game.Util;
import com.game.player.state.PlayerWaitState;
import com.game.state.StateBase;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.TArray;

import extend.mj.EXMainServer;
import extend.mj.EXPlayer;
import extend.mj.EXRoom;
import extend.mj.OpCard;
import extend.mj.RuleWeight;
import extend.mj.player.state.EXPlayerDiscardState;

public class PRPongState extends StateBase<EXPlayer> {

	@Override
	public void enter(EXPlayer owner) {
		EXRoom room = owner.getRoom();
		EXPlayer activePlayer = (EXPlayer) room.playerMapBySeat.get(owner.room.activeSeat);
		// The claimed card is the discarder's last outcardList entry.
		activePlayer.outcardList.remove(activePlayer.outcardList.size() - 1);
		activePlayer.stateMachine.changeState(Global.getState(PlayerWaitState.class));

		int fromseat = activePlayer.seat;
		EXMainServer.gameCtr.changeActiveSeat(room, owner.seat);

		int card = room.activeCard;
		// Two copies leave the hand; the claimed card was never in it.
		Util.removeCard(owner.cardInhand, card, 2);
		owner.pongGroup.add(new int[]{card, card, card});
		owner.opCardList.add(new OpCard(RuleWeight.TYPE_PONG, card, fromseat));

		// The action payload lists only the two tiles taken from the hand.
		ITArray opcard = TArray.newInstance();
		opcard.addInt(card);
		opcard.addInt(card);
		EXMainServer.gameCtr.actionCard(owner, card, RuleWeight.TYPE_PONG, fromseat, opcard);

		// Cleared only after actionCard, which still gets the claimed card as an argument.
		room.activeCard = 0;

		// Only when condition 7 returns false does the player go straight to discarding.
		if(!EXMainServer.playerRuleMgr.condition(7, owner, false)){
			owner.stateMachine.changeState(Global.getState(EXPlayerDiscardState.class));
		}
	}

	@Override
	public void toNextState(EXPlayer owner) {
		owner.stateMachine.changeState(Global.getState(EXPlayerDiscardState.class));
	}
}
