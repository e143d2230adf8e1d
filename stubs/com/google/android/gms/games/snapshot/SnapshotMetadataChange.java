/*
 * Stand-in for Play Games' SnapshotMetadataChange (game server): the
 * stand-in keeps no metadata, so the change carries none.
 */
package com.google.android.gms.games.snapshot;

public final class SnapshotMetadataChange {
    private SnapshotMetadataChange() { }

    public static final class Builder {
        public Builder setDescription(String description) {
            return this;
        }

        public SnapshotMetadataChange build() {
            return new SnapshotMetadataChange();
        }
    }
}
