/*
 * Turns client requests into player state-machine events and pushes the game's messages back out.
 * The three @ActionKey handlers forward their params unchanged to the sender's state machine as
 * action, discard or do_gang events. The remaining public methods build TObject payloads, send
 * them to one player through sendEvent or to the room through broadCastToClient, and record most
 * of them as commands in the room's EXPlayBack. Several also write shared room state (activeSeat,
 * activeCard, lastDiscardSeat, currentDiscardSeat) or change a player's hand, and the round and
 * total results are assembled from each player's score logs.
 */
package extend.mj;

import com.game.GameController;
import com.game.Global;
import com.game.Util;
import com.game.data.Player;
import com.game.player.state.PlayerWaitState;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TArray;
import com.jalderen.core.entity.TObject;
import com.jalderen.core.routes.ActionKey;
import com.jalderen.permanent.data.Session;

import extend.mj.tip.Tip;
import extend.mj.tip.TipManager;
import extend.mj.uitl.CardUtil;

import java.util.Collections;
import java.util.Map;

public class EXGameController extends GameController {

	// 动作（吃，碰，杠，胡，id为0表示过）
	@ActionKey(Config.GAME_ACTION)
	public void RouterAction(Session sender, ITObject params, int gid, Player owner) {
		// This block only logs; with debug logging off the action still reaches the state machine.
		// An id of 0 is a pass, any other id is looked up in the player's tip map, and an id not
		// in that map is simply not logged.
		if(Global.loggerDebug){
			int id = params.getInt("id");
			if(id==0){
				Global.logger.info(owner+" pass!");
			}else{
				TipManager tipMgr = ((EXPlayer)owner).tipMgr;
				if(tipMgr.tipMap.containsKey(id)){
					Tip tip = tipMgr.tipMap.get(id);
					Global.logger.info(owner+" select_action type:"+tip.weight+" card:"+tip.card);
				}
			}
		}
		// Params go through untouched; this handler does no checking of the chosen id.
		owner.stateMachine.execute(EXActionEvent.EVENT_ACTION, 0, params);
	}
	
	/**
	 * Params are forwarded unread, so the chosen card is taken from them by whatever state handles
	 * EVENT_DISCARD.
	 */
	@ActionKey(Config.GAME_DIS_CARD)
	public void RouterDisCard(Session sender, ITObject params, int gid,
			Player owner) {
		owner.stateMachine.execute(EXActionEvent.EVENT_DISCARD, 0, params);
	}
	
	@ActionKey(Config.GAME_EVT_DOGANG)
	public void RouterGangCard(Session sender, ITObject params, int gid,
			Player owner) {
		// Unlike the other two handlers, this logs at info level on every call, not only when
		// debug logging is on.
		Global.logger.info("GAME_EVT_DOGANG:" + params);
		owner.stateMachine.execute(EXActionEvent.EVENT_DOGANG, 0, params);
	}

	public void changeActiveSeat(EXRoom owner, int activeSeat) {
		// Set before the broadcast, so later readers of activeSeat, such as getCard's seat field
		// and the result's active_player, see the new seat.
		owner.activeSeat = activeSeat;
		ITObject param = new TObject();
		param.putInt("seat", activeSeat);
		owner.broadCastToClient(0, Config.GAME_EVT_CHANGE_ACTIVE_PLAYER, param);
	}

	/**
	 * Needs player.drawCard already set and room.activeSeat already pointing at the drawer,
	 * because the seat sent is activeSeat rather than player.seat. For a draw with 40 cards left,
	 * the drawer gets the real card and everyone else gets card 0, both with left_count 40.
	 */
	public void getCard(EXPlayer player,int leftCount) {
		ITObject param = new TObject();
		param.putInt("card", player.drawCard);
		param.putInt("seat", player.room.activeSeat);
		param.putInt("left_count", leftCount);
		
		ITObject otherParam = new TObject();
		otherParam.putInt("card", 0);
		otherParam.putInt("seat", player.room.activeSeat);
		otherParam.putInt("left_count", leftCount);
		
		player.sendEvent(Config.GAME_EVT_DRAW, param);
		// The card joins the hand only after the drawer's message is built; the hand grows by one
		// and is not re-sorted here.
		player.cardInhand.add(player.drawCard);
		
		if(Global.loggerDebug){
			Global.logger.info(player+" drawcard["+player.drawCard+"]");
		}

		// The drawer's own id is passed, so this hidden copy is kept from the player who already
		// has the real card.
		player.room.broadCastToClient(player.playerid, Config.GAME_EVT_DRAW, otherParam);
		
		((EXPlayBack)player.getRoom().playBackData).addGetCardCommand(player.room.activeSeat, player.drawCard, leftCount);
	}

