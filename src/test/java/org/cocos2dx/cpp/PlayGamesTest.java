/*
 * Robolectric tests of the Play Games helper, driven by CallJava request codes from 101 to 110.
 * Replies are read from ShadowCallJava and screens from activities started for a result. Sign-in
 * answers the account chooser that code 101 opens, and later steps in a test then run as that
 * player. Replies queued on the main looper are only collected when replies() idles it, so a
 * test's calls all run before its assertions.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;

import java.util.List;

import org.cocos2dx.nativegame.ShadowCallJava;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
    /**
     * Reply texts as recorded: code 11 with 1 after signing in, and code 12 with 0 after signing
     * out or a failed sign-in.
     */
    private static final String SIGNED_IN = "nativeCppInt1 11 1";
    private static final String SIGNED_OUT = "nativeCppInt1 12 0";
    private ShadowActivity activity;

    @Before
    public void launch() throws Exception {
        activity = shadowOf(Launcher.launch());
        // Launch has already replied once, from onResume's silent sign-in, and clearing leaves
        // only the test's own replies.
        ShadowCallJava.REPLIES.clear();
    }

    private List<String> replies() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowCallJava.REPLIES;
    }

    private int nextScreen() {
        // Throws NullPointerException when no screen was started.
        return activity.getNextStartedActivityForResult().requestCode;
    }

    /** Answers the account chooser with that account, or cancels it when null. */
    private void signIn(String account) {
        // Code 101 must open the chooser with request code 9001.
        CallJava.CallJavaVoid(101);
        ShadowActivity.IntentForResult chooser = activity.getNextStartedActivityForResult();
        assertEquals(9001, chooser.requestCode);
        // receiveResult delivers the answer to the activity's onActivityResult, as the system does
        // when the chooser closes.
        activity.receiveResult(chooser.intent, account == null ? Activity.RESULT_CANCELED
                : Activity.RESULT_OK, account == null ? null
                : new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account));
    }

    @Test
    public void signInThenSignOut() {
        signIn("player@example.com");
        CallJava.CallJavaVoid(102);

        assertEquals(List.of(SIGNED_IN, SIGNED_OUT), replies());
    }

    @Test
    public void cancelledSignIn() {
        signIn(null);

        // A cancelled chooser replies exactly as a sign-out does, with no signed-in reply before
        // it.
        assertEquals(List.of(SIGNED_OUT), replies());
    }

    @Test
    public void nextStartSignsInSilently() throws Exception {
        signIn("player@example.com");
        // The second launch finds the account the first sign-in stored, so onResume signs in
        // silently without a chooser.
        Launcher.launch();

        assertEquals(List.of(SIGNED_IN, SIGNED_IN), replies());
    }

    @Test
    public void achievementsUnlockLoadAndShow() {
        signIn("player@example.com");
        CallJava.CallJavaChar1(105, "first_win");
        CallJava.CallJavaVoid(103);
        CallJava.CallJavaVoid(104);

        // After unlocking first_win, the second reply is the loaded achievements as a JSON list
        // with that single entry.
        assertEquals("nativeCppChar1 13 [{\"id\":\"first_win\",\"name\":\"first_win\",\"state\":0,\"type\":0}]",
                replies().get(1));
        // Screens are told apart by request code: 9002 for achievements, 9003 for leaderboards and
        // 9004 for saved games.
        assertEquals(9002, nextScreen());
    }

    @Test
    public void leaderboardsSubmitAndShow() {
        signIn("player@example.com");
        // Submitting 120 to leaderboard_stars gives no reply that this test checks, only the
        // screen afterwards.
        CallJava.CallJavaChar1Int2(107, "leaderboard_stars", 120, 0);
        CallJava.CallJavaVoid(106);

        assertEquals(9003, nextScreen());
    }

    @Test
    public void savedGameSavesLoadsBackSavesAgainAndShows() {
        signIn("player@example.com");
        CallJava.CallJavaChar1(110, "level=7;stars=21");
        CallJava.CallJavaVoid(109);
        CallJava.CallJavaChar1(110, "level=8");
        CallJava.CallJavaVoid(108);

        // Both saves reply 16 0, and the load between them returns the first save's text
        // unchanged, semicolons included.
        assertEquals(List.of(SIGNED_IN, "nativeCppInt1 16 0", "nativeCppChar1 14 level=7;stars=21",
                "nativeCppInt1 16 0"), replies());
        assertEquals(9004, nextScreen());
    }

    @Test
    public void saveWhileTheSaveIsOpenElsewhereFails() {
        signIn("player@example.com");
        SnapshotsClient elsewhere = Games.getSnapshotsClient(null, null);
        // Holds the snapshot named GameSaveCPP open while code 110 saves.
        Snapshot open = elsewhere.open("GameSaveCPP", true, 3).getResult().getData();
        CallJava.CallJavaChar1(110, "level=1");
        elsewhere.discardAndClose(open);

        // With the save open elsewhere, the helper replies 17 with 1 instead of 16 0.
        assertEquals(List.of(SIGNED_IN, "nativeCppInt1 17 1"), replies());
    }

    @Test
    public void requestsWhileSignedOutDoNothing() {
        CallJava.CallJavaChar1(105, "first_win");
        CallJava.CallJavaChar1(110, "level=1");
        // Without a signed-in player, none of these codes may reply or open a screen.
        for (int request : new int[] {102, 103, 104, 106, 108, 109}) {
            CallJava.CallJavaVoid(request);
        }

        assertEquals(List.of(), replies());
        assertNull(activity.getNextStartedActivityForResult());
    }
}
