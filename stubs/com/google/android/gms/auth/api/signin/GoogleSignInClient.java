/* Stand-in for Google Play services' GoogleSignInClient (not served here): silent sign-in succeeds only when GoogleSignIn.account is set. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
	GoogleSignInClient() {
	}

	public Task<GoogleSignInAccount> silentSignIn() {
		GoogleSignInAccount account = GoogleSignIn.account;
		if (account != null) {
			return Task.forResult(account);
		}
		return Task.forException(new Exception("Sign-in required"));
	}

	public Intent getSignInIntent() {
		return new Intent("com.google.android.gms.auth.SIGN_IN");
	}
}
