/* Stand-in for Google Play Games' LeaderboardsClient (not served here): hands back a plain leaderboard intent. */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class LeaderboardsClient {
	LeaderboardsClient() {
	}

	public Task<Intent> getLeaderboardIntent(String leaderboardId) {
		Intent intent = new Intent("com.google.android.gms.games.SHOW_LEADERBOARD");
		intent.putExtra("leaderboardId", leaderboardId);
		// Always succeeds, unlike Play Games.
		return Task.forResult(intent);
	}
}
