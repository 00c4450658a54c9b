package extend.mj.player.state;

import com.game.Global;
import com.game.state.StateBase;
import com.jalderen.core.entity.ITObject;

import extend.mj.EXMainServer;
import extend.mj.EXPlayer;

/**
 * 等待碰、吃牌或胡牌 状态
 */
public class EXPlayerWaitState extends StateBase<EXPlayer> {

	@Override
	public void execute(EXPlayer owner, String cmd, int gid, Object param) {
		Global.logger.info("EXPlayerWaitState cmd:" + cmd);

        int discard;
		switch (cmd) {
			case "other_discard":
				// 检查能否碰、胡
				EXMainServer.playerRuleMgr.condition(2, owner);
				break;
			case "kong_win":
				// 别人的杠牌 可以抢胡

				owner.forceCheckWin = true;
				EXMainServer.playerRuleMgr.condition(3, owner);
				owner.forceCheckWin = false;
				break;
			case "do_gang":
				ITObject netParam2 = (ITObject) param;
				discard = netParam2.getInt("card");
				Global.logger.info("EVENT_DOGANG:" + discard);
				break;
		}

	}

}
