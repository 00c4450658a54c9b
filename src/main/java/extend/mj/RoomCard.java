package extend.mj;

import com.game.Global;
import com.game.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomCard {
	public List<Integer> cardList;
	public ArrayList<Integer> subCardList;
	EXRoom room;	
	public Integer laiziCard ;
	public Integer laiziCard2 ;
	public Integer laiziCardBefore ;
	public Integer laiziCard2Before ;
	public RoomCard(EXRoom table) {
		cardList = new ArrayList<>();
		subCardList = new ArrayList<>();
		room = table;
		laiziCard = 0;
		laiziCard2 = 0;	
		laiziCardBefore = 0;
		laiziCard2Before = 0;
	}
	
	public void init(){
		cardList.clear();
		subCardList.clear();
		initCard();	
		shuffle();
		
		setbugang();
	}
	//补杠
	private void setbugang(){
		room.gangnum =0;
		room.gangzi1 = cardList.get(cardList.size() - 1);
		room.gangzi2 = cardList.get(cardList.size() - 2);
	}
	private void initCard() {
		for (int i = 1; i <= 3; i++) {
			switch (i) {
			case 1:
				for (int j = 1; j <= 9; j++) {
					for (int k = 0; k < 4; k++) {
						cardList.add(100 + j);
						cardList.add(200 + j);
						cardList.add(300 + j);
					}
				}
				break;
			case 3:
				 for (int k = 0; k < 4; k++) {
					 cardList.add(400);
					 cardList.add(403);
					 cardList.add(406);
					 cardList.add(409);
					 cardList.add(412);
					 cardList.add(415);
					 cardList.add(418);
			  	}
				break;
			}
		}
		int laizi = 0;
		deal_select++;
		
		deal_index = 1;
		deal_tempCards_1 = 0;
		deal_tempCards_2 = 0;
		deal_tempCards_3 = 0;
		deal_tempCards_4 = 0;
	}
	private int GetBeforeCard(int card){
		if(card < 400){
			if(card % 100 >= 2 && card % 100 <= 9){
				return card - 1;
			}
			else if(card % 100 == 1){
				return (card / 100) * 100 + 9;
			}
		}
		else{
			if(card == 400) return 418;
			else if(card == 403) return 400;
			else if(card == 406) return 403;
			else if(card == 409) return 406;
			else if(card == 412) return 409;
			else if(card == 415) return 412;
			else if(card == 418) return 415;
			else return 418;
		}
		
		return card;
	}
	
	private void shuffle(){
		Collections.shuffle(cardList);
	}
		
	//是否癞子
	public boolean isLaizi(int card){
		if(laiziCard != 0 && card == laiziCard){
			return true;
		}
		if(laiziCard2 != 0 && card == laiziCard2){
			return true;
		}
		return false;
	}	
	//是否翻牌
	public boolean isFanPai(int card){
		if(laiziCardBefore != 0 && card == laiziCardBefore){
			return true;
		}
		if(laiziCard2Before != 0 && card == laiziCard2Before){
			return true;
		}
		return false;
	}
	
	public void reInitCards(List<Integer> clist){
		for (Integer c : clist) {
			for (int i = cardList.size() - 1; i >= 0; i--) {
				if (cardList.get(i).intValue() == c.intValue()) {
					if(cardList.remove(i) > 0){
						subCardList.add(c);
					}
					break;
				}
			}
		}
		return;
	}
	public int pop() {
		Global.logger.info("pop cardlist size=>"+ cardList.size()+":sub size==>"+subCardList.size());
		int card = 0;
		if (cardList.size() == 0) {
			if (subCardList.size() > 0) {
				card = subCardList.remove(0);
			}
			else{
				room.bankerSeat = room.activeSeat;
			}
		}
		else{
			card = cardList.remove(0);
		}
		
		return card;
	}

	public int popsub() {
		Global.logger.info("pop sub cardlist size=>"+ cardList.size()+":sub size==>"+subCardList.size());
        int card = 0;
		if (subCardList.size() == 0) {
			if (cardList.size() == 0) {
				room.bankerSeat = room.activeSeat;
			}
			else {
				card = cardList.remove(0);
			}
		}
		else {
			card = subCardList.remove(0);
		}
		return card;
	}

	public int getCount(){
		return cardList.size()+subCardList.size();
	}
	public int deal_select = 0;	
	public List<Integer> deal(EXPlayer p, int num){
		if(deal_select >= 0){
			List<Integer> cards = new ArrayList<Integer>();
			
			shuffle();
			for(int m = 0;m < num;m++){
				double rate = Math.random() % 100;
                rate *= 100;
                //玩家白名单
				if(room.while_list && p.is_white && rate > room.white_value) {
					Global.logger.info("dealcards playerid:"+p.playerid + " xingyuhao:" +p.is_white + " white_value:" + room.white_value);
					int count = 0;
					List<Integer> lstTemp = new ArrayList<>();
					int card = 0;
					while (true) {
						card = room.card.pop();
						if (cards.size() > 0 && !IsGoodCard(cards, card)) {
							if (room.card.cardList.size() > 0 && count++ <= room.card.cardList.size()) {
								lstTemp.add(card);
						 	} else {
							break;
							}	
						}
						else {
						   break;
					    }				
					}
					cards.add(card);
					room.card.cardList.addAll(lstTemp);
				}
				else if(p.black_white_status == 2){//白名单
					rate = Math.random() % 100;
	                rate *= 100;	
	                if (rate <= p.black_white_rate){//概率值
	                	Global.logger.info("dealcards playerid:"+p.playerid + " white player:" + p.black_white_rate);
	                	int count = 0;
						List<Integer> lstTemp = new ArrayList<>();
						int card = 0;
						while (true) {
							card = room.card.pop();
							boolean good = false;
							if (cards.size() > 0 && IsGoodCard(cards, card)){
								good = true;
							}
							if (!good) {
								if (room.card.cardList.size() > 0 && count++ <= room.card.cardList.size()) {
									lstTemp.add(card);
								 } else {
								   break;
								}	
							}
							else {
							   break;
							}			
						}
						cards.add(card);
						room.card.cardList.addAll(lstTemp);
	                } else{
	                	cards.add(room.card.pop());
	                }
				}
				else if(p.black_white_status == 1){//黑名单
					rate = Math.random() % 100;
	                rate *= 100;	
	                if (rate <= p.black_white_rate){//概率值
	                	Global.logger.info("dealcards playerid:"+p.playerid + " black player:" + p.black_white_rate);
	                	int count = 0;
						List<Integer> lstTemp = new ArrayList<>();
						int card = 0;
						while (true) {
							card = room.card.pop();
							boolean good = false;
							if (cards.size() > 0 && IsGoodCard(cards, card)){
								good = true;
							}
							if (good) {
								if (room.card.cardList.size() > 0 && count++ <= room.card.cardList.size()) {
									lstTemp.add(card);
								 } else {
								   break;
								}	
							}
							else {
							   break;
							}			
						}
						cards.add(card);
						room.card.cardList.addAll(lstTemp);
	                } else{
	                	cards.add(room.card.pop());
	                }
				}
				else {
					if(room.while_list && !p.is_white && rate > room.white_value) {
						int count = 0;
						List<Integer> lstTemp = new ArrayList<>();
						int card = 0;
						while (true) {
							card = room.card.pop();
							boolean good = false;
							if (cards.size() > 0 && IsGoodCard(cards, card)){
								good = true;
							}
							if (good) {
								if (room.card.cardList.size() > 0 && count++ <= room.card.cardList.size()) {
									lstTemp.add(card);
								 } else {
								   break;
								}	
							}
							else {
							   break;
							}			
						}
						cards.add(card);
						room.card.cardList.addAll(lstTemp);
                    }
					else {
					   cards.add(room.card.pop());
				    }
			    }
			}
			return  cards;
		}
		else if(deal_select == 1){//十三幺
			return deal_shishanyao();
		}
		else if(deal_select == 2){//七小对
			return deal_qixiaodui();
		}
		else if(deal_select == 3){//十八罗汉
			return deal_shibaluohan();
		}
		else if(deal_select == 4){//混一色字一色
			return deal_hunyise();
		}	
		else if(deal_select == 5){//小三元
			return deal_xiaoshanyuan();
		}
		else if(deal_select == 6){//大三元
			return deal_dashanyuan();
		}
		else if(deal_select == 7){//小四喜
			return deal_xiaosixi();
		}
		else if(deal_select == 8){//大四喜
			return deal_dasixi();
		}
		else if(deal_select == 9){//抢杠胡
			return deal_qiangganghu();
		}
		else if(deal_select == 10){//杠上开花
			return deal_gangshangkaihua();
		}
		else if(deal_select == 11){//测试杠
			return deal_ceshigang();
		}		
		else if(deal_select == 12){//碰碰胡
			return deal_pengpenghu();
		}
		else if(deal_select == 13){//一般高			
			return deal_yibangao();
		}
		else{
			List<Integer> cards = new ArrayList<Integer>();
			for(int m = 0;m < 13;m++){
				cards.add(pop());
			}
			return cards;
		}
	}
	//该牌能否与手牌组成碰、杠或吃
	private boolean IsGoodCard(List<Integer> cards,int card){
		int num = Util.cardNum(card, cards);
		//碰或杠
		if(num >= 2) return true;
		//吃
		if(card < 400){
			if(card % 100 <= 7 && Util.cardNum(card + 1, cards) >= 1 && Util.cardNum(card + 2, cards) >= 1) return true;
			if(card % 100 >= 3 && Util.cardNum(card - 1, cards) >= 1 && Util.cardNum(card - 2, cards) >= 1) return true;
			if(card % 100 >= 2 && card % 100 <= 8 && Util.cardNum(card - 1, cards) >= 1 && Util.cardNum(card + 1, cards) >= 1) return true;
		}
		
		return false;
	}	
	public int deal_index = 1;
	public int deal_tempCards_1 = 0;
	public int deal_tempCards_2 = 0;
	public int deal_tempCards_3 = 0;
	public int deal_tempCards_4 = 0;
	
	//十三幺
	public List<Integer> deal_shishanyao(){
		List<Integer> cards = new ArrayList<Integer>();
		
		cards.add(101);
		cards.add(104);
		cards.add(107);
		cards.add(202);
		cards.add(205);
		cards.add(208);
		cards.add(301);
		cards.add(400);
		cards.add(403);
		cards.add(406);
		cards.add(409);
		cards.add(412);
		cards.add(415);
		
		for(int i = 0;i < cards.size();i++) Util.removeCard(cardList, cards.get(i), 1);		
		
		deal_index++;
		
		return cards;
	
	}
	//七小对
	public List<Integer> deal_qixiaodui(){
		List<Integer> cards = new ArrayList<Integer>();
		List<Integer> temp = new ArrayList<Integer>();
		
		if(deal_index == 1){
			cards.add(101);cards.add(101);cards.add(101);cards.add(101);
			cards.add(103);cards.add(103);cards.add(103);cards.add(103);
			cards.add(105);cards.add(105);cards.add(105);cards.add(105);
			cards.add(107);
			
			deal_tempCards_1 = 107;
		}
		else if(deal_index == 2){
			cards.add(201);cards.add(201);
			cards.add(301);cards.add(301);
			cards.add(202);cards.add(202);
			cards.add(203);cards.add(203);
			cards.add(204);cards.add(204);
			cards.add(205);cards.add(205);
			cards.add(206);
			
			deal_tempCards_2 = 206;
		}
		else if(deal_index == 3){
			cards.add(301);cards.add(301);cards.add(301);cards.add(301);
			cards.add(302);cards.add(302);cards.add(302);cards.add(302);
			cards.add(303);cards.add(303);
			cards.add(304);cards.add(304);
			cards.add(305);
			
			deal_tempCards_3 = 305;
		}
		else if(deal_index == 4){
			cards.add(400);cards.add(400);cards.add(400);cards.add(400);
			cards.add(403);cards.add(403);cards.add(403);cards.add(403);
			cards.add(406);cards.add(406);cards.add(406);cards.add(406);
			cards.add(305);
			
			deal_tempCards_4 = 305;
		}
		
		for(int i = 0;i < cards.size();i++) Util.removeCard(cardList, cards.get(i), 1);

		if(deal_tempCards_1 > 0) {
			Util.removeCard(cardList, deal_tempCards_1, 1);
			temp.add(deal_tempCards_1);
		}
		if(deal_tempCards_2 > 0) {
			Util.removeCard(cardList, deal_tempCards_2, 1);
			temp.add(deal_tempCards_2);
		}
		if(deal_tempCards_3 > 0) {
			Util.removeCard(cardList, deal_tempCards_3, 1);
			temp.add(deal_tempCards_3);
		}
		if(deal_tempCards_4 > 0) {
			Util.removeCard(cardList, deal_tempCards_4, 1);
			temp.add(deal_tempCards_4);
		}
		
		temp.addAll(cardList);
		cardList.clear();
		cardList.addAll(temp);
		
		deal_index++;
		
		if(deal_index > 4) deal_index = 1;
		
		return cards;
		
	}
	
	
	//碰碰胡
	public List<Integer> deal_pengpenghu(){
		List<Integer> cards = new ArrayList<Integer>();
		List<Integer> temp = new ArrayList<Integer>();
		
		if(deal_index == 1){
			cards.add(101);cards.add(101);cards.add(101);
			cards.add(102);cards.add(102);cards.add(102);
			cards.add(103);cards.add(103);cards.add(103);
			cards.add(104);cards.add(104);cards.add(104);
			cards.add(105);
			
			deal_tempCards_1 = 105;
		}
		else if(deal_index == 2){
			cards.add(201);cards.add(201);cards.add(201);
			cards.add(202);cards.add(202);cards.add(202);
			cards.add(203);cards.add(203);cards.add(203);
			cards.add(204);cards.add(204);cards.add(204);
			cards.add(205);
			
			deal_tempCards_2 = 205;
		}
		else if(deal_index == 3){
			cards.add(301);cards.add(301);cards.add(301);
			cards.add(302);cards.add(302);cards.add(302);
			cards.add(303);cards.add(303);cards.add(303);
			cards.add(304);cards.add(304);cards.add(304);
			cards.add(305);
			
			deal_tempCards_3 = 305;
		}
		else if(deal_index == 4){
			cards.add(400);cards.add(400);cards.add(400);
			cards.add(403);cards.add(403);cards.add(403);
			cards.add(406);cards.add(406);cards.add(406);
			cards.add(409);cards.add(409);cards.add(409);
			cards.add(412);
			
			deal_tempCards_4 = 412;
		}
		
		for(int i = 0;i < cards.size();i++) Util.removeCard(cardList, cards.get(i), 1);

		if(deal_tempCards_1 > 0) {
			Util.removeCard(cardList, deal_tempCards_1, 1);
			temp.add(deal_tempCards_1);
		}
		if(deal_tempCards_2 > 0) {
			Util.removeCard(cardList, deal_tempCards_2, 1);
			temp.add(deal_tempCards_2);
		}
		if(deal_tempCards_3 > 0) {
			Util.removeCard(cardList, deal_tempCards_3, 1);
			temp.add(deal_tempCards_3);
		}
		if(deal_tempCards_4 > 0) {
			Util.removeCard(cardList, deal_tempCards_4, 1);
			temp.add(deal_tempCards_4);
		}
		
		temp.addAll(cardList);
		cardList.clear();
		cardList.addAll(temp);
		
		deal_index++;
		
		if(deal_index >= 4) deal_index = 1;
		
		return cards;
		
	}
	
	//一般高
	public List<Integer> deal_yibangao(){
		List<Integer> cards = new ArrayList<Integer>();
		List<Integer> temp = new ArrayList<Integer>();
		
		if(deal_index == 1){
			cards.add(102);cards.add(108);
			cards.add(202);cards.add(205);
			cards.add(302);cards.add(305); cards.add(308);
			cards.add(418);cards.add(412);cards.add(409); cards.add(403); cards.add(406); cards.add(400);
			
			deal_tempCards_1 = 104;
		}
		else if(deal_index == 2){
			cards.add(101);cards.add(102);cards.add(103);
			cards.add(104);
			cards.add(202); cards.add(202);
			cards.add(203); cards.add(203); cards.add(203);
			cards.add(204); cards.add(204); cards.add(204);
			cards.add(205);
			
			deal_tempCards_2 = 205;
		}
		else if(deal_index == 3){
			cards.add(301); cards.add(301); cards.add(301);
			cards.add(302); cards.add(302); cards.add(302);
			cards.add(303); cards.add(303); cards.add(303);
			cards.add(304); cards.add(304); cards.add(304);
			cards.add(305);
			
			deal_tempCards_3 = 305;
		}
		else if(deal_index == 4){
			cards.add(301);cards.add(302); cards.add(303);cards.add(304);
			cards.add(400);cards.add(400); 
			cards.add(403); cards.add(403); cards.add(403);
			cards.add(406); cards.add(406); cards.add(406);
			cards.add(409);
			
			deal_tempCards_4 = 409;
		}
		
		for(int i = 0;i < cards.size();i++) Util.removeCard(cardList, cards.get(i), 1);

		if(deal_tempCards_1 > 0) {
			Util.removeCard(cardList, deal_tempCards_1, 1);
			temp.add(deal_tempCards_1);
		}
		if(deal_tempCards_2 > 0) {
			Util.removeCard(cardList, deal_tempCards_2, 1);
			temp.add(deal_tempCards_2);
		}
		if(deal_tempCards_3 > 0) {
			Util.removeCard(cardList, deal_tempCards_3, 1);
			temp.add(deal_tempCards_3);
		}
		if(deal_tempCards_4 > 0) {
			Util.removeCard(cardList, deal_tempCards_4, 1);
			temp.add(deal_tempCards_4);
		}
		
		temp.addAll(cardList);
		cardList.clear();
		cardList.addAll(temp);
		
		deal_index++;
		
		if(deal_index > 4) deal_index = 1;
		
		return cards;
		
	}
	
	//十八罗汉
	public List<Integer> deal_shibaluohan(){
		List<Integer> cards = new ArrayList<Integer>();
		List<Integer> temp = new ArrayList<Integer>();
		
		if(deal_index == 1){
			cards.add(101);cards.add(101);cards.add(101);
			cards.add(102);cards.add(102);cards.add(102);
			cards.add(103);cards.add(103);cards.add(103);
			cards.add(104);cards.add(104);cards.add(104);
			cards.add(105);
			
			deal_tempCards_1 = 105;
		}
		else if(deal_index == 2){
			cards.add(101);cards.add(102);cards.add(103);cards.add(104);
			cards.add(202); cards.add(202);
			cards.add(203); cards.add(203); cards.add(203);
			cards.add(204); cards.add(204); cards.add(204);
			cards.add(205);
			
			deal_tempCards_2 = 205;
		}
		else if(deal_index == 3){
			cards.add(301); cards.add(301); cards.add(301);
			cards.add(302); cards.add(302); cards.add(302);
			cards.add(303); cards.add(303); cards.add(303);
			cards.add(304); cards.add(304); cards.add(304);
			cards.add(305);
			
			deal_tempCards_3 = 305;
		}
		else if(deal_index == 4){
			cards.add(301);cards.add(302); cards.add(303);cards.add(304);
			cards.add(400);cards.add(400); 
			cards.add(403); cards.add(403); cards.add(403);
			cards.add(406); cards.add(406); cards.add(406);
			cards.add(409);
			
			deal_tempCards_4 = 409;
		}
		
		for(int i = 0;i < cards.size();i++) Util.removeCard(cardList, cards.get(i), 1);

		if(deal_tempCards_1 > 0) {
			Util.removeCard(cardList, deal_tempCards_1, 1);
			temp.add(deal_tempCards_1);
		}
		if(deal_tempCards_2 > 0) {
			Util.removeCard(cardList, deal_tempCards_2, 1);
			temp.add(deal_tempCards_2);
		}
		if(deal_tempCards_3 > 0) {
			Util.removeCard(cardList, deal_tempCards_3, 1);
			temp.add(deal_tempCards_3);
		}
		if(deal_tempCards_4 > 0) {
			Util.removeCard(cardList, deal_tempCards_4, 1);
			temp.add(deal_tempCards_4);
		}
		
		temp.addAll(cardList);
		cardList.clear();
		cardList.addAll(temp);
		
		deal_index++;
		
		if(deal_index > 4) deal_index = 1;
		
		return cards;
		
	}
	
	//混一色
	public List<Integer> deal_hunyise(){
		List<Integer> cards = new ArrayList<Integer>();
		List<Integer> temp = new ArrayList<Integer>();
		
		if(deal_index == 1){
			cards.add(101);cards.add(101);cards.add(101);
			cards.add(102);cards.add(102);cards.add(102);
			cards.add(103);cards.add(103);cards.add(103);
			cards.add(104);cards.add(104);cards.add(104);
			cards.add(400);
			
			deal_tempCards_1 = 400;
		}
		else if(deal_index == 2){
			cards.add(201); cards.add(202); cards.add(203); cards.add(204); cards.add(205); cards.add(206);
			cards.add(207);cards.add(209);
			cards.add(406);cards.add(406);cards.add(406);
			cards.add(403);cards.add(403);
			
			deal_tempCards_2 = 208;
		}
		else if(deal_index == 3){
			cards.add(301); cards.add(302); cards.add(303); cards.add(304); cards.add(305); cards.add(306);
			cards.add(307); cards.add(308); cards.add(309);
			cards.add(409); cards.add(409); cards.add(409);
			cards.add(412);
			
			deal_tempCards_3 = 412;
		}
		else if(deal_index == 4){
			cards.add(301); cards.add(302); cards.add(303); cards.add(304); cards.add(305); cards.add(306);
			cards.add(307); cards.add(308); cards.add(309);
			cards.add(403); cards.add(403); cards.add(403); 
			cards.add(412);
			
			deal_tempCards_4 = 412;
		}
		
		for(int i = 0;i < cards.size();i++) Util.removeCard(cardList, cards.get(i), 1);

		if(deal_tempCards_1 > 0) {
			Util.removeCard(cardList, deal_tempCards_1, 1);
			temp.add(deal_tempCards_1);
		}
		if(deal_tempCards_2 > 0) {
			Util.removeCard(cardList, deal_tempCards_2, 1);
			temp.add(deal_tempCards_2);
		}
		if(deal_tempCards_3 > 0) {
			Util.removeCard(cardList, deal_tempCards_3, 1);
			temp.add(deal_tempCards_3);
		}
		if(deal_tempCards_4 > 0) {
			Util.removeCard(cardList, deal_tempCards_4, 1);
			temp.add(deal_tempCards_4);
		}
		
		temp.addAll(cardList);
		cardList.clear();
		cardList.addAll(temp);
		
		deal_index++;
		
		if(deal_index >= 4) deal_index = 1;
		
		return cards;
		
	}
	
	//小三元
	public List<Integer> deal_xiaoshanyuan(){
		List<Integer> cards = new ArrayList<Integer>();
		List<Integer> temp = new ArrayList<Integer>();
		
		if(deal_index == 1){
			cards.add(412);cards.add(412);cards.add(412);
			cards.add(418);cards.add(418);cards.add(418);
			cards.add(415);cards.add(415);
			cards.add(104);cards.add(104);cards.add(104);
			cards.add(400);cards.add(400);
			
			deal_tempCards_1 = 400;
		}
		else if(deal_index == 2){
			cards.add(201);cards.add(201);cards.add(201);
			cards.add(202);cards.add(202);cards.add(202);
			cards.add(203);cards.add(203);cards.add(203);
			cards.add(406); cards.add(406);cards.add(406);
			cards.add(205);
			
			deal_tempCards_2 = 205;
		}
		else if(deal_index == 3){
			cards.add(301); cards.add(302); cards.add(303); cards.add(304); cards.add(305);
			cards.add(306); cards.add(307); cards.add(308); cards.add(309);
			cards.add(409); cards.add(409); cards.add(409); 
			cards.add(403);
			
			deal_tempCards_3 = 403;
		}
		else if(deal_index == 4){
			cards.add(301); cards.add(302); cards.add(303); cards.add(304); cards.add(305);
			cards.add(306); cards.add(307); cards.add(308); cards.add(309);
			cards.add(301); cards.add(301); 
			cards.add(303); cards.add(304); 
			
			deal_tempCards_4 = 304;
		}
		
		for(int i = 0;i < cards.size();i++) Util.removeCard(cardList, cards.get(i), 1);

		if(deal_tempCards_1 > 0) {
			Util.removeCard(cardList, deal_tempCards_1, 1);
			temp.add(deal_tempCards_1);
		}
		if(deal_tempCards_2 > 0) {
			Util.removeCard(cardList, deal_tempCards_2, 1);
			temp.add(deal_tempCards_2);
		}
		if(deal_tempCards_3 > 0) {
			Util.removeCard(cardList, deal_tempCards_3, 1);
			temp.add(deal_tempCards_3);
		}
		if(deal_tempCards_4 > 0) {
			Util.removeCard(cardList, deal_tempCards_4, 1);
			temp.add(deal_tempCards_4);
		}
		
		temp.addAll(cardList);
		cardList.clear();
		cardList.addAll(temp);
		
		deal_index++;
		
		if(deal_index > 4) deal_index = 1;
		
		return cards;
		
	}
	
	//大三元
	public List<Integer> deal_dashanyuan(){
		List<Integer> cards = new ArrayList<Integer>();
		List<Integer> temp = new ArrayList<Integer>();
		
		if(deal_index == 1){
			cards.add(412);cards.add(412);cards.add(412);
			cards.add(418);cards.add(418);cards.add(418);
			cards.add(415);cards.add(415);cards.add(415);
			cards.add(104);cards.add(104);cards.add(104);
			cards.add(400);
			
			deal_tempCards_1 = 400;
		}
		else if(deal_index == 2){
			cards.add(201); cards.add(201); cards.add(201);
			cards.add(202); cards.add(202); cards.add(202);
			cards.add(203); cards.add(203); cards.add(203);
			cards.add(406); cards.add(406);cards.add(406);
			cards.add(205);
			
			deal_tempCards_2 = 205;
		}
		else if(deal_index == 3){
			cards.add(301); cards.add(302); cards.add(303); cards.add(304); cards.add(305);
			cards.add(306); cards.add(307); cards.add(308); cards.add(309);
			cards.add(409); cards.add(409); cards.add(409);
			cards.add(403);
			
			deal_tempCards_3 = 403;
		}
		else if(deal_index == 4){
			cards.add(301); cards.add(302); cards.add(303); cards.add(304); cards.add(305);
			cards.add(306); cards.add(307); cards.add(308); cards.add(309);
			cards.add(301); cards.add(302); cards.add(303); 
			cards.add(305); 
			
			deal_tempCards_4 = 305;
		}
		
		for(int i = 0;i < cards.size();i++) Util.removeCard(cardList, cards.get(i), 1);

		if(deal_tempCards_1 > 0) {
			Util.removeCard(cardList, deal_tempCards_1, 1);
			temp.add(deal_tempCards_1);
		}
		if(deal_tempCards_2 > 0) {
			Util.removeCard(cardList, deal_tempCards_2, 1);
			temp.add(deal_tempCards_2);
		}
		if(deal_tempCards_3 > 0) {
			Util.removeCard(cardList, deal_tempCards_3, 1);
			temp.add(deal_tempCards_3);
		}
		if(deal_tempCards_4 > 0) {
			Util.removeCard(cardList, deal_tempCards_4, 1);
			temp.add(deal_tempCards_4);
		}
		
		temp.addAll(cardList);
		cardList.clear();
		cardList.addAll(temp);
		
		deal_index++;
		
		if(deal_index > 4) deal_index = 1;
		
		return cards;
		
	}
	
	//小四喜
	public List<Integer> deal_xiaosixi(){
		List<Integer> cards = new ArrayList<Integer>();
		List<Integer> temp = new ArrayList<Integer>();
		
		if(deal_index == 1){
			cards.add(400);
			cards.add(400);
			cards.add(400);
			cards.add(109);
			cards.add(403);
			cards.add(403);
			cards.add(403);
			cards.add(109);
			cards.add(406);
			cards.add(406);
			cards.add(406);
			cards.add(109);
			cards.add(409);
			
			deal_tempCards_1 = 409;
		}
		else if(deal_index == 2){
			cards.add(101);cards.add(102);cards.add(103);
			cards.add(104);
			cards.add(202); cards.add(202);
			cards.add(203); cards.add(203); cards.add(203);
			cards.add(204); cards.add(204); cards.add(204);
			cards.add(205);
			
			deal_tempCards_2 = 205;
		}
		else if(deal_index == 3){
			cards.add(301); cards.add(301); cards.add(301);
			cards.add(302); cards.add(302); cards.add(302);
			cards.add(303); cards.add(303); cards.add(303);
			cards.add(304); cards.add(304); cards.add(304);
			cards.add(305);
			
			deal_tempCards_3 = 305;
		}
		else if(deal_index == 4){
			cards.add(101); cards.add(102); cards.add(103); cards.add(104);
			cards.add(102); cards.add(102); 
			cards.add(103); cards.add(103); cards.add(103); 
			cards.add(104); cards.add(104); cards.add(104); 
			cards.add(105); 
			
			deal_tempCards_4 = 105;
		}
		
		for(int i = 0;i < cards.size();i++) Util.removeCard(cardList, cards.get(i), 1);

		if(deal_tempCards_1 > 0) {
			Util.removeCard(cardList, deal_tempCards_1, 1);
			temp.add(deal_tempCards_1);
		}
		if(deal_tempCards_2 > 0) {
			Util.removeCard(cardList, deal_tempCards_2, 1);
			temp.add(deal_tempCards_2);
		}
		if(deal_tempCards_3 > 0) {
			Util.removeCard(cardList, deal_tempCards_3, 1);
			temp.add(deal_tempCards_3);
		}
		if(deal_tempCards_4 > 0) {
			Util.removeCard(cardList, deal_tempCards_4, 1);
			temp.add(deal_tempCards_4);
		}
		
		temp.addAll(cardList);
		cardList.clear();
		cardList.addAll(temp);
		
		deal_index++;
		
		if(deal_index > 4) deal_index = 1;
		
		return cards;
		
	}
	
	//大四喜
	public List<Integer> deal_dasixi(){
		List<Integer> cards = new ArrayList<Integer>();
		List<Integer> temp = new ArrayList<Integer>();
		
		if(deal_index == 1){
			cards.add(400);cards.add(400);cards.add(400);
			cards.add(403);cards.add(403);cards.add(403);
			cards.add(406);cards.add(406);cards.add(406);
			cards.add(104);
			cards.add(103);
			cards.add(102);
			cards.add(105);
			
			deal_tempCards_1 = 109;
		}
		else if(deal_index == 2){
			cards.add(400);
			cards.add(403);
			cards.add(406);
			cards.add(409);
			cards.add(202); cards.add(202);
			cards.add(203); cards.add(203); cards.add(203);
			cards.add(204); cards.add(204); cards.add(204);
			cards.add(205);
			
			deal_tempCards_2 = 205;
		}
		else if(deal_index == 3){
			cards.add(301); cards.add(301); cards.add(301);
			cards.add(302); cards.add(302); cards.add(302);
			cards.add(303); cards.add(303); cards.add(303);
			cards.add(304); cards.add(304); cards.add(304);
			cards.add(305);
			
			deal_tempCards_3 = 305;
		}
		else if(deal_index == 4){
			cards.add(101); cards.add(101); cards.add(101);
			cards.add(102); cards.add(102); cards.add(102); 
			cards.add(103); cards.add(103); cards.add(103);
			cards.add(104); cards.add(104); cards.add(104); 
			cards.add(105); 
			
			deal_tempCards_4 = 105;
		}
		
		for(int i = 0;i < cards.size();i++) Util.removeCard(cardList, cards.get(i), 1);

		if(deal_tempCards_1 > 0) {
			Util.removeCard(cardList, deal_tempCards_1, 1);
			temp.add(deal_tempCards_1);
		}
		if(deal_tempCards_2 > 0) {
			Util.removeCard(cardList, deal_tempCards_2, 1);
			temp.add(deal_tempCards_2);
		}
		if(deal_tempCards_3 > 0) {
			Util.removeCard(cardList, deal_tempCards_3, 1);
			temp.add(deal_tempCards_3);
		}
		if(deal_tempCards_4 > 0) {
			Util.removeCard(cardList, deal_tempCards_4, 1);
			temp.add(deal_tempCards_4);
		}
		
		temp.addAll(cardList);
		cardList.clear();
		cardList.addAll(temp);
		
		deal_index++;
		
		if(deal_index > 4) deal_index = 1;
		
		return cards;
		
	}
	
	//抢杠胡
	public List<Integer> deal_qiangganghu(){
		List<Integer> cards = new ArrayList<Integer>();
		List<Integer> temp = new ArrayList<Integer>();
		
		if(deal_index == 2){
			cards.add(101);cards.add(101);cards.add(101);
			cards.add(106);cards.add(106);cards.add(106);
			cards.add(107);cards.add(107);cards.add(107);
			cards.add(108);cards.add(108);cards.add(108);
			cards.add(109);
			
			deal_tempCards_1 = 101;
		}
		else if(deal_index == 1){
			cards.add(102);cards.add(103);
			cards.add(202);cards.add(202);cards.add(202);
			cards.add(203);cards.add(203);cards.add(203);
			cards.add(204);cards.add(204);cards.add(204);
			cards.add(205);cards.add(205);
			
			deal_tempCards_2 = 205;
		}
		else if(deal_index == 3){
			cards.add(102);cards.add(103);
			cards.add(302);cards.add(302);cards.add(302);
			cards.add(303);cards.add(303);cards.add(303);
			cards.add(304);cards.add(304);cards.add(304);
			cards.add(305);cards.add(305);
			
			deal_tempCards_3 = 301;
		}
		else if(deal_index == 4){
			cards.add(102);cards.add(103);
			cards.add(400);cards.add(400);cards.add(400);
			cards.add(403);cards.add(403);cards.add(403);
			cards.add(406);cards.add(406);cards.add(406);
			cards.add(409);cards.add(409);
			
			deal_tempCards_4 = 303;
		}
		
		for(int i = 0;i < cards.size();i++) Util.removeCard(cardList, cards.get(i), 1);

		if(deal_tempCards_1 > 0) {
			Util.removeCard(cardList, deal_tempCards_1, 1);
			temp.add(deal_tempCards_1);
		}
		if(deal_tempCards_2 > 0) {
			Util.removeCard(cardList, deal_tempCards_2, 1);
			temp.add(deal_tempCards_2);
		}
		if(deal_tempCards_3 > 0) {
			Util.removeCard(cardList, deal_tempCards_3, 1);
			temp.add(deal_tempCards_3);
		}
		if(deal_tempCards_4 > 0) {
			Util.removeCard(cardList, deal_tempCards_4, 1);
			temp.add(deal_tempCards_4);
		}
		
		temp.addAll(cardList);
		cardList.clear();
		cardList.addAll(temp);
		
		deal_index++;
		
		if(deal_index > 4) deal_index = 1;
		
		return cards;
		
	}
	
	//杠上开花
	public List<Integer> deal_gangshangkaihua(){
		List<Integer> cards = new ArrayList<Integer>();
		List<Integer> temp = new ArrayList<Integer>();
		
		if(deal_index == 1){
			cards.add(101);cards.add(101);cards.add(101);
			cards.add(106);cards.add(106);cards.add(106);
			cards.add(107);cards.add(107);cards.add(107);
			cards.add(108);cards.add(108);cards.add(108);
			cards.add(109);
			
			deal_tempCards_1 = 102;
		}
		else if(deal_index == 2){
			cards.add(101);
			cards.add(302);cards.add(303);cards.add(304);
			cards.add(305);cards.add(306);cards.add(307);
			cards.add(308);cards.add(309);
			cards.add(204);cards.add(204);cards.add(204);
			cards.add(205);
			
			deal_tempCards_2 = 109;
		}
		else if(deal_index == 3){
			cards.add(102);cards.add(103);
			cards.add(302);cards.add(302);cards.add(302);
			cards.add(303);cards.add(303);cards.add(303);
			cards.add(304);cards.add(304);cards.add(304);
			cards.add(305);cards.add(305);
			
			deal_tempCards_3 = 109;
		}
		else if(deal_index == 4){
			cards.add(102);cards.add(103);
			cards.add(400);cards.add(400);cards.add(400);
			cards.add(403);cards.add(403);cards.add(403);
			cards.add(406);cards.add(406);cards.add(406);
			cards.add(409);cards.add(409);
			
			deal_tempCards_4 = 109;
		}
		
		for(int i = 0;i < cards.size();i++) Util.removeCard(cardList, cards.get(i), 1);

		if(deal_tempCards_1 > 0) {
			Util.removeCard(cardList, deal_tempCards_1, 1);
			temp.add(deal_tempCards_1);
		}
		if(deal_tempCards_2 > 0) {
			Util.removeCard(cardList, deal_tempCards_2, 1);
			temp.add(deal_tempCards_2);
		}
		if(deal_tempCards_3 > 0) {
			Util.removeCard(cardList, deal_tempCards_3, 1);
			temp.add(deal_tempCards_3);
		}
		if(deal_tempCards_4 > 0) {
			Util.removeCard(cardList, deal_tempCards_4, 1);
			temp.add(deal_tempCards_4);
		}
		
		temp.addAll(cardList);
		cardList.clear();
		cardList.addAll(temp);
		
		deal_index++;
		
		if(deal_index > 4) deal_index = 1;
		
		return cards;
		
	}
	
	//测试杠
	public List<Integer> deal_ceshigang(){
		List<Integer> cards = new ArrayList<Integer>();
		List<Integer> temp = new ArrayList<Integer>();
		
		if(deal_index == 1){
			cards.add(101);cards.add(101);cards.add(101);
			cards.add(105);
			cards.add(106);
			cards.add(103);
			cards.add(102);
			cards.add(107);
			cards.add(108);cards.add(108);cards.add(108);
			cards.add(109);cards.add(109);
			
			deal_tempCards_1 = 101;
		}
		else if(deal_index == 2){
			cards.add(101);cards.add(102);cards.add(103);cards.add(104);cards.add(105); cards.add(106);
			cards.add(107); cards.add(108);
			cards.add(203);
			cards.add(204);cards.add(204);cards.add(204);
			cards.add(205);
			
			deal_tempCards_2 = 109;
		}
		else if(deal_index == 3){
			cards.add(102);cards.add(103);
			cards.add(302);cards.add(302);cards.add(302);
			cards.add(303);cards.add(303);cards.add(303);
			cards.add(304);cards.add(304);cards.add(304);
			cards.add(305);cards.add(305);
			
			deal_tempCards_3 = 109;
		}
		else if(deal_index == 4){
			cards.add(102);cards.add(103);
			cards.add(400);cards.add(400);cards.add(400);
			cards.add(403);cards.add(403);cards.add(403);
			cards.add(406);cards.add(406);cards.add(406);
			cards.add(409);cards.add(409);
			
			deal_tempCards_4 = 109;
		}
		
		for(int i = 0;i < cards.size();i++) Util.removeCard(cardList, cards.get(i), 1);

		if(deal_tempCards_1 > 0) {
			Util.removeCard(cardList, deal_tempCards_1, 1);
			temp.add(deal_tempCards_1);
		}
		if(deal_tempCards_2 > 0) {
			Util.removeCard(cardList, deal_tempCards_2, 1);
			temp.add(deal_tempCards_2);
		}
		if(deal_tempCards_3 > 0) {
			Util.removeCard(cardList, deal_tempCards_3, 1);
			temp.add(deal_tempCards_3);
		}
		if(deal_tempCards_4 > 0) {
			Util.removeCard(cardList, deal_tempCards_4, 1);
			temp.add(deal_tempCards_4);
		}
		
		temp.addAll(cardList);
		cardList.clear();
		cardList.addAll(temp);
		
		deal_index++;
		
		if(deal_index > 4) deal_index = 1;
		
		return cards;
		
	}

}
