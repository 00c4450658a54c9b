package extend.mj.tip;

import extend.mj.EXPlayer;

/**
 * A rule that can offer the player tips and carry out the chosen one.
 */
public interface IRuleBase {
	/**
	 * Adds this rule's tips to the player's TipManager; true when it added any.
	 */
	boolean condition(EXPlayer player);

	void action(EXPlayer player, Tip tip);
}
