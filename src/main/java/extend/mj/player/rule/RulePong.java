/*
 * Offers a pong on the active card when the player is not entrusted, the card is neither a fan
 * card nor a laizi, and at least two matching cards are in hand. It adds one tip carrying that
 * card, and `action` moves the player to the pong state.
 */
package extend.mj.player.rule;

import com.game.Global;
import com.game.Util;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.TArray;

import extend.mj.EXPlayer;
import extend.mj.EXRoom;
import extend.mj.RuleWeight;
import extend.mj.player.rulestate.PRPongState;
import extend.mj.tip.IRuleBase;
import extend.mj.tip.Tip;

public class RulePong implements IRuleBase {
	// 碰
	@Override
	public boolean condition(EXPlayer player) {
		EXRoom room = player.getRoom();

		int eventCard = room.activeCard;

		// Entrusted players are never offered a pong.
		if(player.isEntrust())
			return false;
        // 翻牌不能碰
        if(player.getRoom().isFanPai(eventCard)){
            return false;
        }

		if(player.getRoom().isLaizi(eventCard)){
			return false;
		}

		// Two copies are enough, so a player holding three of the card gets both this pong tip and
		// the exposed-kong tip.
		if (Util.checkCard(eventCard, player.cardInhand,2))
		{
			ITArray opcard = TArray.newInstance();
			opcard.addInt(eventCard);

			Tip tip = new Tip(eventCard,opcard , RuleWeight.PONG, this, RuleWeight.TYPE_PONG);

			player.tipMgr.addTip(tip);

			return true;
		}

		return false;
	}

	@Override
	public void action(EXPlayer player, Tip tip) {

		player.stateMachine.changeState(Global.getState(PRPongState.class));

	}

}
