/*
 * Stand-in for Play Games' Snapshot (game server): a saved game's name and bytes, which are also
 * its contents; they read back what was written.
 */
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public final class Snapshot {
    private final String mName;
    private byte[] mData;

    public Snapshot(String name, byte[] data) {
        mName = name;
        mData = data.clone();
    }

    public String getUniqueName() {
        return mName;
    }

    public Snapshot getSnapshotContents() {
        return this;
    }

    public byte[] readFully() throws IOException {
        return mData.clone();
    }

    public boolean writeBytes(byte[] data) {
        mData = data.clone();
        return true;
    }
}
