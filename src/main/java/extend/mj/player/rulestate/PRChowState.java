/*
 * Carries out a chow. The claimed discard is taken from the active player's discard list, that
 * player waits, and the turn moves to the owner. The two hand cards named in owner.opCard are
 * removed, recorded with the claimed card as a TYPE_CHOW group, and broadcast. The owner then goes
 * straight to discarding unless rule group 7 raises new tips.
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

public class PRChowState extends StateBase<EXPlayer> {

	@Override
	public void enter(EXPlayer owner) {
		EXRoom room = owner.getRoom();
		EXPlayer activePlayer = (EXPlayer) room.playerMapBySeat.get(owner.room.activeSeat);

		// The claimed card is expected to be last in outcardList; if the last entry differs, the
		// one before it is removed instead, which needs at least two entries.
		if(activePlayer.outcardList.get(activePlayer.outcardList.size() - 1) != room.activeCard){
			activePlayer.outcardList.remove(activePlayer.outcardList.size() - 2);
		}else{
			activePlayer.outcardList.remove(activePlayer.outcardList.size() - 1);
		}
		activePlayer.stateMachine.changeState(Global.getState(PlayerWaitState.class));
		
		int fromseat = activePlayer.seat;
		EXMainServer.gameCtr.changeActiveSeat(room, owner.seat);
		
		int card;
		ITArray opcard = owner.opCard;
		int chowcard1 = opcard.getInt(0);
		int chowcard2 = opcard.getInt(1);
		// activeCard is read here, before it is reset to 0 below.
		card = room.activeCard;
		
		Util.removeCard(owner.cardInhand, chowcard1, 1);
		Util.removeCard(owner.cardInhand, chowcard2, 1);
		
		room.activeCard = 0;
		OpCard opc = new OpCard(RuleWeight.TYPE_CHOW, card);
		opc.opCard = new TArray();
		opc.opCard.addInt(chowcard1);
		opc.opCard.addInt(chowcard2);
		owner.opCardList.add(opc);
		
		EXMainServer.gameCtr.actionCard(owner, card, RuleWeight.TYPE_CHOW, fromseat, opc.opCard);
		
		if(!EXMainServer.playerRuleMgr.condition(7, owner, false)){
			owner.stateMachine.changeState(Global.getState(EXPlayerDiscardState.class));
		}
	}

	@Override
	public void toNextState(EXPlayer owner) {
		owner.stateMachine.changeState(Global.getState(EXPlayerDiscardState.class));
	}
}
