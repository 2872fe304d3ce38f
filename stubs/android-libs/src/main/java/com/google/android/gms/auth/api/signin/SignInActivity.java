// Stand-in for Google Sign-In (play-services-auth 21.1.1), a sign-in service: the served client needs Google Play
// services, which Robolectric lacks (revokeAccess fails with API_NOT_CONNECTED, sign-in ends in SIGN_IN_FAILED and
// GoogleAuthUtil.getToken throws). Here sign-in picks the account that this machine's setting names: the system
// property google.signin.account, else the environment variable GOOGLE_SIGNIN_ACCOUNT; without one it is cancelled.
// The account and options classes are Play services' own (play-services-base).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Signs in the account that the setting names (Play services' own GoogleSignInAccount), or is cancelled when none is
 * named, and finishes at once.
 */
public class SignInActivity extends Activity {

    static final String EXTRA_ACCOUNT = "googleSignInAccount";
    static final String EXTRA_STATUS = "googleSignInStatus";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String address = System.getProperty("google.signin.account", System.getenv("GOOGLE_SIGNIN_ACCOUNT"));
        if (address == null || address.trim().isEmpty()) {
            setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_STATUS, GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
        } else {
            GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account(address.trim(), "com.google"));
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT, account));
        }
        finish();
    }
}
