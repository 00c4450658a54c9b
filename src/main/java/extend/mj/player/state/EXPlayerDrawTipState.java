package extend.mj.player.state;

import com.game.Global;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TObject;

import extend.mj.EXPlayer;
import extend.mj.RuleWeight;
import extend.mj.tip.Tip;

import java.util.Map;

/**
 * 抓牌后提示状态
 */
public class EXPlayerDrawTipState extends EXPlayerTipState {

	@Override
	public void execute(EXPlayer owner, String cmd, int gid, Object param) {
		super.execute(owner, cmd, gid, param);

		if (cmd.equals("action")) {
			ITObject netParam = (ITObject) param;
			int id = netParam.getInt("id");

			boolean win= ( owner.tipMgr.weight & 0x10)!=0;

			if(Global.gameId==1&&win&&id==0) // 可胡时不处理 id 为 0 的操作
				return;

			// 回应操作
			owner.tipMgr.doAction(id);
		} else if (cmd.equals("timer_auto")) {
			int id = 0;


			owner.tipMgr.doAction(id);
		} else if (cmd.equals("discard")) {
			boolean flag = false;
			for (Map.Entry<Integer, Tip> entry : owner.tipMgr.tipMap.entrySet()) {
				Tip tip = entry.getValue();
				if (tip.type != RuleWeight.TYPE_WIN) {
					flag = false;
					break;
				} else {
					flag = true;
				}
			}
			if (flag) {
				int doid = 0;
				owner.tipMgr.doAction(doid);
				owner.stateMachine.execute("discard",0,param);

			} else {
				ITObject reconParam = new TObject();
				owner.sendEvent("3005", reconParam);

			}

		}
	}

}
