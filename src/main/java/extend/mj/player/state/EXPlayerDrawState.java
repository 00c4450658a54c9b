package extend.mj.player.state;

import com.game.Global;
import com.game.Util;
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

public class EXPlayerDrawState extends StateBase<EXPlayer> {

	@Override
	public void enter(EXPlayer owner) {
		EXRoom room = owner.getRoom();

		if (room.isLiuJu()) {
			room.endGameByLiuJu();
			return;
		}

		ITObject config = room.config;
		boolean hz_hu = config.getBoolean("hz_hu");
		int card = 0;

		boolean laizi = false;

		if (owner.seat == room.adminSeat) { // 喵牌!
			ArrayList<Integer> tempCardList = new ArrayList<Integer>();
			int count = 0;
			while (true) {
				card = room.card.pop();
				if (IsGoodCard(owner, card, laizi) || room.card.cardList.size() == 0 || (count++ > 5)) {
					break;
				}

				tempCardList.add(card);
			}
			owner.drawCard = card;
			room.card.cardList.addAll(tempCardList);
		} else {
			double rand = Math.random() % 100 * 100;
			if (room.while_list && owner.is_white && rand > room.white_value) {
				ArrayList<Integer> tempCardList = new ArrayList<Integer>();
				int count = 0;
				while (true) {
					card = room.card.pop();
					if (IsGoodCard(owner, card, laizi) || room.card.cardList.size() == 0 || (count++ > 5)) {
						break;
					}

					tempCardList.add(card);
				}
				owner.drawCard = card;
				room.card.cardList.addAll(tempCardList);
			} else {
				if (owner.black_white_status == 2) {
					// 白名单 按概率尽量抽好牌
					double rand1 = Math.random() % 100 * 100;

					if (rand1 <= owner.black_white_rate) {
						ArrayList<Integer> tempCardList = new ArrayList<Integer>();
						int count = 0;
						while (true) {
							card = room.card.pop();
							boolean isgoodcard = false;

							if (IsGoodCard(owner, card, laizi))
								isgoodcard = true;

							if (isgoodcard || room.card.cardList.size() <= 0 || (count++ > 5)) {
								break;
							}

							tempCardList.add(card);
						}
						owner.drawCard = card;
						room.card.cardList.addAll(tempCardList);
					} else {
						owner.drawCard = room.card.pop();
					}

				} else if (owner.black_white_status == 1) {
					// 黑名单 按概率尽量抽坏牌
					double rand1 = Math.random() % 100 * 100;

					if (rand1 <= owner.black_white_rate) {
						ArrayList<Integer> tempCardList = new ArrayList<Integer>();
						int count = 0;
						while (true) {
							card = room.card.pop();

							boolean isgoodcard = false;

							if (IsGoodCard(owner, card, laizi))
								isgoodcard = true;

							if (!isgoodcard || room.card.cardList.size() <= 0 || (count++ > 5)) {
								break;
							}

							tempCardList.add(card);
						}
						owner.drawCard = card;
						room.card.cardList.addAll(tempCardList);
					} else {
						owner.drawCard = room.card.pop();
					}
				} else {
					owner.drawCard = room.card.pop();
				}
			}
		}

		int count = room.card.getCount();
		// 通知客户端抓牌信息，等待玩家出牌
		EXGameController gc = (EXGameController) Global.gameCtr;
		gc.getCard(owner, count);

		EXMainServer.playerRuleMgr.condition(1, owner);
	}

	private boolean IsGoodCard(EXPlayer player, int card, boolean laizi) {
		if (player.getRoom().isLaizi(card))
			return true;

		if (Util.cardNum(card, player.cardInhand) >= 2)
			return true;

		for (int[] cardGroup : player.pongGroup) {
			if (card == cardGroup[0]) {
				return true;
			}
		}

		HashMap<Integer, WinCardType> map = new HashMap<Integer, WinCardType>();
		WinCard win = new WinCard(player.cardInhand, card, player.getRoom().card.laiziCard,
				player.getRoom().card.laiziCard2, laizi, true);
		if (win.checkWin(map, player, player.getRoom(), true))
			return true;

		if (card < 400) {
			if (card % 100 <= 7 && Util.cardNum(card + 1, player.cardInhand) >= 1 && Util.cardNum(card + 2, player.cardInhand) >= 1)
				return true;

			if (card % 100 >= 3 && Util.cardNum(card - 1, player.cardInhand) >= 1
					&& Util.cardNum(card - 2, player.cardInhand) >= 1)
				return true;

			if (card % 100 >= 2 && card % 100 <= 8 && Util.cardNum(card - 1, player.cardInhand) >= 1
					&& Util.cardNum(card + 1, player.cardInhand) >= 1)
				return true;

		}

		return false;
	}

	@Override
	public void toNextState(EXPlayer owner) {
		owner.stateMachine.changeState(Global.getState(EXPlayerDiscardState.class));
	}

}
