/*
 * Builds the table that decides which action prompts a player is offered after each kind of game
 * event, and runs those checks. The constructor fills two maps keyed by the same event codes: one
 * holds the ordered list of rule checkers for that event, the other the tip state the player moves
 * into when any of them matches. `condition` runs every checker in a list, and each matching
 * checker adds its own tip to the player's tip manager. The player's state machine is then sent to
 * the tip state, or on to its next state when nothing matched.
 */
package extend.mj;

import com.game.Global;

import extend.mj.player.rule.RuleChow;
import extend.mj.player.rule.RuleOtherKong;
import extend.mj.player.rule.RuleOtherKongSelfWin;
import extend.mj.player.rule.RuleOtherWin;
import extend.mj.player.rule.RulePong;
import extend.mj.player.rule.RulePongKong;
import extend.mj.player.rule.RulePongKongWin;
import extend.mj.player.rule.RuleSelfKong;
import extend.mj.player.rule.RuleSelfWin;
import extend.mj.player.state.EXPlayerDisCardTipState;
import extend.mj.player.state.EXPlayerDrawTipState;
import extend.mj.player.state.EXPlayerKongWinState;
import extend.mj.player.state.EXPlayerTipState;
import extend.mj.tip.IRuleBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayerRuleManager
{
	public static final int DRAW_RULE = 1;			// 摸牌加规则
	public static final int OTHER_DISCARD_RULE = 2; // 其它人出牌加规则
	public static final int KONG_HU_RULE = 3; // 杠和规则 抢杠和
	public static final int CHOW_PONG_DISCARD_RULE = 7;// 碰/吃出牌提示规则
	public static final int KONG_DRAW_RULE = 8;// 杠摸牌
	public static final int CHENG_DRAW_RULE = 9;// 碰摸牌
	public static final int CHENG_RULE = 10;// 承让多人都可以胡牌

	/**
	 * Event code to the rule checkers run for it. The same rule class can appear under several
	 * codes, but each list holds its own instances. CHENG_RULE has no entry.
	 */
	public HashMap<Integer, List<IRuleBase>> ruleMap = null;



	/**
	 * Event code to the state entered when at least one rule matches. Several codes share the
	 * draw-tip state. A code missing here yields null from `get`, which is then passed to
	 * `changeState`.
	 */
	public HashMap<Integer, EXPlayerTipState> tipMap = null;


	public PlayerRuleManager()
	{
		ruleMap = new HashMap<Integer, List<IRuleBase>>();
		tipMap = new HashMap<Integer, EXPlayerTipState>();

		// All three drawing events (normal draw, draw after a kong, draw after a pong) use the
		// same tip state.
		tipMap.put(DRAW_RULE, (EXPlayerTipState) Global.getState(EXPlayerDrawTipState.class));
		tipMap.put(KONG_DRAW_RULE, (EXPlayerTipState) Global.getState(EXPlayerDrawTipState.class));
		tipMap.put(CHENG_DRAW_RULE, (EXPlayerTipState) Global.getState(EXPlayerDrawTipState.class));
		tipMap.put(OTHER_DISCARD_RULE, (EXPlayerTipState) Global.getState(EXPlayerDisCardTipState.class));
		tipMap.put(KONG_HU_RULE, (EXPlayerKongWinState) Global.getState(EXPlayerKongWinState.class));
		tipMap.put(CHOW_PONG_DISCARD_RULE, (EXPlayerTipState) Global.getState(EXPlayerDrawTipState.class));


		List<IRuleBase> drawRuleList = new ArrayList<IRuleBase>();
		drawRuleList.add(new RuleSelfKong());
		drawRuleList.add(new RulePongKong());
		drawRuleList.add(new RuleSelfWin());
		ruleMap.put(DRAW_RULE, drawRuleList);

        // A draw after a kong checks for the kong-draw win rule instead of the plain self-draw win
        // rule, so the kong bonus types are scored.
        List<IRuleBase> kongDrawRuleList = new ArrayList<IRuleBase>();
        kongDrawRuleList.add(new RuleSelfKong());
        kongDrawRuleList.add(new RulePongKong());
		kongDrawRuleList.add(new RuleOtherKongSelfWin());
        ruleMap.put(KONG_DRAW_RULE, kongDrawRuleList);


        List<IRuleBase> chengDrawRuleList = new ArrayList<IRuleBase>();
        chengDrawRuleList.add(new RuleSelfKong());
        chengDrawRuleList.add(new RulePongKong());
		chengDrawRuleList.add(new RuleSelfWin());
        ruleMap.put(CHENG_DRAW_RULE, chengDrawRuleList);

		// Another player's discard can be chowed, konged, ponged or won on; each rule reads
		// `room.activeCard`.
		List<IRuleBase> otherDiscardList = new ArrayList<IRuleBase>();
		otherDiscardList.add(new RuleChow());
		otherDiscardList.add(new RuleOtherKong());
		otherDiscardList.add(new RulePong());
		otherDiscardList.add(new RuleOtherWin());
		ruleMap.put(OTHER_DISCARD_RULE, otherDiscardList);


		// Robbing a kong has only one check, and it leads to its own tip state.
		List<IRuleBase> konghuList = new ArrayList<IRuleBase>();
		konghuList.add(new RulePongKongWin());
		ruleMap.put(KONG_HU_RULE, konghuList);

		// After a chow or pong the player may only declare kongs from hand; no win check runs
		// here.
		List<IRuleBase> cpDiscardRuleList = new ArrayList<IRuleBase>();
		cpDiscardRuleList.add(new RuleSelfKong());
		cpDiscardRuleList.add(new RulePongKong());
		ruleMap.put(CHOW_PONG_DISCARD_RULE, cpDiscardRuleList);
	}

	public boolean condition(int type, EXPlayer player)
	{
		return condition(type,player,true);
	}

	/**
	 * The type must be a key set in the constructor. For any other code, including CHENG_RULE,
	 * `ruleMap.get` returns null and the loop throws a NullPointerException. Passing false for
	 * tonextState leaves the state machine where it is when nothing matches.
	 */
	public boolean condition(int type, EXPlayer player, boolean tonextState)
	{
		List<IRuleBase> ruleList = ruleMap.get(type);
		boolean result = false;
		for (IRuleBase rule : ruleList)
		{
			// The rule call comes before `|| result`, so it is never short-circuited. Every rule
			// runs and adds its tip even after an earlier one has matched.
			result = rule.condition(player) || result;
		}
		if(result)
		{
			player.stateMachine.changeState(tipMap.get(type));
		}
		else
		{
			// The state only advances automatically when no tip was produced; otherwise it waits
			// in the tip state for the player's choice.
			if(tonextState)
			{
				player.stateMachine.toNextState();
			}

		}
		return result;
	}

}
