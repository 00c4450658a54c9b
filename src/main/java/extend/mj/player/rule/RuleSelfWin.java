/*
 * Checks whether the player's own hand, with the room's laizi cards as wilds, is a winning hand.
 * If so it queues a self tip on drawCard holding the win-type map; action turns that map into
 * hu_score and moves the player to PRSelfWinState. The banker or non-banker entry is put into the
 * map after addTip but still reaches the tip, which holds the same map object.
 */
package extend.mj.player.rule;

import com.game.Global;
import com.game.data.Player;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TArray;

import extend.mj.EXPlayer;
import extend.mj.EXRoom;
import extend.mj.WinCardType;
import extend.mj.player.rulestate.PRSelfWinState;
import extend.mj.tip.IRuleBase;
import extend.mj.tip.Tip;
import extend.mj.uitl.WinCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RuleSelfWin implements IRuleBase {

	@Override
	public boolean condition(EXPlayer player) {

		ITObject config = player.room.config;
		
		EXRoom room = player.getRoom();
		
		boolean result = false;
		
		boolean isBaolaizi = false;
		
		HashMap<Integer, WinCardType> map = new HashMap<Integer, WinCardType>();
		boolean flag = false;
		WinCard win = new WinCard(player.cardInhand, room.card.laiziCard, room.card.laiziCard2, isBaolaizi);
		if (win.checkWin(map, player, room, true)) {
			flag = true;
		}
		if(flag)
		{
			result = true;
			ITArray opcard = TArray.newInstance();
			opcard.addInt(player.drawCard);
			Tip tip = new Tip(player.drawCard, opcard, 16, this, 6);
			tip.winMap = map;
			tip.self = true;
			player.tipMgr.addTip(tip);
			
			ArrayList<Integer> tempCardList = new ArrayList<>();
			tempCardList.addAll(player.cardInhand);
			WinCard win2 = new WinCard(tempCardList, room.card.laiziCard, room.card.laiziCard2, isBaolaizi);
			
			int cheng_num = 0;
			for(Map.Entry<Integer, Player> entry: room.playerMapById.entrySet()){
				EXPlayer tempPlayer = (EXPlayer) entry.getValue();
				cheng_num = cheng_num + tempPlayer.cheng_num;
			}
			
			if(player.seat == room.bankerSeat){
				WinCard.putWinCardType(map, WinCardType.ZHUANGJIA, 1, WinCardType.BASE_HU_SCORE, false, "庄家");
			}else{
				WinCard.putWinCardType(map, WinCardType.XIANJIA, 1, WinCardType.BASE_HU_SCORE, false, "闲家");
			}
		}else{
			// A failed self-win check clears is_cheng, which RulePongKongWin reads when deciding
			// on 硬摸.
			player.is_cheng = false;
		}
		
		return result;
	}

	@Override
	public void action(EXPlayer player, Tip tip) {
		// Both fields take the tip's card, which condition built from drawCard.
		player.winCard = tip.card;
		player.drawCard = tip.card;
		player.winMap = tip.winMap;
		EXRoom room = player.getRoom();
		Global.logger.info("self win player:"+player.playerid + " di fen:" + player.di_score+ " hu fen:" + player.hu_score);
		int dahu_score = 1;
		int jia_score = 0;
		// Scoring matches RulePongKongWin: da hu scores multiply and the others add. Example: da
		// hu 4 and extras 1 and 1 with hu_score 2 give 2*4+2 = 10; with no da hu the multiplier
		// stays 1.
		for(Map.Entry<Integer, WinCardType> entry: player.winMap.entrySet()){
			WinCardType cardType = entry.getValue();
			Global.logger.info("player:"+player.playerid + " hu:" + cardType.toString());
			if(cardType.IsDaHu()){
				dahu_score *= cardType.score;
			}else{
				jia_score += cardType.score;
			}
		}
		if(dahu_score > 0){
			player.hu_score*=dahu_score;
		}
		
		Global.logger.info("self win player:"+player.playerid + "jia_score:" 
				+ jia_score +  "dahu_score:" + dahu_score);
		player.hu_score+=jia_score;
		Global.logger.info("self win player:"+player.playerid + "hu_score:" + player.hu_score);
		player.stateMachine.changeState(Global.getState(PRSelfWinState.class));
	}
}
