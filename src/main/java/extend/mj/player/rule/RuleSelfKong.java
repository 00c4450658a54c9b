/*
 * Offers a concealed kong for each card value in hand that reaches the needed count, skipping
 * laizi cards; fan cards need three copies and all others need four. Each match adds its own tip,
 * and choosing one moves the player to PRSelfKongState.
 */
package extend.mj.player.rule;

import com.game.Global;
import com.game.Util;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.TArray;

import extend.mj.EXPlayer;
import extend.mj.player.rulestate.PRSelfKongState;
import extend.mj.tip.IRuleBase;
import extend.mj.tip.Tip;

import java.util.Map;

public class RuleSelfKong implements IRuleBase{

	@Override
	public boolean condition(EXPlayer player){
		
		Global.logger.info("RuleSelfKong");
		
		if(player.isEntrust()){
			return false;
		}
		
		// Copies are counted per card value, so a value yields at most one tip however many copies
		// are held; the loop checks every value rather than stopping at the first match.
		Map<Integer, Integer> cardMap = Util.getCardNumMap(player.cardInhand);
		boolean result = false;
		for(Map.Entry<Integer, Integer> entry:cardMap.entrySet()){
			int card = entry.getKey();
			int num = entry.getValue();
			if(player.getRoom().isLaizi(card)){
				continue;
			}
			if (player.getRoom().isFanPai(card)) {
				if(num >= 3){
					ITArray opcard = TArray.newInstance();
					opcard.addInt(card);
					Tip tip = new Tip(card, opcard, 4, this, 4);
					player.tipMgr.addTip(tip);
					result = true;
				} 
			} else {
				if(num >= 4){
					ITArray opcard = TArray.newInstance();
					opcard.addInt(card);
					Tip tip = new Tip(card, opcard, 4, this, 4);
					player.tipMgr.addTip(tip);
					result = true;
				} 
			}
		}

		return result;
	}
	
	@Override
	public void action(EXPlayer player, Tip tip){
		player.stateMachine.changeState(Global.getState(PRSelfKongState.class));
	}

}
