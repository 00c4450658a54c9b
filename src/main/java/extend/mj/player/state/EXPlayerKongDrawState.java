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

public class EXPlayerKongDrawState extends StateBase<EXPlayer> {

	@Override
	public void enter(EXPlayer owner) {
		EXRoom room = owner.getRoom();

		if (room.isLiuJu()) {
			room.endGameByLiuJu();
			return;
		}
		Global.logger.info("EXPlayerKongDrawState");

		ITObject config = room.config;
		boolean hz_hu = config.getBoolean("hz_hu");
		int laizi = 0;

		int count = 0;
		if (owner.seat == room.adminSeat) {
			double rand = Math.random() % 100;
			if (room.while_list && !owner.is_white && rand > room.white_value) {
				ArrayList<Integer> tempCardList = new ArrayList<Integer>();

				while (true) {
					int card = room.card.popsub();
					owner.drawCard = card;

					HashMap<Integer, WinCardType> map = new HashMap<Integer, WinCardType>();
					WinCard win = new WinCard(owner.cardInhand, card, room.card.laiziCard, room.card.laiziCard2,
							laizi > 0, true);
					if ((hz_hu && win.laizi_count > 0) || !win.checkWin(map, owner, room, true)
							|| room.card.cardList.size() == 0 || (count++ > 5)) {
						break;
					}

					tempCardList.add(card);
				}
				room.card.cardList.addAll(tempCardList);
			} else
				owner.drawCard = room.card.popsub();
		} else {
			double rand = Math.random() % 100 * 100;
			if (room.while_list && !owner.is_white && rand > room.white_value) {
				ArrayList<Integer> tempCardList = new ArrayList<Integer>();

				while (true) {
					int card = room.card.pop();
					HashMap<Integer, WinCardType> map = new HashMap<Integer, WinCardType>();
					WinCard win = new WinCard(owner.cardInhand, card, room.card.laiziCard, room.card.laiziCard2,
							laizi > 0, true);
					if ((hz_hu && win.laizi_count > 0) || !win.checkWin(map, owner, room, true)
							|| room.card.cardList.size() == 0 || (count++ > 5)) {
						owner.drawCard = card;
						break;
					}

					tempCardList.add(card);
					Global.logger.info("no white to hu:" + card);
				}
				room.card.cardList.addAll(tempCardList);
			} else
				owner.drawCard = room.card.pop();
		}

		count = room.card.getCount();
		// 通知客户端抓牌信息，等待玩家出牌
		EXGameController gc = (EXGameController) Global.gameCtr;
		gc.getCard(owner, count);

		EXMainServer.playerRuleMgr.condition(8, owner);
	}

	@Override
	public void toNextState(EXPlayer owner) {
		owner.stateMachine.changeState(Global.getState(EXPlayerDiscardState.class));
	}

}
