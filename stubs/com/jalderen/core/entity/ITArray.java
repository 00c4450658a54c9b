// Stand-in for the game server (not its real code): a list inside a message.
package com.jalderen.core.entity;

public interface ITArray {
	int size();

	Integer getInt(int index);

	ITObject getTObject(int index);

	void addInt(int value);

	void addTObject(ITObject value);

	void clear();
}
