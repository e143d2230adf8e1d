/*
 * Stand-in for Play Games' SnapshotsClient (game server): it keeps the
 * saved games by name. An opened snapshot is a copy, open until commitAndClose stores it or
 * discardAndClose drops it; while it is open, another open of that name fails.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SnapshotsClient {
    public static final int RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED = 3;

    private static final Map<String, byte[]> sSaved = new HashMap<>();
    private static final Set<String> sOpen = new HashSet<>();

    public static final class DataOrConflict<T> {
        private final T mData;

        DataOrConflict(T data) {
            mData = data;
        }

        public T getData() {
            return mData;
        }
    }

    SnapshotsClient() { }

    /**
     * The conflict policy is ignored and the result never holds a conflict, unlike Play Games,
     * which can return one to resolve.
     */
    public Task<DataOrConflict<Snapshot>> open(String name, boolean createIfNotFound,
            int conflictPolicy) {
        byte[] saved = sSaved.get(name);
        if (saved == null && !createIfNotFound) {
            return Task.forException(new FileNotFoundException(name));
        }
        if (!sOpen.add(name)) {
            return Task.forException(new IllegalStateException(name + " is open"));
        }
        return Task.forResult(new DataOrConflict<>(
                new Snapshot(name, saved == null ? new byte[0] : saved)));
    }

    /**
     * The metadata change is ignored, and the metadata returned is empty.
     */
    public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        discardAndClose(snapshot);
        try {
            sSaved.put(snapshot.getUniqueName(), snapshot.getSnapshotContents().readFully());
            return Task.forResult(new SnapshotMetadata());
        } catch (IOException e) {
            return Task.forException(e);
        }
    }

    public void discardAndClose(Snapshot snapshot) {
        sOpen.remove(snapshot.getUniqueName());
    }

    public Task<Intent> getSelectSnapshotIntent(String title, boolean allowAddButton,
            boolean allowDelete, int maxSnapshots) {
        return Task.forResult(new Intent("com.google.android.gms.games.SHOW_SNAPSHOTS"));
    }
}
