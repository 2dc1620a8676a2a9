package com.galneria.color;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneria.color.controller.ScreenNavigator;
import com.galneria.color.core.AppState;
import com.galneria.color.core.SoundPlayer;
import com.galneria.color.fragments.GameFragment;
import com.galneria.color.model.BoardData;
import com.galneria.color.ui.TileView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part for each test: media info for MediaPlayer, tasks run on the looper, statics
 * cleared, and the start the way a device makes it (splash, then MainActivity).
 */
public abstract class AppTestSupport {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	/** Sound players created so far. */
	protected static int sounds;

	@Before
	public void prepareHost() {
		// Robolectric needs media info for each data source before a MediaPlayer can prepare. Here
		// that is a 200 ms duration and no preparation delay, and each lookup counts as one sound
		// player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			sounds++;
			return new ShadowMediaPlayer.MediaInfo(200, 0);
		});
		// The count is static, so it is reset for every test.
		sounds = 0;
		// Tasks run inline on the calling thread, so the load tasks complete within idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// With the choreographer paused, animation frames advance only as the looper clock is
		// moved by idle().
		ShadowChoreographer.setPaused(true);
		// Statics outlive a single test and are reset here so no state leaks from one test into
		// the next.
		ScreenNavigator.history.clear();
		GoogleSignIn.account = null;
		SoundPlayer.muted = false;
	}

	@After
	public void closeApp() {
		// controller is null when launch was never called.
		if (controller != null)
			controller.pause().stop().destroy();
	}

	/** Builds the splash, lets its 2 s pass and builds the MainActivity it started. */
	protected MainActivity launch() {
		ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
		// After the splash delay has passed, the next started intent should be MainActivity.
		idle(2000);
		Intent started = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(true, splash.get().isFinishing());
		// Built from the splash's own intent, so its extras reach MainActivity as they would on a
		// device.
		controller = Robolectric.buildActivity(MainActivity.class, started).setup();
		activity = controller.get();
		// Lets the first frames and the posted work of startup run.
		idle(100);
		return activity;
	}

	protected View view(int id) {
		return activity.findViewById(id);
	}

	protected String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	/** Menu Play, then its exit animation: the mode select screen. */
	protected void openModes() {
		view(R.id.play_button).performClick();
		// 1000 ms covers the menu's 300 ms fade and the screen change after it.
		idle(1000);
	}

	/** Starts the mode of the card with this id. */
	protected void playMode(int cardId) {
		openModes();
		view(cardId).performClick();
		idle(100);
	}

	protected BoardData state() {
		return AppState.gameState.state;
	}

	protected TileView tile(int index) {
		return (TileView) ((GameFragment) ScreenNavigator.getInstance().currentFragment).boardView.tileMap.get(index);
	}

	/** Taps a tile and lets its fade end. */
	protected void tap(int index) {
		tile(index).performClick();
		// 150 ms runs as three 50 ms steps, enough for the tile fade to end and FadeListener to
		// dispatch.
		idle(150);
	}

	/** Lets millis pass in 50 ms steps, so that animations run frame by frame. */
	protected static void idle(long millis) {
		// Runs what is already due before the clock moves, so idle(0) still flushes posted work.
		shadowOf(Looper.getMainLooper()).idle();
		for (long step = 0; step < millis; step += 50)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, millis - step)));
	}

	/** Texts of the shown TextViews below view, in layout order. */
	protected static List<String> visibleTexts(View view) {
		List<String> texts = new ArrayList<>();
		// Neither INVISIBLE nor GONE views are walked, so a hidden parent hides its whole subtree.
		if (view.getVisibility() != View.VISIBLE)
			return texts;
		// Empty TextViews are left out of the list.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
		}
		return texts;
	}
}
