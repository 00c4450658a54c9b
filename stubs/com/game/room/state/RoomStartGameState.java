// Stand-in for the game server (not its real code): the state a room enters to start a round; an
// extension registers its own subclass under this class.
package com.game.room.state;

import com.game.data.Room;
import com.game.state.StateBase;

public class RoomStartGameState extends StateBase<Room> {
}
