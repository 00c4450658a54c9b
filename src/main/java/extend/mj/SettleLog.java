package extend.mj;

import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Counts per player over the whole room (zimo, an_kong, ming_kong), sent with the total result.
 */
public class SettleLog {
	private Map<String, Integer> counts = new LinkedHashMap<String, Integer>();

	public void put(String key, int value) {
		counts.put(key, value);
	}

	/**
	 * Counts one more.
	 */
	public void add(String key) {
		Integer value = counts.get(key);
		counts.put(key, value == null ? 1 : value + 1);
	}

	public ITObject toTObject() {
		ITObject obj = TObject.newInstance();
		for (Map.Entry<String, Integer> entry : counts.entrySet()) {
			obj.putInt(entry.getKey(), entry.getValue());
		}
		return obj;
	}
}
