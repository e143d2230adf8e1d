/*
 * Stand-in for Play Games' SnapshotMetadata (game server): no members
 * are called.
 */
package com.google.android.gms.games.snapshot;

public final class SnapshotMetadata {
}
