/*
 * Stand-in for Play Games' AchievementsClient (game server): it keeps
 * the achievements unlocked so far, and loads them.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class AchievementsClient {
    private static final Set<String> sUnlocked = new LinkedHashSet<>();

    AchievementsClient() { }

    public void unlock(String id) {
        sUnlocked.add(id);
    }

    /**
     * Play Games loads every achievement the game defines, locked ones too, but this stub lists
     * only the ids unlocked so far.
     */
    public Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload) {
        List<Achievement> achievements = new ArrayList<>();
        for (String id : sUnlocked) {
            achievements.add(new Achievement(id));
        }
        return Task.forResult(new AnnotatedData<>(new AchievementBuffer(achievements)));
    }

    public Task<Intent> getAchievementsIntent() {
        return Task.forResult(new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS"));
    }
}
