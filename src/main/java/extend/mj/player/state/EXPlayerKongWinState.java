package extend.mj.player.state;

/**
 * 抢杠胡提示状态: answered as a tip on a discard is.
 */
public class EXPlayerKongWinState extends EXPlayerDisCardTipState {

}
