/*
 * Stand-in for Google sign-in's client (sign-in service), over the account
 * that GoogleSignIn keeps.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignInClient {
    private final Context mContext;

    GoogleSignInClient(Context context) {
        mContext = context;
    }

    /**
     * This stub opens the system account chooser, whereas Play services return an intent for
     * Google's own sign-in screen.
     */
    public Intent getSignInIntent() {
        return AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"},
                null, null, null, null);
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mContext);
        return account != null ? Task.forResult(account)
                : Task.forException(new ApiException(ApiException.SIGN_IN_REQUIRED));
    }

    public Task<Void> signOut() {
        GoogleSignIn.signOut(mContext);
        return Task.forResult(null);
    }
}
