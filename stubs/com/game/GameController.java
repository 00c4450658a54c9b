// Stand-in for the game server (not its real code): base of the controller whose @ActionKey
// methods receive client requests.
package com.game;

public class GameController {
}
