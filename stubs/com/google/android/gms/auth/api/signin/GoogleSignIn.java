/*
 * Stand-in for Google sign-in (sign-in service). The signed-in account is kept
 * in the app's SharedPreferences, as Play services keep it on a device. The account chooser's
 * answer names the account picked; none means the person cancelled.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private static final String KEY_ACCOUNT = "account";
    private static Context sContext;

    private GoogleSignIn() { }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        sContext = activity.getApplicationContext();
        return new GoogleSignInClient(sContext);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return prefs(context).contains(KEY_ACCOUNT) ? new GoogleSignInAccount() : null;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (name == null) {
            return Task.forException(new ApiException(ApiException.SIGN_IN_CANCELLED));
        }
        prefs(sContext).edit().putString(KEY_ACCOUNT, name).apply();
        return Task.forResult(new GoogleSignInAccount());
    }

    static void signOut(Context context) {
        prefs(context).edit().remove(KEY_ACCOUNT).apply();
    }
}
