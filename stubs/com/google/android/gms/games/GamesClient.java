/*
 * Stand-in for Play Games' GamesClient (game server): it shows no
 * popups, so the view for them is not kept.
 */
package com.google.android.gms.games;

import android.view.View;

public final class GamesClient {
    GamesClient() { }

    public void setViewForPopups(View view) { }
}
