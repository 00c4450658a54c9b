package extend.mj.player.rulestate;

import com.game.Global;
import com.game.Util;
import com.game.data.Player;
import com.game.state.StateBase;

import extend.mj.EXMainServer;
import extend.mj.EXPlayer;
import extend.mj.EXRoom;
import extend.mj.EXScore;
import extend.mj.WinCardType;

import java.util.Iterator;
import java.util.Map;

public class PRSelfWinState extends StateBase<EXPlayer> {

	@Override
	public void enter(EXPlayer owner) {
		EXRoom room = owner.getRoom();
		owner.winCard = owner.drawCard;
		owner.winer = 1;
		Util.removeCard(owner.cardInhand, owner.winCard, 1);
		Iterator<Map.Entry<Integer, Player>> iter = room.playerMapById.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<Integer, Player> entry = iter.next();
			if (entry.getKey().equals(owner.playerid))
				continue;
			EXPlayer fromPlayer = (EXPlayer) entry.getValue();
			
			fromPlayer.winer = 2;// 直接设置为下炮了.
			fromPlayer.last_winer = 2;


		}
		int score = 1;
		
		Iterator<Map.Entry<Integer, WinCardType>> iterator = owner.winMap.entrySet().iterator();

		while (iterator.hasNext()) {// 记录赢牌的分数
			Map.Entry<Integer, WinCardType> entry = iterator.next();
			WinCardType wct = entry.getValue();
			for (int i = 0; i < wct.value; i++)// 分值*
			{

				Global.logger.info("wct.score:" + wct.score);
				score = wct.score * score;
				Global.logger.info("score:" + score);
			}
		}
		if (score > 1)
			room.addAllScore(owner, score, EXScore.WIN);
		
		EXMainServer.gameCtr.winEvent(owner, owner.seat, owner.winCard);

		if (room.lastBankerSeat == 0)
			room.lastBankerSeat = room.bankerSeat;
		owner.room.bankerSeat = owner.seat;

		owner.settleLog.add("zimo");
		room.endGame();
		
	}
	
	@Override
	public void execute(EXPlayer owner, String cmd, int gid, Object param) {

	}	
	
	@Override
	public void exit(EXPlayer owner) {

	}

	@Override
	public void toNextState(EXPlayer owner) {
	}

}