	/**
	 * Announces the discard, records it in playback and as the room's active card, then moves it
	 * out of the hand. Exactly one copy leaves cardInhand in either case; a laizi card goes to
	 * chengList, any other card to outcardList.
	 */
	public void outCard(EXPlayer player, int discard) {
		ITObject response = new TObject();
		response.putInt("seat", player.seat);
		response.putInt("card", discard);
		
		// Both branches send the same message and differ only in is_cheng, true when the room
		// counts the card as laizi.
		if(player.getRoom().isLaizi(discard)){
			response.putBoolean("is_cheng", true);
			player.room.broadCastToClient(0, Config.GAME_EVT_DISCARD, response);
		}else{
			response.putBoolean("is_cheng", false);
			player.room.broadCastToClient(0, Config.GAME_EVT_DISCARD, response);
		}
		
		EXRoom room = player.getRoom();
		((EXPlayBack)room.playBackData).addOutCardCommand(player.seat, discard);
		
		// Records the discard and who made it for later claims. currentDiscardSeat is cleared until
		// discardTipEvent sets it again.
		room.activeCard = discard;
		room.lastDiscardSeat = player.seat;
		room.currentDiscardSeat = 0;

		if(Global.loggerDebug){
			Global.logger.info(player+" outcard["+discard+"]");	
		}

		if(player.getRoom().isLaizi(discard)){
			player.chengList.add(discard);
			Util.removeCard(player.cardInhand, discard, 1);
		}else{
			player.outcardList.add(discard);
			Util.removeCard(player.cardInhand, discard, 1);
			// Only a plain discard is passed on to the other players as EVENT_OTHER_DISCARD, so a
			// laizi discard gives them nothing to claim.
			room.broadCastToServer(player.playerid, EXActionEvent.EVENT_OTHER_DISCARD ,discard);
		}
	}

	/**
	 * Announces a claim or meld to the whole room and records the same fields, minus playerid, as
	 * an Action command; the hand itself is not changed here.
	 */
	public void actionCard(EXPlayer player, int card,
			int type,int from_seat,ITArray opcardArray) {
		ITObject paramBroadCast = new TObject();
		paramBroadCast.putInt("playerid", player.playerid);
		paramBroadCast.putInt("card", card);
		paramBroadCast.putInt("type", type);
		paramBroadCast.putInt("from_seat", from_seat);
		// opcard is included in both the broadcast and the playback only when the array is
		// non-null.
		if(opcardArray != null){
			paramBroadCast.putTArray("opcard", opcardArray);	
		}
		
		EXRoom room = player.getRoom();
		
		if(Global.loggerDebug){
			Global.logger.info(String.format("%s from_seat:%d card:%d type:%d ", player,from_seat,card,type));	
		}
		
		room.broadCastToClient(0, Config.GAME_EVT_ACTION,
				paramBroadCast);

		((EXPlayBack)room.playBackData).addActionCommand(player.seat, type, card, from_seat, opcardArray);
	}

	/**
	 * For each player in turn: deal from owner.card, sort, send the hand with the banker seat and
	 * the four laizi values, then switch that player to the wait state. The laizi values are read
	 * after each deal call, so they reflect owner.card at that moment.
	 */
	public void dealCard(EXRoom owner) {
		// 抽牌，发牌
		for (final Map.Entry<Integer, Player> entry : owner.playerMapById
				.entrySet()) {
			final EXPlayer player = (EXPlayer) entry.getValue();
			// Both sides of the banker test give 13, so the banker gets no extra card at deal
			// time.
			player.cardInhand = owner.card.deal(player,
					owner.bankerSeat == player.seat ? 13 : 13);
			Collections.sort(player.cardInhand);
			
			if(Global.loggerDebug){
				Global.logger.info(player+" cardlist:"+player.cardInhand);
			}
			
			ITObject param = new TObject();
			ITArray handCard = Util.toTArray(player.cardInhand);
			param.putTArray("card_list", handCard);
			param.putInt("bank_seat", player.room.bankerSeat);
			param.putInt("laiziCard", owner.card.laiziCard);
			param.putInt("laiziCard2", owner.card.laiziCard2);
			param.putInt("laiziCardBefore", owner.card.laiziCardBefore);
			param.putInt("laiziCard2Before", owner.card.laiziCard2Before);
			player.sendEvent(Config.GAME_EVT_PLAYER_DEAL, param);
			// Each player's state changes right after their own deal message, not after the whole
			// table is dealt.
			player.stateMachine.changeState(Global.getState(PlayerWaitState.class));
		}
	}
	
