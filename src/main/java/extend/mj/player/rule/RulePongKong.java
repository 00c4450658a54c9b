/*
 * Offers a kong that extends a pong: each card in hand that equals the first card of one of the
 * player's pong groups gets its own tip, unless it is a laizi or fan card. Choosing the tip moves
 * the player to PRPongKongState.
 */
package extend.mj.player.rule;

import com.game.Global;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.TArray;

import extend.mj.EXPlayer;
import extend.mj.player.rulestate.PRPongKongState;
import extend.mj.tip.IRuleBase;
import extend.mj.tip.Tip;

public class RulePongKong implements IRuleBase {
	
	@Override
	public boolean condition(EXPlayer player){
		Global.logger.info("RulePongKong");
		
		boolean result = false;
		
		if(player.isEntrust() == true){
			return false;
		}
		
		for(int card:player.cardInhand){
			// conditionCard is called before the || so it is never short-circuited; every card in
			// hand is checked and can add a tip even after an earlier card matched.
			result = conditionCard(player, card) || result;
		}
		return result;
	}
	
	public boolean conditionCard(EXPlayer player, int card){
		for(int[] cardGroup: player.pongGroup){
			if(card == cardGroup[0]){
				if(player.getRoom().isLaizi(card) || player.getRoom().isFanPai(card)){
					continue;
				}
				
				ITArray opcard = TArray.newInstance();
				opcard.addInt(card);
				Tip tip = new Tip(card, opcard, 4, this, 5);
				player.tipMgr.addTip(tip);
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void action(EXPlayer player, Tip tip) {
		player.stateMachine.changeState(Global.getState(PRPongKongState.class));
	}
}
