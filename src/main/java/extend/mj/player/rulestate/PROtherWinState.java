/*
 * Settles a win on the active seat's discard. winMap scores are multiplied, each entry value
 * times, and if the result is above 1 it is charged to the discarder, who is marked winer 2. The
 * owner becomes banker and winCallback is passed activeCard as the win card.
 */
package extend.mj.player.rulestate;

import com.game.state.StateBase;

import extend.mj.EXPlayer;
import extend.mj.EXRoom;
import extend.mj.EXScore;
import extend.mj.WinCardType;

import java.util.Map;

public class PROtherWinState extends StateBase<EXPlayer> {

	@Override
	public void enter(EXPlayer owner) {
		
		EXRoom room = (EXRoom)owner.room;
		
		owner.winer = 1;
		
		int score = 1;
		EXPlayer activePlayer = (EXPlayer) room.playerMapBySeat.get(owner.room.activeSeat);
		for(Map.Entry<Integer, WinCardType> entry: owner.winMap.entrySet()){
			WinCardType wct = entry.getValue();
			for(int i=0; i<wct.value; i++){
				score = wct.score*score;
			}
		}
		
		if(score>1){
			room.addScore(owner, activePlayer, score, EXScore.WIN);
		}
		
		activePlayer.winer = 2;
		activePlayer.last_winer = 2;
		
		if(room.lastBankerSeat == 0){
			room.lastBankerSeat = room.bankerSeat;
		}
		
		room.bankerSeat = owner.seat;
		room.winCount++;
		owner.winCard = room.activeCard;

		room.winCallback(owner, owner.winCard);
	}
}