	public void tipEvent(EXPlayer owner){
		// Sends the tip manager's current options to this one player only.
		ITObject param = owner.tipMgr.toMP();
		owner.sendEvent(Config.GAME_EVT_FZTIPS, param);
	}

	public void discardTipEvent(EXPlayer owner){
		// Marks this seat as the one expected to discard; outCard resets the field to 0 once the
		// discard happens.
		owner.getRoom().currentDiscardSeat = owner.seat;
		ITObject param = new TObject();
		param.putBoolean("auto", owner.autoOutCard);
		owner.sendEvent(Config.GAME_EVT_DISCARD_TIP, param);
	}

	/**
	 * Sends gangnum and both gangzi values to every player. Each pass also writes
	 * currentDiscardSeat, so after the loop it holds the seat of whichever player the map visits
	 * last.
	 */
	public void sendGangZiEvent(EXRoom room) {
		for (final Map.Entry<Integer, Player> entry : room.playerMapById.entrySet()) {
			final EXPlayer owner = (EXPlayer) entry.getValue();
			owner.getRoom().currentDiscardSeat = owner.seat;
			ITObject param = new TObject();
			param.putInt("gangnum", room.gangnum);
			param.putInt("gangzi1", room.gangzi1);
			param.putInt("gangzi2", room.gangzi2);
			owner.sendEvent(Config.GAME_EVT_GANGZI, param);
		}
	}

	/**
	 * Sends the two gangzi cards as the info array, under GAME_EVT_BUGANG, to this player alone
	 * after making its seat currentDiscardSeat.
	 */
	public void kaiGangEvent(EXPlayer owner) {
		owner.getRoom().currentDiscardSeat = owner.seat;
		EXRoom room = owner.getRoom();
		ITArray cardInHand = TArray.newInstance();
		cardInHand.addInt(room.gangzi1);
		cardInHand.addInt(room.gangzi2);

		ITObject param = new TObject();
		param.putInt("seat", owner.seat);
		param.putTArray("info", cardInHand);
		owner.sendEvent(Config.GAME_EVT_BUGANG, param);
	}

	/**
	 * Broadcasts the winner's full hand, win card and source seat, plus the win list when CardUtil
	 * returns one. A from_seat equal to the winner's seat is logged as self, anything else as
	 * other.
	 */
	public void winEvent(EXPlayer owner, int from_seat,int win_card) {
		// 推送胡牌数据
		final ITArray cardInHand = TArray.newInstance();
		for (int card1 : owner.cardInhand) {
			cardInHand.addInt(card1);
		}
		
		//胡牌数据
		ITObject param = new TObject();
		param.putTArray("card", cardInHand);
		param.putInt("seat", owner.seat);
		param.putInt("win_card", win_card);
		param.putInt("from_seat", from_seat);
		ITArray array = CardUtil.toMPData_WinMap(owner.winMap);
		if(array != null){
			param.putTArray("win_list", array);
		}
		
		if(Global.loggerDebug){
			Global.logger.info(owner+" hupai!["+(owner.seat == from_seat ? "self":"other")+"]");
		}
		
		EXRoom room = owner.getRoom();
		room.broadCastToClient(0, Config.GAME_EVT_HU, param);
		
		((EXPlayBack)room.playBackData).addWinCardCommand(owner.seat, false);
	}

	public void sendNiaoEvt(EXPlayer owner, int seat) {
		EXRoom room = owner.getRoom();
		ITObject param = new TObject();
		// The niao array is always empty, and the message is only stored in playback under the
		// owner's seat, never sent to clients.
		ITArray array = new TArray();
		param.putTArray("niao", array);
		param.putInt("start_seat", seat);
		((EXPlayBack)room.playBackData).addNiaoCommand(owner.seat, param);
	}

