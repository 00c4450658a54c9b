package extend.mj.player.rulestate;

import com.game.Global;
import com.game.Util;
import com.game.state.StateBase;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.ITObject;

import extend.mj.Config;
import extend.mj.EXActionEvent;
import extend.mj.EXMainServer;
import extend.mj.EXPlayer;
import extend.mj.EXRoom;
import extend.mj.EXScore;
import extend.mj.OpCard;
import extend.mj.RoomCard;
import extend.mj.RuleWeight;
import extend.mj.player.state.EXPlayerKongDrawState;
import extend.mj.player.state.EXPlayerWaitKongWinState;
import extend.mj.uitl.CardUtil;

public class PRPongKongState extends StateBase<EXPlayer> {

	@Override
	public void enter(EXPlayer owner) {
		EXRoom room = owner.getRoom();
		
		ITArray opCard = owner.opCard;
		Global.logger.info("PRPongKongState opcard:");
		Global.logger.info(opCard);
		
		int card = opCard.getInt(0);
		Util.removeCard(owner.cardInhand, card, 1);		
		CardUtil.removeGroup(owner.pongGroup, card);		
		CardUtil.removeOpcard(owner.opCardList,new OpCard(RuleWeight.TYPE_PONG, card));			
		int[] kong = {card, card, card, card};
		owner.kongGroup.add(kong);
		owner.opCardList.add(new OpCard(RuleWeight.TYPE_KONG, card));
		owner.gangshangpao = true;
		
		room.activeCard = card;
		room.gangnum++;
		
		EXMainServer.gameCtr.kaiGangEvent(owner);
		EXMainServer.gameCtr.actionCard(owner, card, RuleWeight.TYPE_PONG_KONG, owner.seat, opCard);			
		
		// 抢杠胡: the others may win on this card before the kong goes on.
		room.broadCastToServer(owner.playerid, EXActionEvent.EVENT_KONG_WIN, card);
		if(room.tipMap.size() != 0){
			owner.stateMachine.changeState(Global.getState(EXPlayerWaitKongWinState.class));
		}
	}
	
	@Override
	public void toNextState(EXPlayer owner) {
		owner.settleLog.add("ming_kong");
		owner.getRoom().addAllScore(owner, Config.BU_GANG_SCORE, EXScore.KONG);
		owner.getRoom().activeCard = 0;
		owner.ming_gang_num++;
		owner.stateMachine.changeState(Global.getState(EXPlayerKongDrawState.class));
	}	
	
	@Override
	public void execute(EXPlayer owner, String cmd, int gid, Object param) {
		switch (cmd) {
		case "do_gang":
			ITObject netParam2 = (ITObject) param;
			int discard2 = netParam2.getInt("card");
			EXRoom room = owner.getRoom();
			if(room.gangzi1 != discard2 && room.gangzi2 != discard2){
				break;
			}
			
			// 杠的牌放到牌墙首位, 并同步更新杠子牌
			 RoomCard cards = room.card;
			 cards.cardList.add(0, discard2);	
			 
			 if(room.gangzi1==discard2)
			 {
				 cards.cardList.remove(cards.cardList.lastIndexOf(discard2));
				 room.gangzi1 = cards.cardList.get(cards.cardList.size()-2);
			 }			
			 
			 if(room.gangzi2==discard2)
			 {
				 cards.cardList.remove(cards.cardList.lastIndexOf(discard2));
				 room.gangzi2 = cards.cardList.get(cards.cardList.size()-2);
			 }			 
			
			EXMainServer.gameCtr.sendGangZiEvent(room);

			toNextState(owner);
			
			break;
		default:
			break;

		}
	}

}
