/*
 * Describes one scoring element of a winning hand. It holds a type code, a value, a score, a flag
 * that says whether the score multiplies (true) or adds (false), a description and optional
 * operation cards. Shared constants give the type codes and the default score of each type.
 * Instances are serialized for clients through `toTObject`.
 */
package extend.mj;

import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TObject;

public class WinCardType {
	/**
	 * Type codes for winning patterns. They run 1 to 36 with SHI_SHAN_YAO at 103 and YING_MO at
	 * 50, so the codes cannot be used as a dense array index.
	 */
	public static final int DIANPAO = 1;
	public static final int PINGHU = 2;
	public static final int QIXIAODUI = 3;
	public static final int YIBANGAO = 4;
	public static final int QIXING = 5;
	public static final int LONGJIABEI = 6;
	public static final int QINGDADUI = 7;
	public static final int QIXINGYIBANGAO = 8;
	public static final int SHUANGLONGJIABEI = 9;
	public static final int SANLONGJIABEI = 10;
	public static final int SHILAOTOU = 11;
	public static final int TANGZISHISANYAO = 12;
	public static final int TANGZIQIXIAODUI = 13;
	public static final int DADUIZI = 14;
	public static final int LANPAI = 15;
	public static final int YI_TIAO_LONG = 16;
	public static final int LUO_DI_LONG = 17;
	public static final int HUN_YI_SE = 18;
	public static final int ZHUANGJIA = 19;
	public static final int QINGYISE = 20;
	public static final int ZI_YI_SE = 21;
	public static final int QIANG_GANG_HU = 22;
	public static final int GANGSHANGHUA = 23;
	public static final int GANGSHANGPAO = 24;

	public static final int SHI_SHAN_YAO = 103;//13幺;

	public static final int SHUANGGANGHUA = 25;
	public static final int SHUANGGANGPAO = 26;
	public static final int SANGANGHUA = 27;
	public static final int SANGANGPAO = 28;
	public static final int SIGANGHUA = 29;
	public static final int SIGANGPAO = 30;
	public static final int TANGZIQIXING = 31;
	public static final int TANGZIYIBANGAO = 32;
	public static final int TANGZIQIXINGYIBANGAO = 33;
	public static final int TANGZILANPAI = 34;
	public static final int XIANJIA = 35;
	public static final int TANGZIHU = 36;
	public static final int YING_MO = 50;

	/**
	 * YING_MO_SCORE is final, while the other scores below are mutable statics. A change to those
	 * applies to every room in the process.
	 */
	public static final int YING_MO_SCORE = 2;

	public static int BASE_HU_SCORE = 2;
	public static int DA_HU_BEI_SCORE = 2;
	public static int PINGHU_SCORE = 2;
	public static int QIXIAODUI_SCORE = 4;
	public static int YIBANGAO_SCORE = 4;
	public static int QIXING_SCORE = 4;
	public static int LONGJIABEI_SCORE = 8;
	public static int QINGDADUI_SCORE = 8;
	public static int QIXINGYIBANGAO_SCORE = 8;
	public static int SHUANGLONGJIABEI_SCORE = 16;
	public static int SANLONGJIABEI_SCORE = 32;
	public static int SHILAOTOU_SCORE = 1;
	public static int TANGZISHISANYAO_SCORE = 1;

	public static int DADUIZI_SCORE = 2;
	public static int LANPAI_SCORE = 2;
	public static int YI_TIAO_LONG_SCORE = 2;
	public static int LUO_DI_LONG_SCORE = 2;
	public static int HUN_YI_SE_SCORE = 2;
	public static int ZHUANGJIA_SCORE = 2;
	public static int QINGYISE_SCORE = 4;
	public static int ZI_YI_SE_SCORE = 8;
	public static int GANGSHANGHUA_SCORE = 10;
	public static int GANGSHANGPAO_SCORE = 10;
	public static int QIANG_GANG_HU_SCORE = 10;
	public static int SHUANGGANGHUA_SCORE = 20;
	public static int SHUANGGANGPAO_SCORE = 20;
	public static int SANGANGHUA_SCORE = 30;
	public static int SANGANGPAO_SCORE = 30;
	public static int SIGANGHUA_SCORE = 40;
	public static int SIGANGPAO_SCORE = 40;
	public static int TANGZIQIXING_SCORE = 1;
	public static int TANGZIYIBANGAO_SCORE = 1;
	public static int TANGZIQIXINGYIBANGAO_SCORE = 1;
	public static int TANGZILANPAI_SCORE = 1;

	public static int TANGZIQIXIAODUI_SCORE = 1;



	/**
	 * Rules use the type code as the key when they store instances in a map, so each type appears
	 * at most once per win.
	 */
	public int type;//番型
	public int value;//牌型（长龙 洛底龙等）
	public int score;
	/**
	 * True means the rule actions multiply the running hu score by `score`; false means `score` is
	 * added instead.
	 */
	public boolean is_dahu;
	public String desc;
	/**
	 * Not set by the constructor, so it stays null until a caller assigns it.
	 */
	public ITArray opcard;

	public static void InitRoomSpecialConfig(EXRoom room) {
	}

	public WinCardType(int type,int value,int score,boolean is_dahu,String desc)
	{
		this.type = type;
		this.value = value;
		this.score = score;
		this.is_dahu = is_dahu;
		this.desc = desc;
	}

	public boolean IsDaHu()
	{
		return is_dahu;
	}
	
	public ITObject toTObject()
	{
		return toTObject(false);
	}
	
	/**
	 * Only type, value and score are written. `desc` and `is_dahu` are never sent. Opcard is
	 * included only when it is requested and has been set.
	 */
	public ITObject toTObject(boolean is_opcard)
	{
		ITObject obj = TObject.newInstance();
		obj.putInt("type", this.type);
		obj.putInt("value", this.value);
		obj.putInt("score", this.score);

		if(is_opcard && opcard != null)
			obj.putTArray("opcard", opcard);
		return obj;
	}
	
	@Override
	public String toString()
	{
		return "type:" + type + " value:" + value + " score:" + score + " desc:" + desc;
	}
}