	/**
	 * 获取单局结算数据
	 * 
	 * */
	private ITObject getRoomResultData(EXRoom owner) {
		// Top level holds the liuju flag, the room's two extra scores, the active player's id, a
		// timestamp and an empty niao array; info_list then gets one entry per player.
		ITObject mp = TObject.newInstance();
		mp.putBoolean("liuju", owner.liuju);
		mp.putInt("xipai_score",owner.xi_pai_score);
		mp.putInt("anchou_score",owner.an_chou_score);
		// The seat in activeSeat must hold a player, since its playerid is read directly.
		mp.putInt("active_player",owner.playerMapBySeat.get(owner.activeSeat).playerid);
		
		long time = System.currentTimeMillis();
		// Milliseconds divided by 1000 give whole seconds; 5999 ms becomes 5.
		long t = time/1000;
		mp.putLong("time", t);
		
		ITArray niao = new TArray();
		mp.putTArray("niao",niao);
		ITArray infoList = new TArray();
		for (final Map.Entry<Integer, Player> entry : owner.playerMapById
				.entrySet()) {
			final EXPlayer player = (EXPlayer) entry.getValue();
			ITObject param = new TObject();
			param.putInt("seat", player.seat);
			param.putInt("win_card", player.winCard);
			param.putBoolean("is_win", player.winer == 1);

			Global.logger.info("getRoomResultData:" + player.playerid + "hu_score:" + player.hu_score);
			// 1 胡牌得分 ,单局
			param.putInt("hu_score", player.score.round_log.get(EXScore.WIN));
			// 杠分：2 与 4 累加 ,单局
			int gs = player.score.round_log.get(EXScore.KONG) + player.score.round_log.get(EXScore.AN_KONG);
			// The sum of the round's KONG and AN_KONG entries, so entries of 3 and -1 give a
			// gang_score of 2.
			param.putInt("gang_score", gs);

			param.putInt("geng_zhuan", player.score.round_log.get(EXScore.GENG_ZHUAN));
			param.putInt("ma_geng_gong", player.score.round_log.get(EXScore.MA_GENG_GONG));
			param.putInt("zhong_jiang", player.score.round_log.get(EXScore.ZHONG_JIANG));
			// Always sent as 0.
			param.putInt("repeat_win", 0);
			param.putBoolean("fengding", player.fengding);
			
			player.hp_info(param);
			param.putInt("round_score", player.score.round_score);
			param.putInt("total_score", player.score.total_score);
			// The hand as it stands when the result is built, including any cards still held by a
			// winner.
			ITArray handCard = Util.toTArray(player.cardInhand);
			param.putTArray("hand_card", handCard);
			
			ITArray array = CardUtil.toMPData_WinMap(player.winMap);
			if(array != null){
				param.putTArray("win_list", array);				
			}

			param.putInt("ming_gang_num",player.ming_gang_num);
			param.putInt("an_gang_num",player.an_gang_num);
			param.putInt("dian_gang_num",player.dian_gang_num);
			param.putInt("cheng_num",player.cheng_num);

			infoList.addTObject(param);
		}
		mp.putTArray("info_list", infoList);
		return mp;
	}

	/**
	 * 发送单局结算数据
	 * */
	public void roomResult(EXRoom owner) {

		ITObject mp = TObject.newInstance();
		// Type 0 marks a single round; roomTotalResult sends 1 or 2 under this same
		// GAME_EVT_RESULT1 code.
		mp.putInt("type", 0);
		ITObject result = this.getRoomResultData(owner);
		// The same result object goes to playback and to clients.
		owner.playBackData.addResult(result);
		mp.putTObject("result", result);

		owner.broadCastToClient(0, Config.GAME_EVT_RESULT1, mp);
	}

	/**
	 * 发送总结算数据
	 * @param dissmiss 是否为解散房间
	 * */
	public void roomTotalResult(EXRoom owner, boolean dissmiss) {
		// Sends per-player totals (seat, settle log, total score) with type 2 on dismissal and 1
		// otherwise.
		ITObject data = TObject.newInstance();

		long t = System.currentTimeMillis()/1000;
		data.putLong("time", t);
		
		ITArray infoList = new TArray();
		for (final Map.Entry<Integer, Player> entry : owner.playerMapById
				.entrySet()) {
			final EXPlayer player = (EXPlayer) entry.getValue();
			ITObject param = new TObject();

			param.putInt("seat", player.seat);
			param.putTObject("settle_log", player.settleLog.toTObject());
			param.putInt("total_score", player.score.total_score);
			player.hp_info(param);
			
			infoList.addTObject(param);
		}
		data.putTArray("info_list", infoList);

		ITObject mp = TObject.newInstance();
		mp.putInt("type", dissmiss ? 2: 1);
		
		// Only a normal finish also attaches and records the last round's result; on dismissal no
		// round result is built or added to playback.
		if(!dissmiss){
			ITObject result = this.getRoomResultData(owner);
			owner.playBackData.addResult(result);	
			mp.putTObject("result", result);
		}
		mp.putTObject("total_result", data);
		owner.broadCastToClient(0, Config.GAME_EVT_RESULT1, mp);
	}
}
