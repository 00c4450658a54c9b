/*
 * Settles a self-drawn win for the owner when their last meld is a kong. drawCard becomes winCard
 * and leaves the hand, every other player is marked winer 2, and a score built from winMap is
 * charged to all through addAllScore. The banker seat then moves to the owner and the game ends. A
 * kong claimed from another seat (card_seat above 0) also makes that seat active first; a
 * concealed kong, or one with card_seat 0, skips that step. With no op cards or a different last
 * meld type, enter changes only winCard, winer and the hand.
 */
package extend.mj.player.rulestate;

import com.game.Global;
import com.game.Util;
import com.game.data.Player;
import com.game.state.StateBase;

import extend.mj.EXMainServer;
import extend.mj.EXPlayer;
import extend.mj.EXRoom;
import extend.mj.EXScore;
import extend.mj.OpCard;
import extend.mj.RuleWeight;
import extend.mj.WinCardType;

import java.util.Map;

public class PROtherGongSelfWinState extends StateBase<EXPlayer> {

	@Override
	public void enter(EXPlayer owner) {

		EXRoom room = owner.getRoom();
		
		owner.winCard = owner.drawCard;
		owner.winer = 1;
		Util.removeCard(owner.cardInhand, owner.winCard, 1);
		if(owner.opCardList.size()>0){
			OpCard opCard = owner.opCardList.get(owner.opCardList.size()-1);
			if(opCard.type==RuleWeight.TYPE_KONG && opCard.card_seat>0){
				owner.room.activeSeat=opCard.card_seat;
				EXPlayer activePlayer = (EXPlayer) room.playerMapBySeat.get(owner.room.activeSeat);
				
				for(Map.Entry<Integer, Player> entry: room.playerMapById.entrySet()){
					if(entry.getKey().equals(owner.playerid)){
						continue;
					}
					EXPlayer fromPlayer = (EXPlayer) entry.getValue();
					fromPlayer.winer = 2;
					fromPlayer.last_winer = 2;
				}
				
				int score = 1;
				for(Map.Entry<Integer, WinCardType> entry: owner.winMap.entrySet()){
					WinCardType wct = entry.getValue();
					// Each entry multiplies in its score value times, skipping YING_MO. Example:
					// an entry of score 2, value 1 and one of score 3, value 2 give 1*2*3*3 = 18.
					// With only YING_MO or no entries the score stays 1 and nothing is charged.
					for(int i=0; i<wct.value; i++){
						Global.logger.info("wct.type:"+wct.type);
						Global.logger.info("wct.score:"+wct.score);
						if(wct.type!=WinCardType.YING_MO){
							score = wct.score*score; //硬摸不算分
						}
						Global.logger.info("score:"+score);
					}
				}
				if(score>1){
					room.addAllScore(owner, score, EXScore.WIN);
				}
				
				EXMainServer.gameCtr.winEvent(owner, owner.seat, owner.winCard);
				
				// lastBankerSeat keeps the first banker seat recorded; 0 means unset, so only then
				// is the current banker saved before the owner takes over.
				if(room.lastBankerSeat == 0){
					room.lastBankerSeat = room.bankerSeat;
				}
				
				owner.room.bankerSeat = owner.seat;
				owner.settleLog.add("zimo");
				room.endGame();
				
				return;
			}
			
			if(opCard.type==RuleWeight.TYPE_SELF_KONG || (opCard.type==RuleWeight.TYPE_KONG && opCard.card_seat==0)){
				for(Map.Entry<Integer, Player> entry: room.playerMapById.entrySet()){
					if(entry.getKey().equals(owner.playerid)){
						continue;
					}
					EXPlayer fromPlayer = (EXPlayer) entry.getValue();
					fromPlayer.winer = 2;
					fromPlayer.last_winer = 2;
				}
				int score = 1;
				for(Map.Entry<Integer, WinCardType> entry: owner.winMap.entrySet()){
					WinCardType wct = entry.getValue();
					for(int i=0; i<wct.value; i++){
						Global.logger.info("wct.type:"+wct.type);
						Global.logger.info("wct.score:"+wct.score);
						if(wct.type!=WinCardType.YING_MO){
							score = wct.score*score; //硬摸不算分
						}
						Global.logger.info("score:"+score);
					}
				}
				if(score>1){
					room.addAllScore(owner, score, EXScore.WIN);
				}
				EXMainServer.gameCtr.winEvent(owner, owner.seat, owner.winCard);
				if(room.lastBankerSeat == 0){
					room.lastBankerSeat = room.bankerSeat;
				}
				owner.room.bankerSeat = owner.seat;
				owner.settleLog.add("zimo");
				room.endGame();
				return;
			}
		}
	}

	@Override
	public void execute(EXPlayer owner, String cmd, int gid, Object param) {

	}

	@Override
	public void toNextState(EXPlayer owner) {
	}

	@Override
	public void exit(EXPlayer owner) {

	}
}
