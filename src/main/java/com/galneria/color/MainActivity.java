package com.galneria.color;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.galneria.color.controller.GameController;
import com.galneria.color.controller.Screen;
import com.galneria.color.controller.ScreenNavigator;
import com.galneria.color.events.EventBus;
import com.galneria.color.events.ui.CollectEvent;
import com.galneria.color.events.ui.BrightnessChange;
import com.galneria.color.events.ui.PauseGame;
import com.galneria.color.events.ui.ReturnToMenu;
import com.galneria.color.events.ui.ScoreUpdate;
import com.galneria.color.events.ui.ThemeChange;
import com.galneria.color.events.ui.TimerTick;
import com.galneria.color.events.ui.ViewResize;
import com.galneria.color.core.AppState;
import com.galneria.color.model.GameStats;
import com.galneria.color.model.Settings;
import com.galneria.color.util.ActivityHelper;
import com.galneria.color.util.BitmapFilters;
import com.galneria.color.ui.UiState;

public class MainActivity extends FragmentActivity
		implements
		ActivityCompat.OnRequestPermissionsResultCallback {
	private ImageView backgroundImage;

	/**
	 * Back closes an open UI overlay first; otherwise it pops the screen history.
	 */
	public void onBackPressed() {
		ActivityHelper.reset();
		ActivityHelper.release();

		// Dismissing an overlay over the game also pauses play, since the game keeps running
		// underneath.
		if (UiState.isShowing()) {
			UiState.dismiss();

			if (ScreenNavigator.currentScreen() == Screen.GAME) {
				AppState.screenDispatcher.dispatch(new PauseGame());
			}
		} else {
			boolean flag = true;
			ScreenNavigator screennavigator = ScreenNavigator.getInstance();

			Log.i("Karta",
					(new StringBuilder("openedScreens.size()"))
							.append(screennavigator.history.size())
							.toString());

			Screen screen = null;
			Screen screen1 = null;

			// The top entry is the screen being closed; the entry beneath it is popped too because
			// navigateTo() pushes it back.
			if (screennavigator.history.size() > 0) {
				screen1 = (Screen) screennavigator.history.get(screennavigator
						.history.size() - 1);
				screennavigator.history.remove(screennavigator.history.size()
						- 1);

				// With only one screen left, the pop empties history and flag stays true, so the
				// activity finishes.
				if (screennavigator.history.size() != 0) {
					screen = (Screen) screennavigator.history
							.get(screennavigator.history.size() - 1);
					screennavigator.history.remove(screennavigator.history
							.size() - 1);
					screennavigator.navigateTo(screen);
					flag = false;

					boolean flag1 = false;

					// Leaving the difficulty or game screen for the menu or theme select posts
					// ReturnToMenu so the controller can end the round.
					if (screen == Screen.THEME_SELECT
							|| screen == Screen.MENU)
						flag1 = true;

					boolean flag2 = false;

					if (flag1) {

						if (screen1 == Screen.DIFFICULTY
								|| screen1 == Screen.GAME)
							flag2 = true;
					}

					if (flag2)
						AppState.screenDispatcher.dispatch(new ReturnToMenu());
				}
			} else {
				// With empty history, back does nothing and the activity stays open.
				flag = false;
			}

			// Leave the activity only when the last remaining screen was closed
			if (flag) {
				super.onBackPressed();
			}
		}
	}

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// AppState globals must be set before any screen or event handler reads them.
		AppState.appContext = getApplicationContext();
		AppState.gameState = GameController.getInstance();
		AppState.screenDispatcher = EventBus.getInstance();
		AppState.gameStats = new GameStats();
		AppState.settings = new Settings();

		setContentView(R.layout.activity_main);
		backgroundImage = (ImageView) findViewById(R.id.background_image);

		AppState.currentActivity = this;
		GameController gamecontroller = AppState.gameState;
		EventBus eventbus = AppState.screenDispatcher;
		String timertick = TimerTick.TYPE;
		String scoreupdate = ScoreUpdate.TYPE;
		String brightnesschange = BrightnessChange.TYPE;
		String collectevent = CollectEvent.TYPE;
		String themechange = ThemeChange.TYPE;
		String pausegame = PauseGame.TYPE;
		String viewresize = ViewResize.TYPE;
		String returntomenu = ReturnToMenu.TYPE;
		// The controller receives every event type; onDestroy must unregister the same list.
		eventbus.register(timertick, gamecontroller);
		eventbus.register(scoreupdate, gamecontroller);
		eventbus.register(brightnesschange, gamecontroller);
		eventbus.register(collectevent, gamecontroller);
		eventbus.register(themechange, gamecontroller);
		eventbus.register(pausegame, gamecontroller);
		eventbus.register(viewresize, gamecontroller);
		eventbus.register(returntomenu, gamecontroller);
		// The controller drives the background view, so it is attached before the bitmap is set.
		AppState.gameState.backgroundView = backgroundImage;

		// Width and height are swapped between decodeScaled and fit; keep that order when changing
		// either call.
		Bitmap actualBackgroundBitmap = BitmapFilters.fit(
				BitmapFilters.decodeScaledBitmap(R.drawable.background, BitmapFilters.screenWidth(),
						BitmapFilters.screenHeight()), BitmapFilters.screenHeight(),
				BitmapFilters.screenWidth());

		// A half-size thumbnail is shown, e.g. a 1080x1920 fit becomes 540x960, trading sharpness
		// for memory.
		Bitmap lowResBackgroundBitmap = ThumbnailUtils.extractThumbnail(actualBackgroundBitmap,
				actualBackgroundBitmap.getWidth() / 2,
				actualBackgroundBitmap.getHeight() / 2);
		backgroundImage.setImageBitmap(lowResBackgroundBitmap);

		// Menu is the first history entry, so backing out of it closes the activity.
		ScreenNavigator.getInstance().navigateTo(Screen.MENU);

		// Silent sign-in opens the leaderboard; on failure the interactive sign-in is started
		GoogleSignInClient signInClient = GoogleSignIn.getClient(this,
				new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
						.requestScopes(new Scope("https://www.googleapis.com/auth/games"))
						.requestEmail()
						.build());

		signInClient.silentSignIn().addOnSuccessListener(new LeaderboardOpener(this))
				.addOnFailureListener(new SignInFailureListener(this, signInClient));
	}

	protected void onDestroy() {
		GameController gamecontroller = AppState.gameState;
		// Views, the owner and pending handler messages are dropped so the static controller does
		// not hold this activity.
		gamecontroller.owner = null;
		gamecontroller.backgroundView.setImageDrawable(null);
		gamecontroller.backgroundView = null;
		gamecontroller.handler.removeCallbacksAndMessages(null);
		gamecontroller.handler = null;
		ActivityHelper.reset();
		ActivityHelper.release();
		EventBus eventbus = AppState.screenDispatcher;
		String timertick = TimerTick.TYPE;
		String scoreupdate = ScoreUpdate.TYPE;
		String brightnesschange = BrightnessChange.TYPE;
		String collectevent = CollectEvent.TYPE;
		String themechange = ThemeChange.TYPE;
		String pausegame = PauseGame.TYPE;
		String viewresize = ViewResize.TYPE;
		String returntomenu = ReturnToMenu.TYPE;
		eventbus.unregister(timertick, gamecontroller);
		eventbus.unregister(scoreupdate, gamecontroller);
		eventbus.unregister(brightnesschange, gamecontroller);
		eventbus.unregister(collectevent, gamecontroller);
		eventbus.unregister(themechange, gamecontroller);
		eventbus.unregister(pausegame, gamecontroller);
		eventbus.unregister(viewresize, gamecontroller);
		eventbus.unregister(returntomenu, gamecontroller);
		// Clearing the singleton makes the next onCreate build a fresh controller.
		GameController.instance = null;
		super.onDestroy();
	}

	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Request code 1 is consumed here and not forwarded.
		if (requestCode != 1) {
			super.onRequestPermissionsResult(requestCode, permissions,
					grantResults);
		}
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onStop() {
		super.onStop();
	}

}
