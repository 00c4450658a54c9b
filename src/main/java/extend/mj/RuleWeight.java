/*
 * Integer constants for claim priority weights (CHOW, PONG, KONG, WIN and so on), for the chow
 * grouping, and for the action type codes that rules attach to tips.
 */
package extend.mj;

public class RuleWeight {
	public static final int CHOW = 1;
	public static final int PONG  = 2;
	/**
	 * KONG and SELFKONG share the weight 4, so the weight alone cannot tell them apart; the TYPE_
	 * codes below do.
	 */
	public static final int KONG   = 4;
	public static final int SELFKONG   = 4;
	public static final int WIN   = 8;
	public static final int SELF_WIN   = 16;
	
	public static final int GROUP_CHOW = 1;
	
	public static final int TYPE_CHOW = 1;
	public static final int TYPE_PONG  = 2;
	public static final int TYPE_KONG   = 3;
	public static final int TYPE_SELF_KONG   = 4;
	public static final int TYPE_PONG_KONG   = 5;
	public static final int TYPE_WIN   = 6;
	
	
	
}
