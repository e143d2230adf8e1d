/*
 * Stand-in for Play services' Drive (the Play Games server's saved-games storage, not rebuilt
 * here): only the scope that sign-in asks for.
 */
package com.google.android.gms.drive;

public final class Drive {
    public static final String SCOPE_APPFOLDER = "https://www.googleapis.com/auth/drive.appdata";

    private Drive() { }
}
