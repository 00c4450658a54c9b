package extend.mj;

/**
 * A candidate group of three cards: type 1 sequence, type 2 triplet.
 */
public class TagKindItem {
	public int type;
	public int card;
	public int[] cbCardList = new int[3];
}
