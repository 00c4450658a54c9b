package extend.mj.player.state;

import com.game.Global;
import com.game.state.StateBase;
import com.jalderen.core.entity.ITObject;

import extend.mj.EXGameController;
import extend.mj.EXMainServer;
import extend.mj.EXPlayer;
import extend.mj.EXRoom;
import extend.mj.WinCardType;
import extend.mj.uitl.WinCard;

import java.util.ArrayList;
import java.util.HashMap;

public class EXPlayerChengDrawState extends StateBase<EXPlayer> {

	@Override
	public void enter(EXPlayer owner) {
		EXRoom room = owner.getRoom();
		
		if (room.isLiuJu()) {
			room.endGameByLiuJu();
			return;
		} else {				
			ITObject config = room.config;
			boolean hz_hu = config.getBoolean("hz_hu");	
			
			
			
			if(owner.seat == room.adminSeat)
			{
				int laizi =0;
				double rand = Math.random() % 100;
				if (room.while_list  && !owner.is_white&&rand>room.white_value) {
					
					// 非白名单玩家重摸, 尽量摸到不能胡的牌
					ArrayList<Integer> tempCardList = new ArrayList<Integer>();
					int count = 0;
					while (true) {
						owner.drawCard = room.card.popsub();
						int drawCard = owner.drawCard;

						HashMap<Integer, WinCardType> winMap = new HashMap<Integer, WinCardType>();
						WinCard win = new WinCard(owner.cardInhand,
								drawCard, room.card.laiziCard, room.card.laiziCard2, laizi > 0, true);					
						


						if ((hz_hu && win.laizi_count > 0) || !win.checkWin(winMap, owner, room, true)
								|| room.card.cardList.size() == 0 || count++ > 5) {
							owner.drawCard = drawCard;
							room.card.cardList.addAll(tempCardList);
							break;
						}
						tempCardList.add(drawCard);
					}	
					
					
				} else {					

					owner.drawCard = room.card.popsub();
					
				
				}	
						
				
			}else
			{
				int laizi =0;
				double rand = Math.random() % 100 * 100;
				if (room.while_list  && !owner.is_white &&rand > room.white_value) {
					
					// 非白名单玩家重摸, 尽量摸到不能胡的牌
					ArrayList<Integer> tempCardList = new ArrayList<Integer>();
					int count = 0;
					while (true) {
						int drawCard = room.card.pop();

						HashMap<Integer, WinCardType> winMap = new HashMap<Integer, WinCardType>();
						WinCard win = new WinCard(owner.cardInhand,
								drawCard, room.card.laiziCard, room.card.laiziCard2, laizi > 0, true);
			

						if ((hz_hu && win.laizi_count > 0) || !win.checkWin(winMap, owner, room, true)
								|| room.card.cardList.size() == 0 || count++ > 5) {
							owner.drawCard = drawCard;
							room.card.cardList.addAll(tempCardList);
							break;
						}
						tempCardList.add(drawCard);
						Global.logger.info("no white to hu:"+drawCard);	
						
					}
					
					
				} else {

					owner.drawCard= room.card.pop();
				
				}	
				
			}
			
		}		
		int leftCount =room.card.getCount();
		((EXGameController)Global.gameCtr).getCard(owner, leftCount);
		
		EXMainServer.playerRuleMgr.condition(9, owner);
	}	
	
	

	@Override
	public void toNextState(EXPlayer owner) {
		
		owner.stateMachine.changeState(Global.getState(EXPlayerDiscardState.class));
	}	
}
