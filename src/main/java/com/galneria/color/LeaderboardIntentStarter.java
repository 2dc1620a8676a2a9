/*
 * Starts the leaderboard intent supplied by the Play Games client on MainActivity, passing request
 * code 9004, once the intent request succeeds.
 */
package com.galneria.color;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

final class LeaderboardIntentStarter implements OnSuccessListener<Intent> {
  public final void onSuccess(Intent intent) {
      activity.startActivityForResult(intent, 9004);
   }

  LeaderboardIntentStarter(MainActivity activity) {
    this.activity = activity;
  }

  private final MainActivity activity;
}
