// Stand-in for the game server (not its real code): a key/value message or option object.
package com.jalderen.core.entity;

public interface ITObject {
	/** A missing key gives null, as a plain map read does. */
	Integer getInt(String key);

	Boolean getBoolean(String key);

	String getString(String key);

	ITArray getTArray(String key);

	ITObject getTObject(String key);

	boolean containsKey(String key);

	void putInt(String key, int value);

	void putBoolean(String key, boolean value);

	void putLong(String key, long value);

	void putFloat(String key, float value);

	void putString(String key, String value);

	void putTArray(String key, ITArray value);

	void putTObject(String key, ITObject value);
}
