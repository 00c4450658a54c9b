package extend.mj;

import java.util.ArrayList;
import java.util.List;

/**
 * An open kong whose drawn cards others may chow (EXRoom.activeKong).
 */
public class OpenKong {
	public boolean haidi = false;
	public int kongSeat = 0;
	public List<Integer> drawList = new ArrayList<Integer>();
}
