/*
 * Stand-in for Play Games' LeaderboardsClient (game server): it keeps
 * the best score per leaderboard.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class LeaderboardsClient {
    private static final Map<String, Long> sBestScores = new HashMap<>();

    LeaderboardsClient() { }

    public void submitScore(String leaderboardId, long score) {
        sBestScores.merge(leaderboardId, score, Math::max);
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return Task.forResult(new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS"));
    }
}
