package com.galneria.color;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Starts the leaderboard screen once its intent is ready.
 */
final class LeaderboardIntentStarter implements OnSuccessListener<Intent> {
  public final void onSuccess(Intent intent1) {
      Intent intent=intent1;
      // 9004 is the request code the activity result arrives with.
      int rrc=9004;
      activity.startActivityForResult(intent, rrc);
   }

  LeaderboardIntentStarter(MainActivity activity) {
    this.activity = activity;
  }

  private final MainActivity activity;
}
