// Stand-in for the game server (not its real code): ITArray over a list.
package com.jalderen.core.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps values in one list in insertion order; getters cast, and toString quotes strings inside
 * brackets.
 */
public class TArray implements ITArray {
	private final List<Object> list = new ArrayList<Object>();

	public static ITArray newInstance() {
		return new TArray();
	}

	public int size() {
		return list.size();
	}

	public Integer getInt(int index) {
		return (Integer) list.get(index);
	}

	public ITObject getTObject(int index) {
		return (ITObject) list.get(index);
	}

	public void addInt(int value) {
		list.add(value);
	}

	public void addTObject(ITObject value) {
		list.add(value);
	}

	public void clear() {
		list.clear();
	}

	static String text(Object value) {
		return value instanceof String ? "\"" + value + "\"" : String.valueOf(value);
	}

	@Override
	public String toString() {
		StringBuilder out = new StringBuilder("[");
		for (Object value : list) {
			if (out.length() > 1) {
				out.append(',');
			}
			out.append(text(value));
		}
		return out.append(']').toString();
	}
}
