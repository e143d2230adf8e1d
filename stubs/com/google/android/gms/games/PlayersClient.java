/*
 * Stand-in for Play Games' PlayersClient (game server): the current
 * player is the signed-in account.
 */
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class PlayersClient {
    private final Context mContext;

    PlayersClient(Context context) {
        mContext = context;
    }

    /**
     * Returns the signed-in account itself, not a Player as Play Games does.
     */
    public Task<GoogleSignInAccount> getCurrentPlayer() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mContext);
        return account != null ? Task.forResult(account)
                : Task.forException(new ApiException(ApiException.SIGN_IN_REQUIRED));
    }
}
