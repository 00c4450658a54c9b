package extend.mj.player.state;

import com.game.Global;
import com.jalderen.core.entity.ITObject;

import extend.mj.EXPlayer;

public class EXPlayerDisCardTipState extends EXPlayerTipState {
    

	@Override
	public void enter(EXPlayer owner) {
		super.enter(owner);
		owner.getRoom().tipMap.put(owner.playerid, owner.tipMgr);
	}

	@Override
	public void exit(EXPlayer owner) {
		super.exit(owner);
		owner.getRoom().tipMap.remove(owner.playerid);
	}

	
	@Override
	public void execute(EXPlayer owner, String cmd, int gid, Object param) {
		super.execute(owner, cmd, gid, param);
		
		if(cmd.equals("action"))
		{
			ITObject netParam = (ITObject) param;
			int id = netParam.getInt("id");
			
			owner.tipMgr.choiceAction(id);
		}
		
		if(cmd.equals("timer_auto"))
		{
			int id = 0;
			
			owner.tipMgr.choiceAction(id);
		}	
		
		if(cmd.equals("do_gang"))
		{
			ITObject netParam2 = (ITObject) param;
			int discard2 = netParam2.getInt("card");
		
			Global.logger.info("EVENT_DOGANG dis tip:"+discard2);		
	
		}	

	}


}
