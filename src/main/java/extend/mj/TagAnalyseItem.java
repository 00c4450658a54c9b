package extend.mj;

import java.util.ArrayList;
import java.util.List;

/**
 * One way to split a winning hand: the eye and the groups.
 */
public class TagAnalyseItem {
	public int cbCardEye;
	public int cbCardEye2;
	public List<OpCard> cbOpCard = new ArrayList<OpCard>();
	public boolean isPengPengHu = false;
}
