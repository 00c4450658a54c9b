/*
 * Starts the mahjong extension and plugs its types into the shared server framework. onStart runs
 * the base start first, then casts Global.gameCtr to EXGameController, registers the extension's
 * states and creates the rule manager. The cast only succeeds if Global.gameCtr holds the object
 * made by newController, which returns an EXGameController. The room and player factories likewise
 * return EXRoom and EXPlayer, which is what lets the controller cast every room and player to
 * those types.
 */
package extend.mj;

import com.game.GameController;
import com.game.Global;
import com.game.MainServer;
import com.game.data.Player;
import com.game.data.Room;
import com.game.player.state.PlayerWaitState;
import com.game.room.state.RoomStartGameState;

import extend.mj.player.rulestate.PRChowState;
import extend.mj.player.rulestate.PROtherGongSelfWinState;
import extend.mj.player.rulestate.PROtherKongState;
import extend.mj.player.rulestate.PROtherWinState;
import extend.mj.player.rulestate.PRPongKongState;
import extend.mj.player.rulestate.PRPongKongWinState;
import extend.mj.player.rulestate.PRPongState;
import extend.mj.player.rulestate.PRSelfKongState;
import extend.mj.player.rulestate.PRSelfWinState;
import extend.mj.player.state.EXPlayerChengDrawState;
import extend.mj.player.state.EXPlayerDisCardTipState;
import extend.mj.player.state.EXPlayerDiscardState;
import extend.mj.player.state.EXPlayerDrawState;
import extend.mj.player.state.EXPlayerDrawTipState;
import extend.mj.player.state.EXPlayerKongDrawState;
import extend.mj.player.state.EXPlayerKongWinState;
import extend.mj.player.state.EXPlayerPiaoNiaoTipState;
import extend.mj.player.state.EXPlayerWaitKongWinState;
import extend.mj.player.state.EXPlayerWaitState;
import extend.mj.room.state.EXRoomDealState;
import extend.mj.room.state.EXRoomSetpState;
import extend.mj.room.state.EXRoomStartGameState;

import java.util.Map;

public class EXMainServer extends MainServer {
	public static PlayerRuleManager playerRuleMgr;
	public static EXGameController gameCtr;

	@Override
	public void onStart() {
		super.onStart();
		// Must come after super.onStart(); gameCtr and playerRuleMgr are static, so one instance
		// serves the whole process.
		gameCtr = (EXGameController) Global.gameCtr;
		registerState();

		playerRuleMgr = new PlayerRuleManager();
	}

	private final void registerState() {
		// One instance is registered per key. The room start state and PlayerWaitState use a
		// framework class as the key with an EX instance as the value, so a lookup of
		// PlayerWaitState, as dealCard does before changeState, yields EXPlayerWaitState.
		Global.registerState(RoomStartGameState.class,
				new EXRoomStartGameState());
		Global.registerState(EXRoomSetpState.class, new EXRoomSetpState());
		Global.registerState(EXRoomDealState.class, new EXRoomDealState());

		Global.registerState(PlayerWaitState.class, new EXPlayerWaitState());
		Global.registerState(EXPlayerDrawState.class,
				new EXPlayerDrawState());
		Global.registerState(EXPlayerKongDrawState.class,
				new EXPlayerKongDrawState());
		Global.registerState(EXPlayerChengDrawState.class,
				new EXPlayerChengDrawState());
		Global.registerState(EXPlayerDiscardState.class,
				new EXPlayerDiscardState());
		Global.registerState(EXPlayerDisCardTipState.class,
				new EXPlayerDisCardTipState());
		Global.registerState(EXPlayerDrawTipState.class,
				new EXPlayerDrawTipState());
		Global.registerState(EXPlayerWaitKongWinState.class,
				new EXPlayerWaitKongWinState());
		Global.registerState(EXPlayerKongWinState.class,
				new EXPlayerKongWinState());
		Global.registerState(EXPlayerPiaoNiaoTipState.class,
				new EXPlayerPiaoNiaoTipState());

		// Rule states are each keyed by their own class, so lookups must use these exact classes.
		Global.registerState(PRChowState.class, new PRChowState());
		Global.registerState(PROtherKongState.class, new PROtherKongState());
		Global.registerState(PROtherWinState.class, new PROtherWinState());
		Global.registerState(PRPongKongWinState.class, new PRPongKongWinState());
		Global.registerState(PRPongKongState.class, new PRPongKongState());
		Global.registerState(PRPongState.class, new PRPongState());
		Global.registerState(PRSelfKongState.class, new PRSelfKongState());
		Global.registerState(PRSelfWinState.class, new PRSelfWinState());
		Global.registerState(PROtherGongSelfWinState.class,
				new PROtherGongSelfWinState());
	}

	public Room newRoom(String roomid, Map<String, String> redis_room_map) {
		return new EXRoom(roomid, redis_room_map);
	}

	public Player newPlayer(int playerid, Room room, String session_id) {
		return new EXPlayer(playerid, room, session_id);
	}

	protected GameController newController() {
		return new EXGameController();
	}
}
