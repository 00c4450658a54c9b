/*
 * Holds one mahjong seat's per-round state on top of the base Player: hand, discards, melds,
 * counters and flags. The constructor builds empty collections and a TipManager bound to this
 * player, and clear() resets the round-level parts between rounds. Win-streak fields such as
 * repeat_win and last_winer survive clear() and are managed by EXRoom. getReloadInfo serializes
 * discards, the cheng list, hand size, total score and melds for a reconnecting client, and
 * getRoom narrows the base room to EXRoom.
 */
package extend.mj;

import com.game.Util;
import com.game.data.Player;
import com.game.data.Room;
import com.game.data.Score;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TArray;
import com.jalderen.core.entity.TObject;

import extend.mj.tip.TipManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EXPlayer extends Player {
	public List<Integer> cardInhand, outcardList,outputCardList;
	public boolean istangzihu = false;
	public ITArray opCard;
	public List<int[]> pongGroup, kongGroup,selfKongGroup;
	public List<OpCard> opCardList;
	public int  drawCard = 0,winCard =0;
	public TipManager tipMgr;
	public SettleLog settleLog;
	public boolean autoOutCard = false;
	public boolean louhu = false;
	public boolean forceCheckWin = false;
	public int winType = 0;
	public int last_winer = 0 ;
	public List<Integer> notPongKongList = new ArrayList<Integer>();
	public List<Integer> notPongList = new ArrayList<Integer>();
	public List<Integer> chengList = new ArrayList<Integer>();
	public int repeat_win;
	public Map<Integer, WinCardType> winMap;//胡的牌型
	public int hu_score;
	public int di_score;
	public int ming_gang_num = 0;
	public int an_gang_num = 0;
	public int dian_gang_num = 0;
	public int cheng_num = 0;
	public boolean is_cheng = false;
	public boolean tinghu10bei = false;
	public boolean gangshangpao = false;
	public int liangang = 0;
	public boolean fengding;
	public EXPlayer( int playerid, Room table, String session_id){
		super(playerid,table,session_id);
		cardInhand = new ArrayList<Integer>();
		outcardList = new ArrayList<Integer>();
		outputCardList = new ArrayList<Integer>();
		pongGroup = new ArrayList<int[]>();
		kongGroup = new ArrayList<int[]>();
		selfKongGroup = new ArrayList<int[]>();
		opCardList = new ArrayList<OpCard>();
		opCard = new TArray();
		tipMgr = new TipManager(this);
		settleLog = new SettleLog();
		// Seeds the three settle counters at 0 so that later reads always find a value.
		settleLog.put("zimo",0);
		settleLog.put("an_kong",0);
		settleLog.put("ming_kong",0);
		// -1 is the same reset value that EXRoom.endGame and clear_repeatwin write for a player
		// with no win streak.
		repeat_win=-1;
		hu_score = 0;
		di_score = 0;
		ming_gang_num = 0;
		an_gang_num = 0;
		dian_gang_num = 0;
		last_winer = 0;
		tinghu10bei = false;
		gangshangpao = false;
	}
	
	/**
	 * Makes the base Player build an EXScore, whose initLog seeds every score type that
	 * EXRoom.addScore reads and rewrites.
	 */
	protected Score newScore(){
		return new EXScore(this);
	}
	
	public void initOpCard(ITArray opcard){
		// Replaces the current contents instead of appending to them, copying the ints one by one.
		opCard.clear();
		for(int i=0;i<opcard.size();i++){
			opCard.addInt(opcard.getInt(i));
		}
	}

	@Override
	public ITObject getReloadInfo() {
		ITObject playerData = super.getReloadInfo();
		ITArray disCard = Util.toTArray(outcardList);
		playerData.putTArray("outcard_list", disCard);
		
		ITArray chengList = Util.toTArray(this.chengList);
		playerData.putTArray("cheng_list", chengList);
		
		// Only the hand size is sent here; EXRoom.getReloadInfo adds the card list itself for the
		// requesting player.
		playerData.putInt("card_count",cardInhand.size());
		playerData.putInt("score", score.total_score);
		ITArray  opcards = TArray.newInstance();
		for (OpCard opcard : opCardList) {
			ITObject opcardParam = new TObject();
			opcardParam.putInt("type",opcard.type);
			opcardParam.putInt("card",opcard.card);
			if(opcard.opcard != null){
				List<Integer> tempOpCard = new ArrayList<Integer>();
				for (int i=0;i<opcard.opcard.length;i++){
					// Zero slots are dropped, so an opcard of {101,101,0} is sent as [101,101];
					// when opcard is null the key is left out entirely.
					if(opcard.opcard[i] > 0){
						tempOpCard.add(opcard.opcard[i]);
					}
				}
				opcardParam.putTArray("opcard",Util.toTArray(tempOpCard));
			}
			opcards.addTObject(opcardParam);
		}
		playerData.putTArray("opcard", opcards);
		return playerData;
	}
	@Override
	public void clear() {
		// repeat_win, last_winer, autoOutCard, gangshangpao, liangang and is_cheng are not reset
		// here, so they carry into the next round.
		super.clear();
		cardInhand.clear();
		this.notPongKongList.clear();
		this.notPongList.clear();
		winer = 0;
		louhu = false;
		outcardList.clear();
		outputCardList.clear();
		drawCard = 0;
		kongGroup.clear();
		pongGroup.clear();
		selfKongGroup.clear();
		opCardList.clear();
		tipMgr.clean();
		score.resetRound();
		winMap = null;
		hu_score = 0;
		istangzihu = false;
		di_score = 0;
		ming_gang_num = 0;
		an_gang_num = 0;
		dian_gang_num = 0;
		tinghu10bei = false;
		cheng_num = 0;
		fengding = false;
		chengList.clear();
	}

	public EXRoom getRoom() {
		return (EXRoom) room;
	}

}
