/*
 * Checks for a self-drawn win on the card drawn after a kong and records the kong-flower bonus
 * that matches the player's kong count. The bonus types go into a map that is passed to the win
 * check and stored on the tip. The hard-draw, dealer and non-dealer entries are added after the
 * tip is created, and they show up in the tip's map because it is the same object. `action` copies
 * the tip data onto the player, scales the existing hu score and enters the kong self-win state.
 */
package extend.mj.player.rule;

import com.game.Global;
import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TArray;

import extend.mj.EXPlayer;
import extend.mj.EXRoom;
import extend.mj.RuleWeight;
import extend.mj.WinCardType;
import extend.mj.player.rulestate.PROtherGongSelfWinState;
import extend.mj.tip.IRuleBase;
import extend.mj.tip.Tip;
import extend.mj.uitl.WinCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RuleOtherKongSelfWin implements IRuleBase {

    @Override
    public boolean condition(EXPlayer player) {
        ITObject config = player.room.config;
        EXRoom room = player.getRoom();
        HashMap<Integer, WinCardType> map = new HashMap<Integer, WinCardType>();

        Global.logger.info("liangang:"+ player.liangang);
        // Only liangang values 1 to 4 add a bonus (10, 20, 30 or 40 by default). Any other value
        // adds none.
        if (player.liangang == 1)
            WinCard.putWinCardType(map,WinCardType.GANGSHANGHUA,1,WinCardType.GANGSHANGHUA_SCORE,false,"杠上开花");


		if (player.liangang == 2)
			WinCard.putWinCardType(map,WinCardType.SHUANGGANGHUA,1,WinCardType.SHUANGGANGHUA_SCORE,false,"双杠花");

		if (player.liangang == 3)
			WinCard.putWinCardType(map,WinCardType.SANGANGHUA,1,WinCardType.SANGANGHUA_SCORE,false,"三杠花");

		if (player.liangang == 4)
			WinCard.putWinCardType(map,WinCardType.SIGANGHUA,1,WinCardType.SIGANGHUA_SCORE,false,"四杠花");


        boolean flag = false;
        WinCard win = new WinCard(player.cardInhand, room.card.laiziCard, room.card.laiziCard2, false);

        // The final true is passed here, while the discard-win check in RuleOtherWin passes false.
        if (win.checkWin(map, player, room,true))
            flag = true;

        if (flag == false)
            return false;

        //自摸
        ITArray opcard = TArray.newInstance();
        opcard.addInt(player.drawCard);

        // The tip keeps a reference to `map` rather than a copy, so the entries put into it below
        // are part of the win.
        Tip tip = new Tip(player.drawCard, opcard, RuleWeight.SELF_WIN, this, RuleWeight.TYPE_WIN);
        tip.winMap = map;
        player.tipMgr.addTip(tip);

        //硬摸
        ArrayList<Integer> tempCardList = new ArrayList<Integer>();
        tempCardList.addAll(player.cardInhand);
        WinCard winplus = new WinCard(tempCardList, room.card.laiziCard, room.card.laiziCard2, false);

        // YING_MO is a multiplying entry with score 2, so it doubles the hu score in `action`.
        WinCard.putWinCardType(map, WinCardType.YING_MO, 1, WinCardType.YING_MO_SCORE, true, "硬摸");
        if (player.seat == room.bankerSeat)
            WinCard.putWinCardType(map,WinCardType.ZHUANGJIA,1,WinCardType.BASE_HU_SCORE,false,"庄家");
        else
            WinCard.putWinCardType(map,WinCardType.XIANJIA,1,WinCardType.BASE_HU_SCORE,false,"闲家");


        return true;
    }

    @Override
    public void action(EXPlayer player, Tip tip) {

        // winType is set to 1 here regardless of what the tip carries.
        player.winType = 1;
        player.winCard = tip.card;
        player.drawCard = tip.card;
        player.winMap = tip.winMap;

        EXRoom room = player.getRoom();

        Global.logger.info("OtherKong player:" + player.playerid + " di fen:" + player.di_score + " hu fen:" + player.hu_score);


        // Multiplying entries are multiplied into dahu_score and the rest are summed, except
        // DIANPAO and PINGHU. With GANGSHANGHUA 10, YING_MO 2 (multiplying) and ZHUANGJIA 2,
        // dahu_score is 2 and jia_score is 12, so a hu_score of h becomes 2h + 12.
        int dahu_score = 1;//大胡初始分
        int jia_score = 0;//小胡累积
        

        for (Map.Entry<Integer, WinCardType> entry : player.winMap.entrySet()) {
            WinCardType cardType = entry.getValue();
            Global.logger.info("player:" + player.playerid + " hu:" + cardType.toString());

            if (cardType.IsDaHu())
                dahu_score *= cardType.score;
            else {
                if(cardType.type != WinCardType.DIANPAO && cardType.type != WinCardType.PINGHU){
                    jia_score += cardType.score;
                }
            }
        }

        // hu_score is not reset first; it starts from whatever value the player already carries.
        if (dahu_score > 0)
            player.hu_score = player.hu_score * dahu_score;
        player.hu_score += jia_score;

        player.stateMachine.changeState(Global.getState(PROtherGongSelfWinState.class));

    }


}
