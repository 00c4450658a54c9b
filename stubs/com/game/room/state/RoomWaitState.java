// Stand-in for the game server (not its real code): a room between rounds.
package com.game.room.state;

import com.game.data.Room;
import com.game.state.StateBase;

public class RoomWaitState extends StateBase<Room> {
}
