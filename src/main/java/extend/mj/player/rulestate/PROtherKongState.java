/*
 * Carries out an exposed kong on another player's discard, then waits for a do_gang command
 * choosing one of the room's two gangzi cards before moving to EXPlayerKongDrawState. enter
 * removes the discard from the active player, charges them MING_GANG_SCORE and makes the owner
 * active. It records a four-card kong group and broadcasts it with three cards, then clears
 * activeCard and lastDiscardSeat and raises kaiGangEvent.
 */
package extend.mj.player.rulestate;

import com.game.Global;
import com.game.Util;
import com.game.player.state.PlayerWaitState;
import com.game.state.StateBase;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TArray;

import extend.mj.Config;
import extend.mj.EXMainServer;
import extend.mj.EXPlayer;
import extend.mj.EXRoom;
import extend.mj.EXScore;
import extend.mj.OpCard;
import extend.mj.RoomCard;
import extend.mj.RuleWeight;
import extend.mj.player.state.EXPlayerKongDrawState;

public class PROtherKongState extends StateBase<EXPlayer> {

	@Override
	public void enter(EXPlayer owner) {
		EXRoom room = owner.getRoom();
		EXPlayer activePlayer = (EXPlayer) room.playerMapBySeat.get(owner.room.activeSeat);
		activePlayer.outcardList.remove(activePlayer.outcardList.size() - 1);
		activePlayer.stateMachine.changeState(Global.getState(PlayerWaitState.class));

		int fromseat = activePlayer.seat;
		room.addScore(owner, activePlayer, Config.MING_GANG_SCORE, EXScore.KONG);
		owner.ming_gang_num++;
		owner.liangang++;
		EXMainServer.gameCtr.changeActiveSeat(room, owner.seat);
		// The claimed card joins the hand first, so that removing four copies below takes it
		// together with the three the owner already held.
		owner.cardInhand.add(owner.getRoom().activeCard);
		
		
		int card = room.activeCard;
		int[] kongGroup = new int[]{card, card, card, card};
		owner.kongGroup.add(kongGroup);
		owner.opCardList.add(new OpCard(RuleWeight.TYPE_KONG, card, activePlayer.seat, kongGroup));
		Util.removeCard(owner.cardInhand, card, 4);

		owner.gangshangpao = true;
		
		ITArray opcard = TArray.newInstance();
		opcard.addInt(card);
		opcard.addInt(card);
		opcard.addInt(card);

		EXMainServer.gameCtr.actionCard(owner, card, RuleWeight.TYPE_KONG, fromseat, opcard);

		// activeCard is cleared only after the kong group and the broadcast have used it.
		room.activeCard = 0;
		room.lastDiscardSeat=0;

		owner.settleLog.add("ming_kong");
		room.gangnum++;
		EXMainServer.gameCtr.kaiGangEvent(owner);
	}

	@Override
	public void toNextState(EXPlayer owner) {
		owner.stateMachine.changeState(Global.getState(EXPlayerKongDrawState.class));
	}

	@Override
	public void exit(EXPlayer owner) {

	}

	@Override
	public void execute(EXPlayer owner, String cmd, int gid, Object param) {


		switch(cmd){

		case "do_gang":{


			ITObject netParam = (ITObject) param;
			int discard = netParam.getInt("card");
					
			EXRoom room = owner.getRoom();
			
			// A card matching neither gangzi is ignored: the command does nothing and the player
			// stays in this state.
			if(room.gangzi1 != discard && room.gangzi2 != discard){
				break;
			}
			
			RoomCard cards = room.card;
			
			Global.logger.info("cards list1:"+cards.cardList);
			
			// The chosen card goes to the front of cardList and leaves its place among the last
			// two. For gangzi1, [a,b,c,d] becomes [x,a,b,c] and gangzi1 becomes b. For gangzi2,
			// [x,a,b,d], gangzi2 becomes b. If both match, both branches run.
			cards.cardList.add(0, Integer.valueOf(discard));
			
			if(room.gangzi1 == discard){
				cards.cardList.remove(cards.cardList.lastIndexOf(discard));
				room.gangzi1 = cards.cardList.get(cards.cardList.size()-2);
			}
			
			if(room.gangzi2 == discard){
				cards.cardList.remove(cards.cardList.lastIndexOf(discard));
				room.gangzi2 = cards.cardList.get(cards.cardList.size()-2);
			}
			
			// The gangzi values are broadcast after both may have changed, and only then does the
			// player move on to draw.
			EXMainServer.gameCtr.sendGangZiEvent(room);
			
			Global.logger.info("cards list3:"+cards.cardList);
			Global.logger.info("PROtherKongState:"+discard);
			
			toNextState(owner);

			break;
		}

		}
	}
}
