/*
 * Hosts the game. On creation it fills the AppState globals, subscribes the GameController to
 * eight UI event types on the EventBus, shows a half-resolution background, opens the menu and
 * starts Play Games sign-in. A back press first closes any UiState overlay and pauses a running
 * game. Otherwise it walks back through ScreenNavigator's history, and only closing the last
 * screen finishes the activity. onDestroy undoes the subscriptions and clears the controller's
 * references to this activity, so the register and unregister lists must stay in step.
 */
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
	 * Example: history [MENU, DIFFICULTY, GAME] closes GAME and reopens DIFFICULTY, with no
	 * ReturnToMenu because DIFFICULTY is neither MENU nor THEME_SELECT. History [MENU, GAME]
	 * closes GAME, reopens MENU and sends ReturnToMenu.
	 */
	public void onBackPressed() {
		ActivityHelper.reset();
		ActivityHelper.release();

		// An open overlay consumes the whole press, and the screen history is left unchanged.
		if (UiState.isShowing()) {
			UiState.dismiss();

			if (ScreenNavigator.currentScreen() == Screen.GAME) {
				AppState.screenDispatcher.dispatch(new PauseGame());
			}
		} else {
			boolean finishActivity = true;
			ScreenNavigator navigator = ScreenNavigator.getInstance();

			Log.i("Karta", "openedScreens.size()" + navigator.history.size());

			Screen previousScreen = null;
			Screen closedScreen = null;

			// The top entry is the screen being closed; the entry beneath it is popped too because
			// navigateTo() pushes it back.
			if (navigator.history.size() > 0) {
				closedScreen = navigator.history.get(navigator.history.size() - 1);
				navigator.history.remove(navigator.history.size() - 1);

				// With only one screen left, the pop empties history and finishActivity stays true,
				// so the activity finishes.
				if (navigator.history.size() != 0) {
					previousScreen = navigator.history.get(navigator.history.size() - 1);
					navigator.history.remove(navigator.history.size() - 1);
					navigator.navigateTo(previousScreen);
					finishActivity = false;

					// ReturnToMenu is sent only when going back to MENU or THEME_SELECT from
					// DIFFICULTY or GAME; any other back move just switches screens.
					boolean backToMenu = false;

					if (previousScreen == Screen.THEME_SELECT
							|| previousScreen == Screen.MENU)
						backToMenu = true;

					boolean leavingRound = false;

					if (backToMenu) {

						if (closedScreen == Screen.DIFFICULTY
								|| closedScreen == Screen.GAME)
							leavingRound = true;
					}

					if (leavingRound)
						AppState.screenDispatcher.dispatch(new ReturnToMenu());
				}
			} else {
				// With an empty history the press is ignored and the activity stays open.
				finishActivity = false;
			}

			// Leave the activity only when the last remaining screen was closed
			if (finishActivity) {
				super.onBackPressed();
			}
		}
	}

	/**
	 * The AppState fields are assigned before any other work, because the registrations below,
	 * PrefStore and SoundPlayer all read them through these statics.
	 */
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		AppState.appContext = getApplicationContext();
		AppState.gameState = GameController.getInstance();
		AppState.screenDispatcher = EventBus.getInstance();
		AppState.gameStats = new GameStats();
		AppState.settings = new Settings();

		setContentView(R.layout.activity_main);
		backgroundImage = findViewById(R.id.background_image);

		AppState.currentActivity = this;
		GameController gamecontroller = AppState.gameState;
		EventBus eventbus = AppState.screenDispatcher;
		// The GameController is subscribed to eight event types, and onDestroy unregisters the
		// same eight, so add or remove a type in both places.
		eventbus.register(TimerTick.TYPE, gamecontroller);
		eventbus.register(ScoreUpdate.TYPE, gamecontroller);
		eventbus.register(BrightnessChange.TYPE, gamecontroller);
		eventbus.register(CollectEvent.TYPE, gamecontroller);
		eventbus.register(ThemeChange.TYPE, gamecontroller);
		eventbus.register(PauseGame.TYPE, gamecontroller);
		eventbus.register(ViewResize.TYPE, gamecontroller);
		eventbus.register(ReturnToMenu.TYPE, gamecontroller);
		// The controller keeps this view until onDestroy clears it.
		AppState.gameState.backgroundView = backgroundImage;

		Bitmap actualBackgroundBitmap = BitmapFilters.fit(
				BitmapFilters.decodeScaledBitmap(R.drawable.background, BitmapFilters.screenWidth(),
						BitmapFilters.screenHeight()), BitmapFilters.screenHeight(),
				BitmapFilters.screenWidth());

		// The displayed image is a thumbnail at half of each dimension; a 1080×1920 fitted bitmap
		// becomes 540×960, a quarter of the pixels.
		Bitmap lowResBackgroundBitmap = ThumbnailUtils.extractThumbnail(actualBackgroundBitmap,
				actualBackgroundBitmap.getWidth() / 2,
				actualBackgroundBitmap.getHeight() / 2);
		backgroundImage.setImageBitmap(lowResBackgroundBitmap);

		// MENU becomes the first history entry, so a back press with only MENU left empties the
		// history and finishes the activity.
		ScreenNavigator.getInstance().navigateTo(Screen.MENU);

		// Silent sign-in opens the leaderboard; on failure the interactive sign-in is started
		GoogleSignInClient signInClient = GoogleSignIn.getClient(this,
				new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
						.requestScopes(new Scope("https://www.googleapis.com/auth/games"))
						.requestEmail()
						.build());

		// On success the flow goes to LeaderboardOpener, and on failure to SignInFailureListener,
		// which holds the same client for its interactive sign-in intent.
		signInClient.silentSignIn().addOnSuccessListener(new LeaderboardOpener(this))
				.addOnFailureListener(new SignInFailureListener(this, signInClient));
	}

	/**
	 * Reverses onCreate's wiring so the shared controller no longer references this activity, its
	 * view or any pending handler messages.
	 */
	protected void onDestroy() {
		GameController gamecontroller = AppState.gameState;
		gamecontroller.owner = null;
		gamecontroller.backgroundView.setImageDrawable(null);
		gamecontroller.backgroundView = null;
		// Pending callbacks and messages are dropped before the handler is cleared, so none run
		// after the activity is gone.
		gamecontroller.handler.removeCallbacksAndMessages(null);
		gamecontroller.handler = null;
		ActivityHelper.reset();
		ActivityHelper.release();
		EventBus eventbus = AppState.screenDispatcher;
		eventbus.unregister(TimerTick.TYPE, gamecontroller);
		eventbus.unregister(ScoreUpdate.TYPE, gamecontroller);
		eventbus.unregister(BrightnessChange.TYPE, gamecontroller);
		eventbus.unregister(CollectEvent.TYPE, gamecontroller);
		eventbus.unregister(ThemeChange.TYPE, gamecontroller);
		eventbus.unregister(PauseGame.TYPE, gamecontroller);
		eventbus.unregister(ViewResize.TYPE, gamecontroller);
		eventbus.unregister(ReturnToMenu.TYPE, gamecontroller);
		// Only GameController's static instance field is cleared; AppState.gameState keeps the old
		// controller until the next onCreate reassigns it.
		GameController.instance = null;
		super.onDestroy();
	}

	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Results for request code 1 are consumed here with no action; every other code goes to
		// the superclass.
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
