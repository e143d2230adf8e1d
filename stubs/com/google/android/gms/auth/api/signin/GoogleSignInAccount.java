/*
 * Stand-in for Google sign-in's account (sign-in service): no members are
 * called.
 */
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    GoogleSignInAccount() { }
}
