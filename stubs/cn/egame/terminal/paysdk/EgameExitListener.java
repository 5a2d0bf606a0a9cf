/*
 * Stand-in for the carrier billing SDK's exit listener, which is not rebuilt here.
 */
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void exit();

	void cancel();
}
