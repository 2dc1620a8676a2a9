/*
 * When silent sign-in fails, starts the interactive sign-in intent from the same
 * GoogleSignInClient on MainActivity with request code 0.
 */
package com.galneria.color;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnFailureListener;

final class SignInFailureListener implements OnFailureListener {
	public final void onFailure(Exception exception) {
		activity.startActivityForResult(client.getSignInIntent(),
		/* request code */0);
	}

	SignInFailureListener(MainActivity activity,
			GoogleSignInClient googlesignInClient) {
		this.activity = activity;
		client = googlesignInClient;
	}

	private final MainActivity activity;
	private final GoogleSignInClient client;
}
