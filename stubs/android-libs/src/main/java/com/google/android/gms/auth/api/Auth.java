// Stand-in for Google Sign-In (play-services-auth 21.1.1), a sign-in service: the served client needs Google Play
// services, which Robolectric lacks (revokeAccess fails with API_NOT_CONNECTED, sign-in ends in SIGN_IN_FAILED and
// GoogleAuthUtil.getToken throws). Here sign-in picks the account that this machine's setting names: the system
// property google.signin.account, else the environment variable GOOGLE_SIGNIN_ACCOUNT; without one it is cancelled.
// The account and options classes are Play services' own (play-services-base).
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class Auth {

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task.isSuccessful()) {
                return new GoogleSignInResult(task.getResult(), Status.RESULT_SUCCESS);
            }
            return new GoogleSignInResult(null, ((ApiException) task.getException()).getStatus());
        }
    };

    private Auth() {
    }
}
