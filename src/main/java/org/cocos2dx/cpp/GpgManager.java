/*
 * Manages Google Play Games sign-in, achievements, leaderboards and cloud saves. The constructor
 * builds a sign-in client. Sign-in runs either silently or through an activity whose result must
 * be passed to ActivityResult, and both paths end in connected or onDisconnected. connected
 * creates the API clients, and onDisconnected clears them. Each action first checks isSignedIn and
 * its client, and does nothing otherwise. Results go back to C++ through CallJava.JavaToCpp* with
 * the NRESPONSE_GPG_* ids.
 */
package org.cocos2dx.cpp;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GpgManager {
    // Request codes for the UIs that we show with startActivityForResult:
    private static final int RC_SIGN_IN = 9001;
    private static final int RC_ACHIEVEMENT_UI = 9002;
    private static final int RC_LEADERBOARD_UI = 9003;
    private static final int RC_SAVED_GAMES = 9004;
    private static AppActivity sAppActivity;

    // Client used to sign in with Google APIs
    private final GoogleSignInClient mGoogleSignInClient;

    // Clients used to access the APIs
    private AchievementsClient mAchievementsClient = null;
    private LeaderboardsClient mLeaderboardsClient = null;
    private SnapshotsClient mSnapshotsClient = null;
    private PlayersClient mPlayersClient = null;


    public GpgManager(AppActivity act) {
        sAppActivity = act;
        // The client uses default games sign-in plus the app-folder Drive scope, which Saved Games
        // snapshots need.
        mGoogleSignInClient = GoogleSignIn.getClient(
                sAppActivity,
                new GoogleSignInOptions
                        .Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                        .requestScopes(Drive.SCOPE_APPFOLDER)
                        .build());
    }

    //////////  SIGN  ////////////
    public void signInSilently()
    {
        if (mGoogleSignInClient == null) { return; }
        // Binding the listener to the activity removes it when the activity stops. On failure,
        // onDisconnected tells C++ that the player is signed out.
        mGoogleSignInClient.silentSignIn().addOnCompleteListener(sAppActivity,
                task -> {
                    if (task.isSuccessful()) {
                        connected(task.getResult());
                    }
                    else {
                        onDisconnected();
                    }
                });

    }

    public boolean isSignedIn() {
        // This checks only the cached last account, not whether connected has built the clients.
        return (GoogleSignIn.getLastSignedInAccount(sAppActivity) != null);
    }

    public void signIn()
    {
        // The result arrives only if the activity forwards its request code and intent to
        // ActivityResult.
        sAppActivity.startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    public void signOut() {
        // When no one is signed in, it returns without notifying C++.
        if (!isSignedIn()) {
            return;
        }

        mGoogleSignInClient.signOut().addOnCompleteListener(sAppActivity, task -> {
            onDisconnected();
        });
    }

    /**
     * The result code is not read. A cancelled or failed sign-in makes getResult throw
     * ApiException, which leads to onDisconnected.
     */
    public void ActivityResult(int request, Intent intent)
    {
        switch(request)
        {
            case RC_SIGN_IN:
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);

                try {
                    connected(task.getResult(ApiException.class));
                } catch (ApiException apiException) {
                    onDisconnected();
                }
                break;
        }
    }

    private void connected(GoogleSignInAccount signedInAccount) {
        mAchievementsClient = Games.getAchievementsClient(sAppActivity, signedInAccount);
        mLeaderboardsClient = Games.getLeaderboardsClient(sAppActivity, signedInAccount);
        mSnapshotsClient = Games.getSnapshotsClient(sAppActivity, signedInAccount);
        mPlayersClient = Games.getPlayersClient(sAppActivity, signedInAccount);

        // Show Play Games popups over the activity's content view
        GamesClient gamesClient = Games.getGamesClient(sAppActivity, signedInAccount);
        // Play Games popups, such as achievement unlocks, are anchored to the activity's root
        // content view.
        gamesClient.setViewForPopups(sAppActivity.findViewById(android.R.id.content));

        // C++ hears of a successful sign-in only after the current player loads. If that load
        // fails, nothing is sent, yet the clients stay set.
        mPlayersClient.getCurrentPlayer()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        onConnected();
                    }
                    else {
                        handleException(task.getException(), "gpg players isuue");
                    }
                });
    }

    public void onConnected()
    {
        CallJava.JavaToCppInt1(CallJava.NRESPONSE_GPG_SIGN_IN, 1);
    }

    /**
     * Clearing the clients makes later actions silently do nothing until the next connected.
     */
    private void onDisconnected() {
        mAchievementsClient = null;
        mLeaderboardsClient = null;
        mSnapshotsClient = null;
        mPlayersClient = null;

        // A sign-out and a failed sign-in both report NRESPONSE_GPG_SIGN_OUT with 0.
        CallJava.JavaToCppInt1(CallJava.NRESPONSE_GPG_SIGN_OUT, 0);
    }

    /**
     * Load and save use the same snapshot name, so they read and write one single save slot.
     */
    private final String SAVE_GAME_NAME = "GameSaveCPP";
    /**
     * When copies of the save conflict, Play Games keeps the most recently modified one
     * automatically.
     */
    private static final int policy = SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED;

    public void showAchievements() {
        if (isSignedIn() && mAchievementsClient != null) {
            mAchievementsClient.getAchievementsIntent()
                    .addOnSuccessListener(intent ->
                            sAppActivity.startActivityForResult(intent, RC_ACHIEVEMENT_UI))

                    .addOnFailureListener(e -> {
                        handleException(e, "here was an issue communicating with achievements.");
                    });
        }
    }

    public void loadAchievements() {
        if (isSignedIn() && mAchievementsClient != null) {
            // Passing true forces a reload from the server instead of the local cache. On failure,
            // C++ gets no reply.
            mAchievementsClient.load(true)
                    .addOnSuccessListener(data ->
                    {
                        AchievementBuffer buff = data.get();
                        JSONArray info = new JSONArray();

                        for (int i = 0; i < buff.getCount();i++)
                        {
                            Achievement ach = buff.get(i);
                            // If a put throws, the partly filled object is still appended. Two
                            // achievements give a string like
                            // [{"id":"a","name":"n","state":0,"type":0},{…}].
                            JSONObject jObj = new JSONObject();
                            try {
                                jObj.put("id",ach.getAchievementId());
                                jObj.put("name",ach.getName());
                                jObj.put("state", ach.getState());
                                jObj.put("type",ach.getType());
                            } catch (JSONException e) {
                                // Do nothing.
                            }
                            info.put(jObj);
                        }
                        // The buffer is released only after every entry has been copied into JSON.
                        buff.release();
                        onLoadAchievements(info.toString());
                    })
                    .addOnFailureListener(e -> {
                    });
        }
    }

    public void onLoadAchievements(final String achData)
    {
        CallJava.JavaToCppChar1(CallJava.NRESPONSE_GPG_LOAD_ALL_ACH, achData);
    }

    public void unlockAchievement(final String achID) {
        if (isSignedIn() && mAchievementsClient != null) {
            // Unlock is fire-and-forget, and no reply goes to C++.
            mAchievementsClient.unlock(achID);
        }
    }

    public void showLeaderboards()
    {
        if (isSignedIn() && mLeaderboardsClient != null) {
            mLeaderboardsClient.getAllLeaderboardsIntent()
                    .addOnSuccessListener(intent ->
                            sAppActivity.startActivityForResult(intent, RC_LEADERBOARD_UI))
                    .addOnFailureListener(e ->
                            handleException(e,
                                    "There was an issue communicating with leaderboards"));
        }
    }
    public void submitScore(String key, long score)
    {
        if (isSignedIn() && mLeaderboardsClient != null) {
            // The key is the leaderboard id. Submission is fire-and-forget.
            mLeaderboardsClient.submitScore(key, score);
        }
    }

    public void showCloudUI()
    {
        if (isSignedIn() && mSnapshotsClient != null) {
            // The select UI allows adding and deleting saves and lists at most
            // maxNumberOfSavedGamesToShow of them.
            mSnapshotsClient
                    .getSelectSnapshotIntent("See My Saves", true, true,
                            maxNumberOfSavedGamesToShow)
                    .addOnSuccessListener(intent -> {
                        sAppActivity.startActivityForResult(intent, RC_SAVED_GAMES);
                    });
        }
    }

    public void loadCloud()
    {
        if (isSignedIn() && mSnapshotsClient != null) {
            // Passing true creates the snapshot if none exists yet, so a first load succeeds with
            // empty contents.
            mSnapshotsClient.open(SAVE_GAME_NAME, true, policy)
                    .addOnFailureListener(e -> {
                    })
                    .continueWith(task -> {
                        // If open failed, getResult throws here. That fails the continuation, so
                        // getResult in the completion listener throws too, and the listener
                        // replies with onLoadCloudFail.
                        Snapshot snapshot = task.getResult().getData();
                        byte[] data;
                        try {
                            // On an IOException, data is set to null. new String(null) below then
                            // throws a NullPointerException, which is caught and reported as a
                            // failed load.
                            data = snapshot.getSnapshotContents().readFully();
                        } catch (IOException e) {
                            data = null;
                        }
                        // The snapshot is released without committing, since reading changes
                        // nothing.
                        mSnapshotsClient.discardAndClose(snapshot);
                        return data;
                    })
                    .addOnCompleteListener(task -> {
                        try {
                            byte[] data = task.getResult();
                            // Decodes with the platform default charset, the same charset that
                            // saveCloud uses in getBytes.
                            onLoadCloud(new String(data));
                        }catch (Exception e)
                        {
                            onLoadCloudFail();
                        }
                    });
        }
    }

    public void onLoadCloud(final String loadData)
    {
        CallJava.JavaToCppChar1(CallJava.NRESPONSE_GPG_LOAD_CLOUD, loadData);
    }

    public void onLoadCloudFail()
    {
        CallJava.JavaToCppInt1(CallJava.NRESPONSE_GPG_LOAD_CLOUD_FAIL, 0);
    }


    public void saveCloud(final String saveData)
    {
        if (isSignedIn() && mSnapshotsClient != null) {
            mSnapshotsClient.open(SAVE_GAME_NAME, true, policy)
                    .addOnFailureListener(e -> {
                            })
                    .continueWith(task ->{
                        // If open failed, getResult throws here and the failure listener replies.
                        writeSnapshot(task.getResult().getData(), saveData.getBytes())
                            .addOnCompleteListener(commit -> {
                                // The reply waits for the commit: NRESPONSE_GPG_SAVE_CLOUD with 0
                                // on success, or NRESPONSE_GPG_SAVE_CLOUD_FAIL with 1.
                                if (commit.isSuccessful())
                                    CallJava.JavaToCppInt1(CallJava.NRESPONSE_GPG_SAVE_CLOUD, 0);
                                else
                                    CallJava.JavaToCppInt1(CallJava.NRESPONSE_GPG_SAVE_CLOUD_FAIL, 1);
                            });
                        // The continuation only chains the commit; its own result is never read.
                        return null;
                    })
                    .addOnFailureListener(e ->
                            CallJava.JavaToCppInt1(CallJava.NRESPONSE_GPG_SAVE_CLOUD_FAIL, 1));
        }
    }

    /**
     * The snapshot must be open. commitAndClose closes it, so the same Snapshot object can't be
     * written again afterwards.
     */
    private Task<SnapshotMetadata> writeSnapshot(Snapshot snapshot, byte[] data) {
        // Set the data payload for the snapshot
        snapshot.getSnapshotContents().writeBytes(data);

        // Create the change operation
        SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder()
                .setDescription("A game save of JewelsWildWest")
                .build();

        // Commit the operation
        return mSnapshotsClient.commitAndClose(snapshot, metadataChange);
    }

    private void handleException(Exception exception, String details) {
    }
    /**
     * Caps how many saves the select-snapshot UI opened by showCloudUI lists.
     */
    final static private int maxNumberOfSavedGamesToShow = 5;
}
