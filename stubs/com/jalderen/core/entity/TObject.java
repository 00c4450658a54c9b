// Stand-in for the game server (not its real code): ITObject over an ordered map.
package com.jalderen.core.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps entries in insertion order; getInt narrows any stored Number, getBoolean reads nonzero
 * numbers as true, and toString writes JSON-like text using TArray's quoting.
 */
public class TObject implements ITObject {
	private final Map<String, Object> map = new LinkedHashMap<String, Object>();

	public static ITObject newInstance() {
		return new TObject();
	}

	public Integer getInt(String key) {
		Object value = map.get(key);
		return value == null ? null : ((Number) value).intValue();
	}

	public Boolean getBoolean(String key) {
		Object value = map.get(key);
		if (value instanceof Number) {
			return ((Number) value).intValue() != 0;
		}
		return (Boolean) value;
	}

	public String getString(String key) {
		return (String) map.get(key);
	}

	public ITArray getTArray(String key) {
		return (ITArray) map.get(key);
	}

	public ITObject getTObject(String key) {
		return (ITObject) map.get(key);
	}

	public boolean containsKey(String key) {
		return map.containsKey(key);
	}

	public void putInt(String key, int value) {
		map.put(key, value);
	}

	public void putBoolean(String key, boolean value) {
		map.put(key, value);
	}

	public void putLong(String key, long value) {
		map.put(key, value);
	}

	public void putFloat(String key, float value) {
		map.put(key, value);
	}

	public void putString(String key, String value) {
		map.put(key, value);
	}

	public void putTArray(String key, ITArray value) {
		map.put(key, value);
	}

	public void putTObject(String key, ITObject value) {
		map.put(key, value);
	}

	@Override
	public String toString() {
		StringBuilder out = new StringBuilder("{");
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			if (out.length() > 1) {
				out.append(',');
			}
			out.append('"').append(entry.getKey()).append("\":").append(TArray.text(entry.getValue()));
		}
		return out.append('}').toString();
	}
}
