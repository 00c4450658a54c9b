// Stand-in for the game server (not its real code): the replay record of one round, kept in memory.
package com.game.data;

import com.jalderen.core.entity.ITArray;
import com.jalderen.core.entity.ITObject;
import com.jalderen.core.entity.TArray;
import com.jalderen.core.entity.TObject;

public class BasePlayBack {
	protected ITObject info = TObject.newInstance();
	/** Commands in the order they happened: {"cmd", "seat", "data"}. */
	public final ITArray commands = TArray.newInstance();
	public final ITArray results = TArray.newInstance();

	public BasePlayBack(Room room) {
		ITArray players = TArray.newInstance();
		for (Player player : room.playerMapBySeat.values()) {
			players.addTObject(getPlayerInfo(player));
		}
		info.putTArray("player_list", players);
	}

	protected ITObject getPlayerInfo(Player player) {
		ITObject obj = TObject.newInstance();
		obj.putInt("playerid", player.playerid);
		obj.putInt("seat", player.seat);
		return obj;
	}

	public void addCommand(String cmd, int seat, ITObject data) {
		ITObject command = TObject.newInstance();
		command.putString("cmd", cmd);
		command.putInt("seat", seat);
		command.putTObject("data", data);
		commands.addTObject(command);
	}

	public void addResult(ITObject result) {
		results.addTObject(result);
	}
}
