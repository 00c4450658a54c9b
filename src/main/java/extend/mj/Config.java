/*
 * Collects the constants the mahjong extension shares: card codes, fixed score amounts, string
 * keys that name room play options, multipliers for the three gang kinds, settlement keys and the
 * string codes of the client protocol. The 6xx codes are client requests; EXGameController binds
 * GAME_ACTION and GAME_DIS_CARD to handlers through @ActionKey, and binds GAME_EVT_DOGANG the same
 * way even though it sits among the event codes. The 8xx codes name messages the controller sends
 * out through sendEvent or broadCastToClient, such as deal, draw, discard, action, win and
 * results. New play options are added as new key constants here.
 */
package extend.mj;

/**
 * Holds only static final values and no instance state; the strings act as a shared contract, so
 * changing one changes what the room configuration and the client have to send or expect.
 */
public class Config {
	/**
	 * Seven card codes kept as plain ints, spaced three apart from 400 to 418, in the same int
	 * form that cards take in the controller's hand lists and event payloads.
	 */
	public static final int DONGFENG = 400;
	public static final int NANFENG = 403;
	public static final int XIFENG = 406;
	public static final int BEIFENG = 409;
	public static final int HONGZHONG = 412;
	public static final int FACAI = 415;
	public static final int BAIBAN = 418;

	/**
	 * Two fixed amounts of 10; the round result does not read these but reports the room's own
	 * xi_pai_score and an_chou_score fields instead.
	 */
	public static final int XIPAI_SCORE = 10;
	public static final int ANCHOU_SCORE = 10;
	
	/**
	 * 新增扩展玩法 后期增加新的扩展玩法，需要在这里增加枚举。
	 */
	public static final String ROOM_CONFIG_XIPAI = "xi_pai"; // 洗牌模式
	/**
	 * Key for the score tied to the xi_pai option; the round result sends the room's matching
	 * field under the name xipai_score, without the underscore, so config and client spellings
	 * differ.
	 */
	public static final String ROOM_CONFIG_XIPAI_SCORE = "xi_pai_score";
	/**
	 * Likewise the round result reports this score to clients as anchou_score.
	 */
	public static final String ROOM_CONFIG_ANCHOU_SCORE = "an_chou_score";
	
	/**
	 * 屁胡，点炮胡
	 * */
	public static final String ROOM_CONFIG_DIANPAO = "dianpao"; 

	/**
	 * 混一色
	 * */
	public static final String ROOM_CONFIG_HUNYISE = "hunyise"; 

	/**
	 * 清一色
	 * */
	public static final String ROOM_CONFIG_QINGYISE = "qingyise"; 

	/**
	 * 碰碰胡
	 * */
	public static final String ROOM_CONFIG_PENGPENGHU = "pengpenghu"; 
	
	/**
	 * 七对
	 * */
	public static final String ROOM_CONFIG_QIDUI = "qidui"; 

	/**
	 * 豪华七对
	 * */
	public static final String ROOM_CONFIG_HAOHUA_QIDUI = "haohua_qidui"; 
	
	/**
	 * 豪华7对 2 练子
	 * */
	public static final String ROOM_CONFIG_HAOHUA2_QIDUI = "haohua2_qidui";

	/**
	 * 豪华七对3练子
	 * */
	public static final String ROOM_CONFIG_HAOHUA3_QIDUI = "haohua3_qidui";

	/**
	 * 杠上开花2倍
	 * */
	public static final String ROOM_CONFIG_GANGSHANGKAIHUA_2bei = "gangshangkaihua";

	/**
	 * 杠上炮2倍
	 * */
	public static final String ROOM_CONFIG_GANGSHANGPAO_2bei = "gangshangpao_2bei";
	
	/**
	 * 十三幺
	 * */
	public static final String ROOM_CONFIG_SHISHANGYAO = "shishanyao";

	/**
	 * 天地(和)胡 天胡、地胡
	 * */
	public static final String ROOM_CONFIG_TIANDIHU = "tiandihu";

	/**
	 * 十八罗汉(手把一)
	 * */
	public static final String ROOM_CONFIG_SHIBALUOHAN = "shibaluohan";

	/**
	 * 小三元
	 * */
	public static final String ROOM_CONFIG_XIAOSHANYUAN = "xiaoshanyuan";

	/**
	 * 小四喜
	 * */
	public static final String ROOM_CONFIG_XIAOSIXI = "xiaosixi";

	/**
	 * 大三元
	 * */
	public static final String ROOM_CONFIG_DASHANYUAN = "dashanyuan";

	/**
	 * 大四喜
	 * */
	public static final String ROOM_CONFIG_DASIXI = "dasixi";

	/**
	 * 全风
	 * */
	public static final String ROOM_CONFIG_QUAN_FENG = "quan_feng";

	/**
	 * 全求人
	 * */
	public static final String ROOM_CONFIG_QUAN_FENG_SCORE = "quan_qiu_ren";
	
