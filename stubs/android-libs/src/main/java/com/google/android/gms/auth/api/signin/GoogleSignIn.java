// Stand-in for Google Sign-In (play-services-auth 21.1.1), a sign-in service: the served client needs Google Play
// services, which Robolectric lacks (revokeAccess fails with API_NOT_CONNECTED, sign-in ends in SIGN_IN_FAILED and
// GoogleAuthUtil.getToken throws). Here sign-in picks the account that this machine's setting names: the system
// property google.signin.account, else the environment variable GOOGLE_SIGNIN_ACCOUNT; without one it is cancelled.
// The account and options classes are Play services' own (play-services-base).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** Reads the result of the sign-in intent: the account, or an ApiException with the failure's status. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR)));
        }
        GoogleSignInAccount account = data.getParcelableExtra(SignInActivity.EXTRA_ACCOUNT);
        if (account != null) {
            return Tasks.forResult(account);
        }
        int statusCode = data.getIntExtra(SignInActivity.EXTRA_STATUS, CommonStatusCodes.INTERNAL_ERROR);
        return Tasks.forException(new ApiException(new Status(statusCode)));
    }
}
