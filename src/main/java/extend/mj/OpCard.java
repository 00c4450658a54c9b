/*
 * Records one meld or claim: its type, the key card, optional extra cards and the seat the card
 * came from.
 */
package extend.mj;

import com.jalderen.core.entity.ITArray;

public class OpCard {
	
	public int type ;
	public int card ;
	public int card2;
	public int card3;
	public int card4;
	/**
	 * 0 means no source seat; EXRoom.get12ZhangLuoDi reads it to find the player to return.
	 */
	public int card_seat;
	/**
	 * Set only by the card_list constructor and null otherwise; EXPlayer.getReloadInfo skips null
	 * and zero entries.
	 */
	public int[] opcard;
	
	public ITArray opCard;
	
	public OpCard(int type,int card){
		this.type = type;
		this.card = card;
		this.card2 = 0;
		this.card3 = 0;
		this.card4 = 0;
		this.card_seat = 0;
	}
	
	public OpCard(int type,int card,int card_seat,int[] card_list){
		this.type = type;
		this.card = card;
		this.card2 = 0;
		this.card3 = 0;
		this.card_seat = card_seat;
		this.opcard = card_list;
	}
	
	public OpCard(int type,int card,int card2,int card3){
		this.type = type;
		this.card = card;
		this.card2 = card2;
		this.card3 = card3;
		this.card_seat = 0;
	}

	public OpCard(int type, int card, int card_seat) {
		this.type = type;
		this.card = card;
		this.card2 = 0;
		this.card3 = 0;
		this.card_seat = card_seat;
	}
	
}
