/*
 * Offers an exposed kong on the active card when the player is not entrusted and the card is not a
 * laizi. A fan card needs two copies in hand and any other card needs three. The tip carries that
 * card, and `action` only switches to the other-kong state.
 */
package extend.mj.player.rule;

import com.game.Global;
import com.game.Util;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.TArray;

import extend.mj.EXPlayer;
import extend.mj.EXRoom;
import extend.mj.RuleWeight;
import extend.mj.player.rulestate.PROtherKongState;
import extend.mj.tip.IRuleBase;
import extend.mj.tip.Tip;

public class RuleOtherKong implements IRuleBase{
	
	// 明杠
	@Override
	public boolean condition(EXPlayer player) {
		
		EXRoom room = player.getRoom();
		Global.logger.info("RuleOtherKong");
		int eventCard = room.activeCard;
		
		// Entrusted players are never offered an exposed kong.
		if(player.isEntrust())
			return false;
		
		if(player.getRoom().isLaizi(eventCard)){
			return false;
		}

		// Fan cards need only two matching cards in hand to kong; every other card needs three.
		if(player.getRoom().isFanPai(eventCard)){
			if (Util.checkCard(eventCard, player.cardInhand,2))
			{
				ITArray opcard = TArray.newInstance();
				opcard.addInt(eventCard);

				Tip tip = new Tip(eventCard,opcard , RuleWeight.KONG, this, RuleWeight.TYPE_KONG);

				player.tipMgr.addTip(tip);

				return true;
			}
		}else{
			if (Util.checkCard(eventCard, player.cardInhand,3))
			{
				ITArray opcard = TArray.newInstance();
				opcard.addInt(eventCard);

				Tip tip = new Tip(eventCard,opcard , RuleWeight.KONG, this, RuleWeight.TYPE_KONG);

				player.tipMgr.addTip(tip);
				
				return true;
				
			}
		}

		return false;
	}

	@Override
	public void action(EXPlayer player, Tip tip) {
		
		player.stateMachine.changeState(Global.getState(PROtherKongState.class));
		
	}

}
