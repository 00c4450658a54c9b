/*
 * Extends the score record with fixed score-type keys that EXRoom.addScore uses to log each
 * transfer per round.
 */
package extend.mj;

import com.game.data.Score;

public class EXScore extends Score {
	public static final int WIN = 1;//胡牌
	public static final int KONG=2;// 明杠
	public static final int AN_KONG = 4;// 暗杠
	public static final int GENG_ZHUAN = 5;
	public static final int MA_GENG_GONG = 6;
	public static final int ZHONG_JIANG = 8;//中奖
	
	public EXScore(EXPlayer owner) {
		super(owner);
	}
	
	/**
	 * Seeds every type at 0 so that addScore's read-and-add always finds a value.
	 */
	protected void initLog() {
		round_log.put(WIN, 0);
		round_log.put(KONG, 0);
		round_log.put(AN_KONG, 0);
		round_log.put(GENG_ZHUAN, 0);
		round_log.put(MA_GENG_GONG, 0);
		round_log.put(ZHONG_JIANG, 0);
		
	}

}
