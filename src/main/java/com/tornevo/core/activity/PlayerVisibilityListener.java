/*
 * Toggles the host activity's videoOverlay from player callbacks, reaching the activity through
 * host.outer.activity. N2 hides the overlay, b0 and m show it, and J3 and b2 do nothing.
 */
package com.tornevo.core.activity;

import android.view.View;

public final class PlayerVisibilityListener implements com.google.android.youtube.player.YouTubePlayer.c_2 {
    public final YouTubeVideoLoader.InitCallback host;

    public PlayerVisibilityListener(final YouTubeVideoLoader.InitCallback host) {
        this.host = host;
    }

    @Override
    public final void J3() {

    }

    @Override
    public final void N2() {
        this.host.outer.activity.videoOverlay.setVisibility(View.GONE);
    }

    @Override
    public final void b0() {
        this.host.outer.activity.videoOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b2() {

    }

    @Override
    public final void m() {
        this.host.outer.activity.videoOverlay.setVisibility(View.VISIBLE);
    }
}
