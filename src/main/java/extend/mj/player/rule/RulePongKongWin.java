/*
 * Decides whether a player who is not the active seat can win on the room's active card, and if so
 * queues a tip carrying a map of win types. action later turns that map into hu_score and switches
 * to PRPongKongWinState. condition fills the map in steps: the QIANG_GANG_HU entry, then whatever
 * checkWin adds, then 硬摸 and the banker or non-banker entry. The later entries still reach the tip
 * because the tip holds the same map object.
 */
package extend.mj.player.rule;

import com.game.Global;
import com.game.Util;
import com.game.data.Player;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TArray;

import extend.mj.EXPlayer;
import extend.mj.EXRoom;
import extend.mj.WinCardType;
import extend.mj.player.rulestate.PRPongKongWinState;
import extend.mj.tip.IRuleBase;
import extend.mj.tip.Tip;
import extend.mj.uitl.WinCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RulePongKongWin implements IRuleBase {

	@Override
	public boolean condition(EXPlayer player) {

		if(player.louhu){
			return false;
		}
		
		EXRoom room = player.getRoom();
		
		ITObject config = room.config;
		// The card being checked belongs to the active seat, so that seat is never offered this
		// win.
		if(room.activeSeat == player.seat){
			return false;
		}
		
		boolean result = false;
		EXPlayer activePlayer = (EXPlayer) room.playerMapBySeat.get(room.activeSeat);
		int activieCard = room.activeCard;
		boolean isBaolaizi = false;
		HashMap<Integer, WinCardType> map = new HashMap<Integer, WinCardType>();
		WinCard.putWinCardType(map, WinCardType.QIANG_GANG_HU, 1, WinCardType.QIANG_GANG_HU_SCORE, false, "抢杠胡");
		boolean flag = false;
		// When IsDiaoYu holds, the win is checked with both laizi cards passed as 0 and no wild
		// handling; otherwise the room's laizi cards are used.
		if (WinCard.IsDiaoYu(player,player.cardInhand, player.drawCard ,room.card.laiziCard, room.card.laiziCard2, isBaolaizi)) {
			WinCard win = new WinCard(player.cardInhand, room.activeCard, 0 ,0 , false, false);
			if (win.checkWin(map, player, room, false)) {
				flag = true;
			}
		}else{
			WinCard win = new WinCard(player.cardInhand, room.activeCard, room.card.laiziCard, room.card.laiziCard2, isBaolaizi, false);
			if (win.checkWin(map, player, room, false)) {
				flag = true;
			}
		}
		if (flag)
		{
			result = true;
			ITArray opcard = TArray.newInstance();
			opcard.addInt(activieCard);
			Tip tip = new Tip(room.activeCard, opcard, 8, this, 6);
			// winType is 1 when forceCheckWin is set, else 0; action copies it onto the player.
			tip.winType = player.forceCheckWin ? 1 : 0;
			tip.winMap = map;
			player.tipMgr.addTip(tip);

			ArrayList<Integer> tempCardList = new ArrayList<>();
			tempCardList.addAll(player.cardInhand);
			// win2 counts the laizi in a copy of the hand with one drawCard taken out, so
			// cardInhand itself is left unchanged.
			Util.removeCard(tempCardList, player.drawCard, 1);
			
			WinCard win2 = new WinCard(tempCardList, room.card.laiziCard, room.card.laiziCard2, isBaolaizi);
			int cheng_num = 0;
			for(Map.Entry<Integer, Player> entry: room.playerMapById.entrySet()){
				EXPlayer tempPlayer = (EXPlayer) entry.getValue();
				cheng_num = cheng_num + tempPlayer.cheng_num;
			}
			
			///硬摸处理 START
			if(player.is_cheng){
				// 硬摸 is added when that hand holds no laizi. It is also added when it holds
				// exactly one laizi and the hand still wins on the active card with laizi passed
				// as 0.
				if(win2.laizi_count <= 0){
					WinCard.putWinCardType(map, WinCardType.YING_MO, 1, WinCardType.YING_MO_SCORE, true, "硬摸");
				}else{
					WinCard win = new WinCard(player.cardInhand, room.activeCard, 0 ,0 , false, false);
					if(win2.laizi_count == 1 && win.checkWin(map, player, room, true)){
						WinCard.putWinCardType(map, WinCardType.YING_MO, 1, WinCardType.YING_MO_SCORE, true, "硬摸");
					}
				}
			}else{
				if(win2.laizi_count <= 0){
					WinCard.putWinCardType(map, WinCardType.YING_MO, 1, WinCardType.YING_MO_SCORE, true, "硬摸");
				}else{
					WinCard win = new WinCard(player.cardInhand, room.activeCard, 0 ,0 , false, false);
					if(win2.laizi_count == 1 && win.checkWin(map, player, room, true)){
						WinCard.putWinCardType(map, WinCardType.YING_MO, 1, WinCardType.YING_MO_SCORE, true, "硬摸");
					}
				}
			}
			///硬摸处理 END
			
			if(player.seat == room.bankerSeat){
				WinCard.putWinCardType(map, WinCardType.ZHUANGJIA, 1, WinCardType.BASE_HU_SCORE, false, "庄家");
			}else{
				WinCard.putWinCardType(map, WinCardType.XIANJIA, 1, WinCardType.BASE_HU_SCORE, false, "闲家");
			}
		}
		
		return result;
	}

	@Override
	public void action(EXPlayer player, Tip tip) {
		player.winType = tip.winType;
		EXRoom room = player.getRoom();
		room.activeCard = tip.card;
		player.winMap = tip.winMap;
		Global.logger.info("PongKong player:"+player.playerid + " di fen:" + player.di_score+ " hu fen:" + player.hu_score);
		int dahu_score = 1;
		int jia_score = 0;
		// Entries whose IsDaHu is true multiply together and the rest add up. Example: da hu
		// scores 2 and 3 plus an extra of 1 turn a hu_score of 1 into 1*6+1 = 7.
		for(Map.Entry<Integer, WinCardType> entry: player.winMap.entrySet()){
			WinCardType cardType = entry.getValue();
			Global.logger.info("player:"+player.playerid + " hu:" + cardType.toString());
			if(cardType.IsDaHu()){
				dahu_score *= cardType.score;
			}else{
				jia_score += cardType.score;
			}
		}

		// dahu_score starts at 1, so with no da hu entry hu_score is multiplied by 1; a product of
		// 0 or below leaves hu_score unmultiplied.
		if(dahu_score > 0){
			player.hu_score*=dahu_score;
		}
		player.hu_score+=jia_score;
		player.stateMachine.changeState(Global.getState(PRPongKongWinState.class));
	}
}
