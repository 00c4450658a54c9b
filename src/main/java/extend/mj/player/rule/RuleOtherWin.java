/*
 * Checks whether a player can win on another seat's discard. A player cannot win here if
 * missed-win is flagged, if it is their own discard, if the discard is a laizi, or if their only
 * card left is a laizi. When the discarder is in the kong-after-discard state and
 * "gangshangpao_2bei" is set, the kong-shot bonus is added at double score before the win check.
 * `action` resets the base scores, folds the stored win types into hu_score and enters the
 * other-win state.
 */
package extend.mj.player.rule;

import com.game.Global;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TArray;

import extend.mj.EXPlayer;
import extend.mj.EXRoom;
import extend.mj.RuleWeight;
import extend.mj.WinCardType;
import extend.mj.player.rulestate.PROtherWinState;
import extend.mj.tip.IRuleBase;
import extend.mj.tip.Tip;
import extend.mj.uitl.WinCard;

import java.util.HashMap;
import java.util.Map;

public class RuleOtherWin implements IRuleBase
{
	//别人出牌
	@Override
	public boolean condition(EXPlayer player) {
		// A missed-win flag blocks every discard win for this player.
		if(player.louhu){
            return false;
        }
		
		EXRoom room = player.getRoom();
		ITObject config = room.config;
		
		if (room.activeSeat == player.seat)
			return false;
		
		EXPlayer activePlayer = (EXPlayer) room.playerMapBySeat.get(room.activeSeat);
		
		// A hand reduced to a single laizi cannot win on a discard.
		if (player.cardInhand.size() == 1 && room.isLaizi(player.cardInhand.get(0)))
			return false;

		if(room.isLaizi(room.activeCard)){
			return false;
		}
		int activieCard = room.activeCard;

		int laizi = 0;

		HashMap<Integer, WinCardType> map = new HashMap<Integer, WinCardType>();

		// This doubles the default of 10, giving GANGSHANGPAO a score of 20. Without the option,
		// no kong-shot entry is added.
		if(activePlayer.gangshangpao && room.config.getBoolean("gangshangpao_2bei")){
			WinCard.putWinCardType(map, WinCardType.GANGSHANGPAO,1,WinCardType.GANGSHANGPAO_SCORE * 2,false,"杠上炮");
		}

		WinCard win = new WinCard(player.cardInhand, room.activeCard, room.card.laiziCard, room.card.laiziCard2, laizi > 0, false);

		if(win.checkWin(map, player, room,false))
		{
			Global.logger.info("other win" +map);
			ITArray opcard = TArray.newInstance();
			opcard.addInt(activieCard);

			//胡牌
			Tip tip = new Tip(room.activeCard,opcard, RuleWeight.WIN, this, RuleWeight.TYPE_WIN);
			// The tip records whether a forced win check was in effect, and `action` copies this
			// onto the player.
			tip.winType = player.forceCheckWin ?1:0;
			tip.winMap = map;
			player.tipMgr.addTip(tip);

			// The dealer or non-dealer entry is added after the tip is created, and it still
			// counts because the tip holds the same map.
			if(player.seat == room.bankerSeat)
				WinCard.putWinCardType(map,WinCardType.ZHUANGJIA,1,WinCardType.BASE_HU_SCORE,false,"庄家");
			else
				WinCard.putWinCardType(map,WinCardType.XIANJIA,1,WinCardType.BASE_HU_SCORE,false,"闲家");
			return true;
		}

		return false;
	}

	@Override
	public void action(EXPlayer player, Tip tip) {
		
		player.winType = tip.winType;
		player.getRoom().activeCard = tip.card;
		player.winMap = tip.winMap;
		
		EXRoom room = player.getRoom();
		int laizi = 0;
		WinCard win = new WinCard(player.cardInhand, room.activeCard,room.card.laiziCard, room.card.laiziCard2, laizi > 0, false);
		// Unlike the kong self-win, the base is reset here to hu 4 and di 2 before scaling.
		player.hu_score = 4;
		player.di_score = 2;

		Global.logger.info("other win player:" + player.playerid + " di fen:" + player.di_score + " hu fen:" + player.hu_score);
				
		int dahu_score = 1;//大胡初始分
		int jia_score =  0;//小胡累积
		
		
		
		
		// Every additive entry counts here, including DIANPAO and PINGHU. For example,
		// GANGSHANGPAO 20 plus XIANJIA 2 with no multiplying entry gives 4 × 1 + 22 = 26.
		for(Map.Entry<Integer, WinCardType> entry : player.winMap.entrySet()){
			WinCardType cardType = entry.getValue();
				Global.logger.info("player:" + player.playerid + " hu:" + cardType.toString());
				
			if(cardType.IsDaHu()){
				dahu_score = dahu_score * cardType.score;
			}else {
			    jia_score += cardType.score;
			}
		}
		
		Global.logger.info("other win player:" + player.playerid + "jia_score:" + jia_score+ "dahu_score:" + dahu_score);

		if(dahu_score > 0){
			player.hu_score = player.hu_score * dahu_score;
		}
		player.hu_score += jia_score;
		
		Global.logger.info("other win player:" + player.playerid + "hu_score:" + player.hu_score);
		
		player.stateMachine.changeState(Global.getState(PROtherWinState.class));

	}
	
	
}
