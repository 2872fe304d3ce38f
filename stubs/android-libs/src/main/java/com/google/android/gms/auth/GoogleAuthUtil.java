// Stand-in for Google Sign-In (play-services-auth 21.1.1), a sign-in service: the served client needs Google Play
// services, which Robolectric lacks (revokeAccess fails with API_NOT_CONNECTED, sign-in ends in SIGN_IN_FAILED and
// GoogleAuthUtil.getToken throws). Here sign-in picks the account that this machine's setting names: the system
// property google.signin.account, else the environment variable GOOGLE_SIGNIN_ACCOUNT; without one it is cancelled.
// The account and options classes are Play services' own (play-services-base).
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

public final class GoogleAuthUtil {

    /** Prefix of the tokens given out here; the backend replacement's social login reads the account after it. */
    public static final String TOKEN_PREFIX = "google:";

    private GoogleAuthUtil() {
    }

    /** The token of an account that signed in here: the prefix and the account's e-mail address. */
    public static String getToken(Context context, Account account, String scope) {
        return TOKEN_PREFIX + account.name;
    }
}
