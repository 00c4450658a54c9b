package extend.mj.player.state;

import com.game.Global;
import com.game.Util;
import com.game.player.state.PlayerPauseState;
import com.game.player.state.PlayerWaitState;
import com.game.state.StateBase;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TArray;
import com.jalderen.core.entity.TObject;

import extend.mj.EXMainServer;
import extend.mj.EXPlayer;
import extend.mj.WinCardType;
import extend.mj.player.rule.RuleSelfWin;
import extend.mj.player.rulestate.PRSelfWinState;
import extend.mj.room.state.EXRoomSetpState;
import extend.mj.tip.Tip;
import extend.mj.uitl.WinCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class EXPlayerDiscardState extends StateBase<EXPlayer> {

	@Override
	public void enter(EXPlayer owner) {
		// 通知出牌前事件
		EXMainServer.gameCtr.discardTipEvent(owner);
		
		owner.startActionTimer();		

	}
	
	@Override
	public void toNextState(EXPlayer owner) {
		owner.stateMachine.changeState(Global.getState(PlayerWaitState.class));
		owner.room.stateMachine.changeState(Global.getState(EXRoomSetpState.class));
		
	}

	@Override
	public void exit(EXPlayer owner) {
		owner.stopActionTimer();
		
	}

	@Override
	public void reload(EXPlayer owner) {
		owner.startActionTimer();
	}
	
	@Override
	public void execute(EXPlayer owner, String cmd, int gid, Object param) {
		switch (cmd) {
		case "discard":

			ITObject netParam = (ITObject) param;
			int discard = netParam.getInt("card");
			Global.logger.info("jefe discard:" + discard);

			ITArray card_list = netParam.getTArray("card_list");
			ITArray outcard_list = netParam.getTArray("outcard_list");
			
			if (card_list == null)
				card_list = TArray.newInstance();
			if (outcard_list == null)
				outcard_list = TArray.newInstance();
			
			ArrayList<Integer> tmpCardList = new ArrayList<Integer>();

			for (int i = 0; i < card_list.size(); i++) {
				int card = card_list.getInt(i);
				tmpCardList.add(card);
			}
			
			ArrayList<Integer> out_tmpCardList = new ArrayList<Integer>();

			for (int i = 0; i < outcard_list.size(); i++) {
				int card = outcard_list.getInt(i);
				out_tmpCardList.add(card);
			}
			
			Collections.sort(tmpCardList);
			Collections.sort(out_tmpCardList);
			
			ArrayList<Integer> tmpCardList2 = new ArrayList<Integer>();
			tmpCardList2.addAll(owner.cardInhand);
			Collections.sort(tmpCardList2);
			
			ArrayList<Integer> out_tmpCardList2 = new ArrayList<Integer>();
			out_tmpCardList2.addAll(owner.outcardList);
			Collections.sort(out_tmpCardList2);
			
			boolean msg_check = false;
			
			if(!tmpCardList.equals(tmpCardList2)){
				msg_check = true;
			}
			if (out_tmpCardList.equals(out_tmpCardList2)) {
				

			} else {
				msg_check = true;

			}
			
			if(msg_check){

			}
			
			if (!Util.checkCard(discard, owner.cardInhand))// 检查出的牌是否已经存在手上
				// 如果不存在则要重连.
			{		
				
				ITObject reconParam = new TObject();
				owner.sendEvent("3005", reconParam);
				return;
			}
			
			owner.outputCardList.add(discard);
			Global.logger.info("logger jefe" + owner.outputCardList);
			if(owner.outputCardList.size()==13||owner.outputCardList.size()==10){
				// 打出13张或10张牌时检查塘子胡
				HashMap<Integer, WinCardType> winMap = new HashMap<Integer, WinCardType>();
				int tangzihu = WinCard.isTangZiHu(owner.outputCardList);
				Global.logger.info("tangzihu jefe" + tangzihu);
				if(tangzihu>0){
					ITArray opcard = TArray.newInstance();
					opcard.addInt(discard);

					Tip tip = new Tip(discard, opcard, 16, new RuleSelfWin(), 6);
					tip.winMap = winMap;
					tip.self = true;
					owner.tipMgr.addTip(tip);
					owner.winMap = tip.winMap;
					if(tangzihu==1){
						WinCard.putWinCardType(winMap, WinCardType.SHILAOTOU, 1, WinCardType.SHILAOTOU_SCORE, false, "\u5341\u8001\u5934");
					}else if(tangzihu==2){
						WinCard.putWinCardType(winMap, WinCardType.TANGZISHISANYAO, 1, WinCardType.TANGZISHISANYAO_SCORE, false, "\u5858\u5b50\u5341\u4e09\u3120");
					}else if(tangzihu==3){
						WinCard.putWinCardType(winMap, WinCardType.TANGZIQIXIAODUI, 1, WinCardType.TANGZIQIXIAODUI_SCORE, false, "\u5858\u5b50\u5c0f\u4e03\u5bf9");
					}else if(tangzihu==4){
						WinCard.putWinCardType(winMap, WinCardType.TANGZIQIXING, 1, WinCardType.TANGZIQIXING_SCORE, false, "\u5858\u5b50\u80e1\u4e03\u661f");
					}else if(tangzihu==5){
						WinCard.putWinCardType(winMap, WinCardType.TANGZIYIBANGAO, 1, WinCardType.TANGZIYIBANGAO_SCORE, false, "\u5858\u5b50\u4e00\u822c\u9ad8");
					}else if(tangzihu==6){
						WinCard.putWinCardType(winMap, WinCardType.TANGZIQIXINGYIBANGAO, 1, WinCardType.TANGZIQIXINGYIBANGAO_SCORE, false, "\u5858\u5b50\u4e03\u661f\u4e00\u822c\u9ad8");
					}else if(tangzihu==7){
						WinCard.putWinCardType(winMap, WinCardType.TANGZILANPAI, 1, WinCardType.TANGZILANPAI_SCORE, false, "\u5858\u5b50\u70c2\u724c");

					}					
					owner.istangzihu = true;
					if(owner.seat == owner.getRoom().bankerSeat){
						WinCard.putWinCardType(winMap, WinCardType.ZHUANGJIA, 1, WinCardType.BASE_HU_SCORE, false, "\u5e84\u5bb6");
					}else{
						WinCard.putWinCardType(winMap, WinCardType.XIANJIA, 1, WinCardType.BASE_HU_SCORE, false, "\u95f2\u5bb6");

					}
					owner.winCard = discard;	
					owner.drawCard = discard;
					
					owner.cardInhand = new ArrayList<Integer>(owner.outputCardList);
					WinCard.putWinCardType(winMap, 50, 1, WinCardType.BASE_HU_SCORE, false, "\u5858\u5b50\u80e1");

					owner.stateMachine.changeState(Global.getState(PRSelfWinState.class));		
					break;
				}
			}
			owner.notPongList.clear();
			owner.louhu = false;
			owner.liangang = 0;

			EXMainServer.gameCtr.outCard(owner, discard);
			owner.gangshangpao = false;
			
			if (owner.getRoom().isLaizi(discard)) {

				if (owner.getRoom().tipMap.size() != 0)
				{
					owner.stateMachine.changeState(Global.getState(PlayerPauseState.class));
					break;
				}

				owner.cheng_num++;
				owner.is_cheng = true;
				owner.stateMachine.changeState(Global.getState(EXPlayerChengDrawState.class));

				break;
			} else {

				if (owner.getRoom().tipMap.size() != 0)
				{
					owner.stateMachine.changeState(Global.getState(PlayerPauseState.class));
					break;
				}
				this.toNextState(owner);
				break;
			}

		case "timer_auto":
			owner.louhu = false;			

			int discard2 = owner.drawCard;
			if (owner.drawCard == 0) {
				discard2 = owner.cardInhand.get(owner.cardInhand.size() - 1);// 选最后一张
			}

			owner.notPongList.clear();
			EXMainServer.gameCtr.outCard(owner, discard2);
			owner.gangshangpao = false;
			
			
			if (owner.getRoom().isLaizi(discard2)) {

				if (owner.getRoom().tipMap.size() != 0)
				{
					owner.stateMachine.changeState(Global.getState(PlayerPauseState.class));
					break;
				}
				owner.cheng_num++;
				owner.is_cheng = true;
				owner.stateMachine.changeState(Global.getState(EXPlayerChengDrawState.class));
				break;
			} else {
				
				if (owner.getRoom().tipMap.size() != 0)
				{
					owner.stateMachine.changeState(Global.getState(PlayerPauseState.class));
					break;
				}
				this.toNextState(owner);
				break;
			}
		case "entrust":
				owner.startActionTimer();
			break;
		}

	}

}
