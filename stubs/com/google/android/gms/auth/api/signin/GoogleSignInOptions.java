/*
 * Stand-in for Google sign-in's options (sign-in service): the stand-in signs
 * in the same way whatever they ask for.
 */
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() { }

    public static final class Builder {
        public Builder(GoogleSignInOptions options) { }

        public Builder requestScopes(String scope) {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
