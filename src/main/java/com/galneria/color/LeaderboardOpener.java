/*
 * After a silent sign-in succeeds, gets a leaderboard intent from the Play Games leaderboards
 * client and hands it to LeaderboardIntentStarter, which starts it on the same MainActivity.
 */
package com.galneria.color;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnSuccessListener;

final class LeaderboardOpener implements OnSuccessListener<GoogleSignInAccount> {
	  public final void onSuccess(
	      GoogleSignInAccount account) {
	    // The client is built for the account GoogleSignIn reports as last signed in on this
	    // activity.
	    LeaderboardsClient client =
	        Games.getLeaderboardsClient(activity, GoogleSignIn.getLastSignedInAccount(activity));
	    // Only a success listener is attached, so if the intent request fails nothing is shown.
	    client.getLeaderboardIntent("YOUR_LEADERBOARD_ID")
	        .addOnSuccessListener(new LeaderboardIntentStarter(activity));
	  }

	  LeaderboardOpener(MainActivity activity) {
	    this.activity = activity;
	  }

	  private final MainActivity activity;
	}