	/**
	 * 七对加番
	 * */
	public static final String ROOM_CONFIG_QIDUI_JIA_FAN = "qiduijiafan";
	
	/**
	 * 幺九
	 * */
	public static final String ROOM_CONFIG_YAO_JIU = "yao_jiu";

	/**
	 * 清幺九
	 * */
	public static final String ROOM_CONFIG_QING_YAO_JIU = "qing_yao_jiu";

	/**
	 * 明杠1倍
	 * */
	public static final int MING_GANG_SCORE = 1; 
	
	/**
	 * 补杠1倍
	 * */
	public static final int BU_GANG_SCORE= 1; 

	/**
	 * 暗杠2倍
	 * */
	public static final int AN_GANG_SCORE = 2; 

	/**
	 * 自摸 
	 * */
	public static final String SETTLE_ZIMO = "zimo";
	
	/**
	 * 暗杠个数  
	 * */
	public static final String SETTLE_AN_KONG = "an_kong";

	/**
	 * 明杠个数  
	 * */
	public static final String SETTLE_MING_KONG = "ming_kong";

	/**
	 * 麻将 出牌
	 */
	public static final String GAME_DIS_CARD = "611";
	/**
	 * 麻将 发牌
	 */
	public static final String GAME_EVT_PLAYER_DEAL = "811";
	
	/**
	 * 麻将 某个玩家出牌
	 */
	public static final String GAME_EVT_DISCARD = "812";

	/**
	 * 麻将 出牌提示
	 */
	public static final String GAME_EVT_DISCARD_TIP = "813";

	/**
	 * 麻将 操作提示
	 */
	public static final String GAME_EVT_FZTIPS = "814";
	
	/**
	 * 麻将 某个玩家做动作 (吃，碰，杠，胡)
	 */
	public static final String GAME_ACTION = "612";
	
	/**
	 * 麻将 某个玩家做动作 (吃，碰，杠，胡)
	 */
	public static final String GAME_EVT_ACTION = "815";
	
	/**
	 * 麻将 胡牌
	 */
	public static final String GAME_EVT_HU = "816";

	/**
	 * 麻将 本局结算 
	 */
	public static final String GAME_EVT_RESULT1 = "817";

	/**
	 * 麻将 总结算
	 */
	public static final String GAME_EVT_RESULT2 = "818";

	/**
	 * 麻将 摸牌
	 */
	public static final String GAME_EVT_DRAW = "819";

	/**
	 * 麻将 切换当前操作玩家
	 */
	public static final String GAME_EVT_CHANGE_ACTIVE_PLAYER = "820";

	/**
	 * 扩展开杠
	 */
	public static final String GAME_EVT_OPENKONG = "824";
	
	/**
	 * 扩展开杠
	 */
	public static final String GAME_EVT_GANGZI = "837";

	/**
	 * 扩展开杠
	 */
	public static final String GAME_EVT_BUGANG = "838";
	
	/**
	 * 扩展开杠
	 */
	public static final String GAME_EVT_DOGANG = "839";

	/**
	 * 首代龙加番
	 * */
	public static final String ROOM_CONFIG_SHOUDAILONGJIAFAN = "shoudailongjiafan";
	
	/**
	 * 搂底龙加番
	 * */
	public static final String ROOM_CONFIG_LOUDILONGJIAFAN = "loudilongjiafan";
	
	/**
	 * 不能吃
	 * */
	public static final String ROOM_CONFIG_BUNENGCHI = "bunengchi";
	/**
	 * 红中麻将
	 * */
	public static final String ROOM_CONFIG_HZ_HU = "hz_hu";
	
	/**
	 * 摸金,更庄
	 * */
	public static final String ROOM_CONFIG_GENGZHUAN = "geng_zhuan";
	
	/**
	 * 连庄
	 * */
	public static final String ROOM_CONFIG_LIAN_ZHUANG = "lian_zhuang";
	
	/**
	 * 风顶
	 * */
	public static final String ROOM_CONFIG_FENGDING = "fengding";
	
	/**
	 * 扬州麻将，门清
	 * */
	public static final String ROOM_CONFIG_MENG_QING = "men_qing";
	
	/**
	 * 庄闲
	 * */
	public static final String ROOM_CONFIG_ZHUANGXIAN="zhuangxian";
	
	/**
	 * 玩法
	 * */
	public static final String ROOM_CONFIG_WANFA="wanfa";
	
	/**
	 * 字一色
	 * */
	public static final String ROOM_CONFIG_ZIYISE="ziyise";
	
	/**
	 * 海底捞月
	 * */
	public static final String ROOM_CONFIG_HAI_DI_NAO_YUE="haidinaoyue";
	
	/**
	 * 潜江麻将，搂癞子（楼癞子、没把下）
	 * */
	public static final String ROOM_CONFIG_LOUHU="louhu";
}
