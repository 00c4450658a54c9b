/*
 * Records a room's playback. The constructor adds the deck's remaining count and the four laizi
 * values to the base info, each player entry gains the hand and total score, and the add methods
 * wrap each game step as a named command with a seat and a data object. EXGameController writes
 * GetCard, OutCard, Action, Win and Niao commands through these methods as the events happen.
 */
package extend.mj;

import com.game.Util;
import com.game.data.BasePlayBack;
import com.game.data.Player;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TObject;

public class EXPlayBack extends BasePlayBack {

	public EXPlayBack(EXRoom room) {
		super(room);
		// Read once from room.card when the playback is created, so later changes to the deck or
		// laizi values are not reflected here.
		info.putInt("left_card", room.card.getCount());
		info.putInt("laiziCard", room.card.laiziCard);
		info.putInt("laiziCard2", room.card.laiziCard2);
		info.putInt("laiziCardBefore", room.card.laiziCardBefore);
		info.putInt("laiziCard2Before", room.card.laiziCard2Before);
	}
	
	@Override
	protected ITObject getPlayerInfo(Player player){
		ITObject obj = super.getPlayerInfo(player);
		EXPlayer p = (EXPlayer)player;
		ITArray cardInhand = Util.toTArray(p.cardInhand);
		obj.putTArray("hand_card", cardInhand);
		// The total score at the time player info is taken; the existing note expects this to be 0
		// at the start.
		obj.putInt("score", player.score.total_score); //最开始应该是0
		return obj;
	}
	
	
	public void addGetCardCommand(int seat,int card,int left_count){
		ITObject data = TObject.newInstance();
		data.putInt("card", card);
		data.putInt("left_count", left_count);
		
		addCommand("GetCard", seat, data);
	}
	
	public void addOutCardCommand(int seat,int card){
		ITObject data = TObject.newInstance();
		data.putInt("card", card);
		addCommand("OutCard", seat, data);
	}
	
	/**
	 * The whole card array is kept under cardList rather than as a single card field.
	 */
	public void addOutCardKongCommand(int seat,ITArray card){
		ITObject data = TObject.newInstance();
		data.putTArray("cardList", card);
		addCommand("OutCardKong", seat, data);
	}
	
	public void addActionCommand(int seat,int type,int card,int from_seat,ITArray opcardArray){
		ITObject cmdData = TObject.newInstance();
		cmdData.putInt("card", card);
		cmdData.putInt("type", type);
		cmdData.putInt("from_seat", from_seat);
		if(opcardArray != null){
			cmdData.putTArray("opcard",opcardArray);
		}
		addCommand("Action", seat, cmdData);
	}
	
	/**
	 * Stores an empty data object, so the Win command carries nothing but the seat.
	 */
	public void addWinCardCommand(int seat,boolean zimo){
		ITObject cmdData = TObject.newInstance();
		addCommand("Win", seat, cmdData);
	}
	
	public void addNiaoCommand(int seat,ITObject param){
		addCommand("Niao", seat, param);
	}

	public void addMaiNiaoCommand(int seat, ITObject param) {
		addCommand("Mai_Niao", seat, param);
	}

}
