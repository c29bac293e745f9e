/*
 * Surface a player draws onto, which also receives its playback events.
 */
package com.welletra.frontdesk.module.present.player;

import android.view.SurfaceHolder;
import android.view.View;

public interface IMDisplay extends IMPlayListener{
    SurfaceHolder getHolder();

    View getDisplayView();
}
