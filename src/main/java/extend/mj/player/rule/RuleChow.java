/*
 * Checks whether a player may chow the card just released and records every possible sequence as a
 * tip. A chow is allowed only for the player whose `lastSeat` is the active seat, only outside the
 * haidi phase, and only when the player is not on auto-discard. If a kong is active, each card in
 * its draw list is tried, except for the konging player or a haidi kong. Otherwise the single
 * active card is tried, unless the room config sets "bunengchi". `action` records the chosen card
 * and moves the player to the chow state.
 */
package extend.mj.player.rule;

import com.game.Global;
import com.game.Util;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.TArray;

import extend.mj.EXPlayer;
import extend.mj.EXRoom;
import extend.mj.RuleWeight;
import extend.mj.player.rulestate.PRChowState;
import extend.mj.tip.IRuleBase;
import extend.mj.tip.Tip;

import java.util.List;

public class RuleChow implements IRuleBase {
	// 吃
	@Override
	public boolean condition(EXPlayer player) {

		// Players on auto discard are never offered a chow.
		if(player.autoOutCard){
			return false;
		}
		EXRoom room = player.getRoom();
		// Only the seat whose lastSeat equals the active seat may chow, and no one may chow during
		// haidi.
		if(!room.activeHaidi) {
			if(player.lastSeat != room.activeSeat)
				return false;
		}else{
			return false;
		}
		
		boolean result = false;

		if(room.activeKong != null)
		{
			if(room.activeKong.haidi)
				return false;
			// The player who made the kong cannot chow the cards it drew.
			if(room.activeKong.kongSeat == player.seat)
			{
				return false;
			}
			// Each drawn card is checked separately, with `check` called before `|| result` so
			// that every card adds its tips.
			for(int card: room.activeKong.drawList)
			{
				result = check(player,card) || result;
			}
		}
		else
		{
			int eventCard = room.activeCard;

			//是否能吃牌
			boolean chi = room.config.getBoolean("bunengchi") ? false : true;
			if(chi == false)
				return false;
			
			result = check(player,eventCard);

		}

		return result;
	}

	/**
	 * Tries the three sequences containing eventCard by plain integer adjacency, and adds one tip
	 * per sequence found. For example, with eventCard 5 and a hand holding 3, 4 and 6, it adds
	 * [4,3] and [6,4]; [6,7] fails because 7 is missing.
	 */
	private boolean check(EXPlayer player,int eventCard)
	{
		boolean result = false;
		List<Integer> cardInhand = player.cardInhand;

		if(Util.checkCard(eventCard - 1,cardInhand) && Util.checkCard(eventCard - 2,cardInhand))
		{
			ITArray opcard = TArray.newInstance();
			opcard.addInt(eventCard - 1);
			opcard.addInt(eventCard - 2);

			Tip tip = new Tip(eventCard, opcard, RuleWeight.CHOW, this, RuleWeight.TYPE_CHOW);
			tip.group_type = RuleWeight.GROUP_CHOW;
			player.tipMgr.addTip(tip);

			result =  true;
		}
		if(Util.checkCard(eventCard + 1,cardInhand) && Util.checkCard(eventCard - 1,cardInhand))
		{
			ITArray opcard = TArray.newInstance();
			opcard.addInt(eventCard + 1);
			opcard.addInt(eventCard - 1);

			Tip tip = new Tip(eventCard, opcard, RuleWeight.CHOW, this, RuleWeight.TYPE_CHOW);
			tip.group_type = RuleWeight.GROUP_CHOW;
			player.tipMgr.addTip(tip);

			result = true;
		}
		if(Util.checkCard(eventCard + 1,cardInhand) && Util.checkCard(eventCard + 2,cardInhand))
		{
			ITArray opcard = TArray.newInstance();
			opcard.addInt(eventCard + 1);
			opcard.addInt(eventCard + 2);

			Tip tip = new Tip(eventCard, opcard, RuleWeight.CHOW, this, RuleWeight.TYPE_CHOW);
			tip.group_type = RuleWeight.GROUP_CHOW;
			player.tipMgr.addTip(tip);

			result = true;
		}

		return result;
	}

	@Override
	public void action(EXPlayer player, Tip tip) {

		// Clearing activeKong and resetting activeCard makes the chow state work on the chosen
		// card, even when it came from a kong's draw list.
		player.getRoom().activeKong = null;
		player.getRoom().activeCard = tip.card;

		player.stateMachine.changeState(Global.getState(PRChowState.class));

	}

}
