/*
 * Player contract: attach a display, set a source, then play, with lifecycle hooks that follow the
 * host screen.
 */
package com.welletra.frontdesk.module.present.player;

public interface IMPlayer {
    void setDisplay(IMDisplay display);

    void setSource(String source, int type) throws MPlayerException;

    void play() throws MPlayerException;

    void pause();

    void onPause();

    void onResume();

    void onDestroy();
}
