/*
 * Stand-in for Play Games' Achievement (game server): an unlocked
 * standard achievement, named by its id.
 */
package com.google.android.gms.games.achievement;

public final class Achievement {
    public static final int STATE_UNLOCKED = 0;
    public static final int TYPE_STANDARD = 0;

    private final String mId;

    public Achievement(String id) {
        mId = id;
    }

    public String getAchievementId() {
        return mId;
    }

    public String getName() {
        return mId;
    }

    public int getState() {
        return STATE_UNLOCKED;
    }

    public int getType() {
        return TYPE_STANDARD;
    }
}
