/*
 * Names the events that the controller passes to a player's state machine through execute, or to
 * the other players through broadCastToServer.
 */
package extend.mj;

public class EXActionEvent {
	public static final String EVENT_ACTION = "action";
	public static final String EVENT_DISCARD = "discard";
	public static final String EVENT_DOGANG = "do_gang";
	public static final String EVENT_OTHER_DISCARD = "other_discard";
	public static final String EVENT_START_GAME = "start_game";
	public static final String EVENT_EXIT_ROOM = "exit_room";
	public static final String EVENT_KONG_WIN = "kong_win";
	public static final String EVENT_PIAO_NIAO = "piao_niao";
}
