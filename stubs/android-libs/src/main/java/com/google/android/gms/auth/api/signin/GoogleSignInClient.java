// Stand-in for Google Sign-In (play-services-auth 21.1.1), a sign-in service: the served client needs Google Play
// services, which Robolectric lacks (revokeAccess fails with API_NOT_CONNECTED, sign-in ends in SIGN_IN_FAILED and
// GoogleAuthUtil.getToken throws). Here sign-in picks the account that this machine's setting names: the system
// property google.signin.account, else the environment variable GOOGLE_SIGNIN_ACCOUNT; without one it is cancelled.
// The account and options classes are Play services' own (play-services-base).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Context context;

    /** The options are not read: the account comes with its e-mail address, and no ID token is given. */
    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInActivity.class);
    }

    /** Nothing is kept between sign-ins here, so there is no access to revoke. */
    public Task<Void> revokeAccess() {
        return Tasks.forResult(null);
    }
}
