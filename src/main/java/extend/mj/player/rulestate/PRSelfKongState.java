package extend.mj.player.rulestate;

import com.game.Global;
import com.game.Util;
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

public class PRSelfKongState extends StateBase<EXPlayer> {
   
	@Override
	public void enter(EXPlayer owner) {
		EXRoom room = owner.getRoom();
		ITArray opCard = owner.opCard;
		int card = opCard.getInt(0);
	
		Util.removeCard(owner.cardInhand, card, 4);
		int[] kong = {card, card, card, card};
		owner.selfKongGroup.add(kong);
		owner.opCardList.add(new OpCard(RuleWeight.TYPE_SELF_KONG, card,owner.seat,kong));
		
		owner.gangshangpao = true;
		
		ITArray opcard = TArray.newInstance();
		opcard.addInt(card);	
		opcard.addInt(card);	
		opcard.addInt(card);	
		opcard.addInt(card);	
		
		EXMainServer.gameCtr.actionCard(owner, card, RuleWeight.TYPE_SELF_KONG, owner.seat,opcard);
		EXMainServer.gameCtr.kaiGangEvent(owner);

		Global.logger.info("angang:2");
		Global.logger.info("angang:4");

		room.addAllScore(owner, Config.AN_GANG_SCORE, EXScore.AN_KONG);
		room.gangnum++;
		owner.liangang++;
		owner.an_gang_num++;
		owner.settleLog.add("an_kong");
		
	}
	
	@Override
	public void toNextState(EXPlayer owner) {
		owner.drawCard =0;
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

			Global.logger.info("cards list3:"+cards.cardList);			
			Global.logger.info("PRSelfKongState:"+discard2);

			toNextState(owner);
			
			break;
		default:
			break;

		}
	}	

}
