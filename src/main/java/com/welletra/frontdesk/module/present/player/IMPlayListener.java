/*
 * Callbacks a player fires on each playback state change, each given the player itself.
 */
package com.welletra.frontdesk.module.present.player;

public interface IMPlayListener {
    void onStart(IMPlayer player);


    void onPause(IMPlayer player);

    void onResume(IMPlayer player);

    void onComplete(IMPlayer player);
}
