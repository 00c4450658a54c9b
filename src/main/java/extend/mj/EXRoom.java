/*
 * Runs one mahjong table: it fills in default rule flags, collects players' claims after a
 * discard, settles scores between players and ends rounds. Claims arrive through addAction, which
 * keeps only the highest-weight group and then calls checkAction. checkAction runs that group once
 * isWeightestAction shows that no pending TipManager in tipMap could outrank it, or advances the
 * active seat's state machine when everyone has passed. Scores move zero-sum through addScore,
 * with addAllScore applying the fengding cap per payer. endGame updates win streaks before the
 * base room closes the round, and clear resets per-round table fields.
 */
package extend.mj;

import com.game.Global;
import com.game.Util;
import com.game.data.Player;
import com.game.data.Room;
import com.game.player.state.PlayerWaitState;
import com.jalderen.core.entity.ITObject;

import extend.mj.player.state.EXPlayerDisCardTipState;
import extend.mj.tip.Action;
import extend.mj.tip.TipManager;
import extend.mj.uitl.WinCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EXRoom extends Room{
	/**
	 * Pending tip managers of players who may still respond; an empty tipMap together with an
	 * empty actionList counts as everyone passing.
	 */
	public Map<Integer,TipManager> tipMap;
	/**
	 * Heaviest claims so far; all entries share the same tip weight.
	 */
	public List<Action> actionList;
	public RoomCard card;
	public int activeCard,currentDiscardSeat,lastDiscardSeat;
	public int  winCount = 0;
	public boolean liuju = false;
	public boolean last_liuju = false;
	public boolean activeHaidi = false;
	public int haidiCard;
	public OpenKong activeKong = null;
	public int adminSeat = 0;
	public int lastWinPlayerId = 0;
	public boolean isGengZhuang = false;
	public int first_zhuang_card = 0;
	public int geng_zhuan_num = 0;
	public int geng_zhuan_nextSeat = 0;
	public int gangnum = 0;
	public int gangzi1 = 0;
	public int gangzi2 = 0;
	public int lastBankerSeat = 0;
	/**
	 * Per-payer cap used by addAllScore; 0 means no cap.
	 */
	public int fengdingScore = 0;
	public EXRoom(String roomid, Map<String, String> redis_room_map) {
		super(roomid,redis_room_map);
		card = new RoomCard(this);
		tipMap = new HashMap<Integer,TipManager>();
		actionList = new ArrayList<Action>();
		
		// Each missing rule flag defaults to off; values already present in config are kept.
		if(!config.containsKey("dianpao")){
			config.putBoolean("dianpao",false);
		}
		if(!config.containsKey("hunyise")){
			config.putBoolean("hunyise",false);
		}
		if(!config.containsKey("qingyise")){
			config.putBoolean("qingyise",false);
		}
		if(!config.containsKey("pengpenghu")){
			config.putBoolean("pengpenghu",false);
		}
		if(!config.containsKey("qidui")){
			config.putBoolean("qidui",false);
		}
		if(!config.containsKey("haohua_qidui")){
			config.putBoolean("haohua_qidui",false);
		}
		if(!config.containsKey("haohua2_qidui")){
			config.putBoolean("haohua2_qidui",false);
		}
		if(!config.containsKey("haohua3_qidui")){
			config.putBoolean("haohua3_qidui",false);
		}
		if(!config.containsKey("gangshangkaihua")){
			config.putBoolean("gangshangkaihua",false);
		}
		if(!config.containsKey("shishanyao")){
			config.putBoolean("shishanyao",false);
		}
		
		if(!config.containsKey("tiandihu")){
			config.putBoolean("tiandihu",false);
		}
		if(!config.containsKey("shibaluohan")){
			config.putBoolean("shibaluohan",false);
		}
		if(!config.containsKey("xiaoshanyuan")){
			config.putBoolean("xiaoshanyuan",false);
		}
		if(!config.containsKey("dashanyuan")){
			config.putBoolean("dashanyuan",false);
		}
		if(!config.containsKey("dasixi")){
			config.putBoolean("dasixi",false);
		}
		if(!config.containsKey("xiaosixi")){
			config.putBoolean("xiaosixi",false);
		}
		if(!config.containsKey("louhu")){
			config.putBoolean("louhu",false);
		}	
		if(!config.containsKey("bunengchi")){
			config.putBoolean("bunengchi",false);
		}
		// Unlike the other flags, these two are forced off even if config already held them, so
		// the banker bonus in addScore is off after construction.
		config.putBoolean("zhuangxian",false);
		config.putBoolean("hz_hu",false);
		if(!config.containsKey("geng_zhuan")){
			config.putBoolean("geng_zhuan",false);
		}
		if(!config.containsKey("lian_zhuang")){
			config.putBoolean("lian_zhuang",false);
		}
		if(!config.containsKey("qiduijiafan")){
			config.putBoolean("qiduijiafan",false);
		}
		if(!config.containsKey("yao_jiu")){
			config.putBoolean("yao_jiu",false);
		}
		if(!config.containsKey("qing_yao_jiu")){
			config.putBoolean("qing_yao_jiu",false);
		}
		if(!config.containsKey("quan_feng")){
			config.putBoolean("quan_feng",false);
		}
		if(!config.containsKey("quan_qiu_ren")){
			config.putBoolean("quan_qiu_ren",false);
		}
		if(!config.containsKey("ziyise")){
			config.putBoolean("ziyise",false);
		}
		
		if(!config.containsKey("fengding")){
			config.putInt("fengding",0);
			this.fengdingScore = 0;
		}else{
			// Maps the option to a cap: 1 gives 40, 2 gives 80 and 3 gives 160. Any other value
			// leaves fengdingScore at 0, which addAllScore treats as no cap.
			int fengding = config.getInt("fengding");
			if(fengding ==1){
				this.fengdingScore = 40;
			}else if (fengding == 2){
				this.fengdingScore = 80;
			}else if (fengding == 3){
				this.fengdingScore = 160;
			}
		}
		
		if(!config.containsKey("xi_pai_score")){
			config.putInt("xi_pai_score",0);
			this.xi_pai_score = 1;
		}else{
			this.xi_pai_score = config.getInt("xi_pai_score");
		}
		if(!config.containsKey("xi_pai")){
			config.putBoolean("xi_pai",false);
		}
		
		
		if(!config.containsKey("an_chou_score")){
			config.putFloat("an_chou_score",0);
			this.an_chou_score = 1;
		}else{
			this.an_chou_score = config.getInt("an_chou_score");
		}
		if(!config.containsKey("haidinaoyue")){
			config.putBoolean("haidinaoyue",false);
		}
		
		if(!config.containsKey("men_qing")){
			config.putBoolean("men_qing",false);
		}
		
		if(!config.containsKey("gangshangpao_2bei")){
			config.putBoolean("gangshangpao_2bei",false);
		}
		
		this.isEntrust = true;
		adminSeat = 0;
		lastWinPlayerId = 0;
		first_zhuang_card = 0;
		geng_zhuan_num = 0;
		geng_zhuan_nextSeat = 0;
		// geng_zhuan tracking is armed from config here, and again in clear() for each round.
		if(config.getBoolean("geng_zhuan")){
			isGengZhuang = true;
		}
		lastBankerSeat = 0;
		last_liuju = false;

		// Runs last so that it sees the config with every default already filled in.
		WinCardType.InitRoomSpecialConfig(this);
	}
	public boolean isLiuJu() {
		// The round counts as a draw once the wall list is empty.
		if(card.cardList.size()==0){
			return true;
		}
		return false;
	}
	public void endGameByLiuJu(){
		liuju = true;
		//流局时清除所有人的连胡计数
		clear_repeatwin();
		endGame();
	}
	@Override
	public 	void endGame(){
		// Captures the draw flag before the base endGame runs, so the next round can read
		// last_liuju.
		last_liuju = liuju;
		for(Map.Entry<Integer, Player> entry : playerMapById.entrySet()){
			EXPlayer player = (EXPlayer) entry.getValue();
			// Non-winners lose their streak, with repeat_win set back to -1; winners get
			// last_winer = 1 for the next round.
			if(player.winer != 1){
				player.last_winer = 0;
				player.repeat_win = -1;
			}else{
				player.last_winer = 1;
			}
		}
        super.endGame();
	}
	public void addAction(Action action) {
		// Keeps only the heaviest claims. With weights [3], a claim of 5 clears the list to [5], a
		// later 3 is dropped and another 5 is appended. checkAction runs after every call, even
		// when the new action was dropped.
		if(actionList.size()==0){
			actionList.add(action);
		}else if(action.tip.weight>actionList.get(0).tip.weight){
			actionList.clear();
			actionList.add(action);
		}else if(action.tip.weight==actionList.get(0).tip.weight){
			actionList.add(action);
		}
		checkAction();
	}
    
	public boolean isLaizi(int card) {
		return this.card.isLaizi(card);
	}
	
	public boolean isFanPai(int card) {
		return this.card.isFanPai(card);
	}
	
	public void checkAction(){
		boolean isWeightest = isWeightestAction();
		// Nothing runs until the current group is known to be the heaviest possible.
		if(!isWeightest)return;
		if(isAllPass()){
			// Everyone passed, so the active seat's player moves to its next state.
			Player activePlayer = playerMapBySeat.get(activeSeat);
			activePlayer.stateMachine.toNextState();
		}else{
			// All tied claims run, for example several players claiming the same discard; the list
			// is then emptied for the next discard.
			for(Action action : actionList){
				action.run();
			}
			actionList.clear();
		}
	}
	public boolean isAllPass(){
		return actionList.size()==0 && tipMap.size()==0;
	}
	public boolean isWeightestAction(){
		if(this.isAllPass()){
			return true;
		}
		// Tips are still pending but no claim exists yet, so keep waiting.
		if(actionList.size()==0){
			return false;
		}
		Action curaction = actionList.get(0);
		for (Map.Entry<Integer, TipManager> entry : tipMap.entrySet()) {
			TipManager tip = entry.getValue();
			// The claim must strictly beat each pending player's best option; a tie also returns
			// false and keeps waiting.
			if(curaction.tip.weight>tip.getWeightest()){
				continue;
			}
			return false;
		}
		// Once the claim wins, any player still in the discard-tip state is moved to the wait
		// state, which closes their choice.
		for(Map.Entry<Integer, Player> entry : playerMapById.entrySet()){
			EXPlayer player = (EXPlayer) entry.getValue();
			if(player.stateMachine.curState instanceof EXPlayerDisCardTipState){
				player.stateMachine.changeState(Global.getState(PlayerWaitState.class));
			}
		}
		return true;
	}
	@Override
	public ITObject getRoomInfo() {
		ITObject data = super.getRoomInfo();
		if(data != null){
			// Adds the wild-card values and their previous values for clients; this is skipped
			// when the base room returns null.
			data.putInt("laiziCard",card.laiziCard);
			data.putInt("laiziCard2",card.laiziCard2);
			data.putInt("laiziCardBefore",card.laiziCardBefore);
			data.putInt("laiziCard2Before",card.laiziCard2Before);
		}
		
		return data;
	}
	
	@Override
	public ITObject getReloadInfo(Player player) {
		ITObject data = super.getReloadInfo(player);
		EXPlayer p = (EXPlayer) player;
		// Only the requesting player's hand is sent; other players are known through counts from
		// EXPlayer.getReloadInfo.
		data.putTArray("hand_card", Util.toTArray(p.cardInhand));
		data.putInt("left_card", this.card.getCount());
		data.putInt("curren_outcard_seat", currentDiscardSeat);
		data.putInt("last_outcard_seat", lastDiscardSeat);
		return data;
	}
	
	public void addScore( EXPlayer destPlayer, EXPlayer fromPlayer,int score,int type){
		boolean zhuangxian = config.getBoolean("zhuangxian");
		if(type == EXScore.WIN){
			// On a win where the banker is either the receiver or the payer, the transfer grows by
			// one, so 2 becomes 3.
			if(zhuangxian && ( destPlayer.seat == this.bankerSeat|| fromPlayer.seat == this.bankerSeat)){
				score++;
			}
		}
		Global.logger.info("destPlayer:" + destPlayer +"type:" + destPlayer.score.round_log.get(type) + "|" + score);
		// Zero-sum transfer: the same amount is added to the receiver and taken from the payer in
		// the per-type log, round score and total score. type should be one of the keys that
		// EXScore.initLog seeds, because the stored value is read and then rewritten.
		destPlayer.score.round_log.put(type,destPlayer.score.round_log.get(type) + score);
		fromPlayer.score.round_log.put(type,fromPlayer.score.round_log.get(type) - score);
		
		destPlayer.score.round_score += score;
		destPlayer.score.total_score += score;
		
		fromPlayer.score.round_score -= score;
		fromPlayer.score.total_score -= score;

	}
	public void addMaGengGongScore( EXPlayer destPlayer, EXPlayer fromPlayer,int score){
		addScore(destPlayer,fromPlayer,score,EXScore.MA_GENG_GONG);
	}
	
	public void addAllMaGengGongScore( EXPlayer destPlayer,int score){
		// Every other player pays destPlayer the same amount under MA_GENG_GONG; unlike
		// addAllScore, no cap is applied here.
		for (Map.Entry<Integer, Player> entry : playerMapById.entrySet()) {
			if (entry.getKey().equals(destPlayer.playerid)) {
				continue;
			}
			EXPlayer fromPlayer = (EXPlayer) entry.getValue();
			addMaGengGongScore(destPlayer,fromPlayer,score);
		}
		
	}
	
	public int GetGongScore( EXPlayer destPlayer){
		// Returns only the KONG total for this round; AN_KONG is logged under its own key.
		return destPlayer.score.round_log.get(EXScore.KONG);
	}
	
	/**
	 * Every player except destPlayer pays. With a cap of 40 and score 60, each payer pays 40.
	 */
	public void addAllScore( EXPlayer destPlayer,int score,int type){
		Global.logger.info("add score:"+score+"type:"+type);
		// full keeps the uncapped amount. Once score is cut to the cap it stays cut for the
		// remaining payers, which matches because full is compared each time.
		int full = score;
		for(Map.Entry<Integer, Player> entry: playerMapById.entrySet()){
			if (entry.getKey().equals(destPlayer.playerid)){
				continue;
			}

			EXPlayer fromPlayer = (EXPlayer) entry.getValue();
			if (fengdingScore > 0){
				if (full > fengdingScore){
					score = fengdingScore;
					// Marks each payer whose payment was capped.
					fromPlayer.fengding = true;
				}
			}
			addScore(destPlayer,fromPlayer,score,type);
		}
	}

	public void handle_repeatwin(EXPlayer owner){
		if(owner.last_winer == 1){
			owner.repeat_win ++;
		}else{
			owner.repeat_win ++;
		}
	}
	
	public void clear_repeatwin(){
		// Used on a draw: every player loses the streak, not only the non-winners.
		for(Map.Entry<Integer, Player> entry: playerMapById.entrySet()){
			EXPlayer player = (EXPlayer) entry.getValue();
			player.repeat_win = -1;
			player.last_winer = 0;
		}
	}
	
	public void winCallback(EXPlayer owner,int card){
		// The round ends only once winCount has reached the number of queued claims; when more
		// than one claim is queued, the banker seat moves to activeSeat.
		if(winCount >= actionList.size()){
			if(actionList.size()>1){
				bankerSeat = activeSeat;
			}
			endGame();
		}	
	}
	
	public void winCallback_qiangkong(EXPlayer owner,int card){
		// Same ending rule as winCallback.
		if(winCount >= actionList.size()){
			if(actionList.size()>1){
				bankerSeat = activeSeat;
			}
			endGame();
		}	
	}

	@Override
	public void saveMilitaryTotal(boolean dissmiss) {
		super.saveMilitaryTotal(dissmiss);
		// After the base save, the game controller builds the room's total result; roomResult
		// hands off the per-round result the same way.
		EXMainServer.gameCtr.roomTotalResult(this,dissmiss);
	}

	protected void roomResult(){
		EXMainServer.gameCtr.roomResult(this);
	}
	
	
    @Override
    public void clear(){
        super.clear();
        liuju = false;
        winCount = 0;
        currentDiscardSeat = 0;
        lastDiscardSeat = 0;
    	// Clears per-round table state; isGengZhuang is re-derived from config so that each round
    	// restarts with geng_zhuan tracking armed.
    	this.activeSeat = 0;
    	isGengZhuang = false;
    	first_zhuang_card = 0;
    	geng_zhuan_num = 0;
    	geng_zhuan_nextSeat = 0;
    	if(config.getBoolean("geng_zhuan")){
			isGengZhuang = true;
		}
    	lastBankerSeat = 0;
    }

	public void handle10BeiBuJiFen(EXPlayer winner) {
		for(Map.Entry<Integer, Player> entry : playerMapById.entrySet()){
			EXPlayer player = (EXPlayer) entry.getValue();
			// Checks every player except the winner and sets tinghu10bei on those that
			// IsTingHu10Bei accepts.
			if(winner.playerid != player.playerid){
				if(IsTingHu10Bei(player)){
					player.tinghu10bei = true;
				}
			}
		}
	}

	public boolean IsTingHu10Bei(EXPlayer player ) {
		List<Integer> tempList = new ArrayList<Integer>();
        // Candidate cards are tried one at a time: 1 to 9 in the 100, 200 and 300 ranges, plus
        // seven values from 400 to 418 in steps of 3.
        for(int index=1; index<=9; index++){
        	tempList.add(Integer.valueOf(100+index));
        	tempList.add(Integer.valueOf(200+index));
        	tempList.add(Integer.valueOf(300+index));
        }
        tempList.add(Integer.valueOf(400));
        tempList.add(Integer.valueOf(403));
        tempList.add(Integer.valueOf(406));
        tempList.add(Integer.valueOf(409));
        tempList.add(Integer.valueOf(412));
        tempList.add(Integer.valueOf(415));
        tempList.add(Integer.valueOf(418));

        for(int i=0;i<tempList.size(); i++){
        	int card = tempList.get(i);
        	Map<Integer, WinCardType> map = new HashMap<Integer, WinCardType>();
    		WinCard win = new WinCard(player.cardInhand, card, this.card.laiziCard, this.card.laiziCard2, false, false);
    		if(win.checkWin(map, player,this,true)){
    			int dahu_score=0, cheng_score=1;
    			for (Map.Entry<Integer, WinCardType> entry : map.entrySet()) {
        			WinCardType cardType = entry.getValue();
        			if(cardType.IsDaHu()){
        				dahu_score = dahu_score + cardType.score * WinCardType.DA_HU_BEI_SCORE;
        			}else{
        				cheng_score = cheng_score * cardType.score;
        			}
        		}
    		}
        	
        	
        }
		return false;
	}

	public EXPlayer get12ZhangLuoDi(EXPlayer owner) {
		// Needs at least four melds, but only the latest one decides. It must be a pong or a
		// self-kong; the player at its card_seat is returned, or null when card_seat is 0 or that
		// seat is empty.
		if(owner.opCardList.size()<4){
			return null;
		}
		OpCard opCard = owner.opCardList.get(owner.opCardList.size()-1);
		if(opCard.type!=RuleWeight.TYPE_PONG && opCard.type!=RuleWeight.TYPE_SELF_KONG ){
			return null;
		}
		if(opCard.card_seat>0 ){
			EXPlayer badPlayer = (EXPlayer)this.playerMapBySeat.get(opCard.card_seat);
			if(badPlayer != null){
				return badPlayer;
			}
		}
		return null;
	}
}
