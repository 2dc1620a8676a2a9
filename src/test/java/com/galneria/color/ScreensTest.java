/*
 * Checks the secondary screens and the back key: the collection grid and its item popup, the
 * settings popup with its sound toggle and rating link, and how back steps through popups and
 * screen history until the activity finishes. popups counts the children of the popup container,
 * so 0 means nothing is open. imageRes uses the Robolectric drawable shadow to find which resource
 * an ImageView was built from.
 */
package com.galneria.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galneria.color.controller.Screen;
import com.galneria.color.controller.ScreenNavigator;
import com.galneria.color.core.PrefStore;
import com.galneria.color.core.SoundPlayer;
import com.galneria.color.ui.CollectTileView;
import com.galneria.color.ui.CollectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestSupport {

	private int popups() {
		return ((ViewGroup) view(R.id.popup_container)).getChildCount();
	}

	private int imageRes(int id) {
		return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void collectionShowsCollectedItemsAndTheirPopup() {
		launch();
		// Only item 19 is marked collected, so only its tile gets an image.
		PrefStore.saveCollected(19);
		view(R.id.collect_button).performClick();
		idle(1000);
		assertEquals(Screen.COLLECT, ScreenNavigator.currentScreen());
		CollectView grid = (CollectView) ((ViewGroup) view(R.id.collect_scroll)).getChildAt(0);
		// The grid holds 80 tiles, keyed by item index.
		assertEquals(80, grid.tileMap.size());
		CollectTileView collected = (CollectTileView) grid.tileMap.get(19);
		assertNotNull(collected.tileImage.getDrawable());
		assertNull(((CollectTileView) grid.tileMap.get(18)).tileImage.getDrawable());

		((CollectTileView) grid.tileMap.get(18)).performClick();
		// Clicking the uncollected tile 18 opens nothing.
		assertEquals(0, popups());
		collected.performClick();
		idle(200);
		assertTrue(visibleTexts(view(R.id.popup_container)).containsAll(Arrays.asList("Tangerine", "A colour of #F28500.")));
		// The popup names the item, shows its colour text and uses its drawable.
		assertEquals(R.drawable.tangerine, imageRes(R.id.collect_image));

		// Back closes the popup first and stays on the collection screen.
		activity.onBackPressed();
		assertEquals(0, popups());
		assertEquals(Screen.COLLECT, ScreenNavigator.currentScreen());
	}

	@Test
	public void settingsPopupTogglesSoundAndOpensTheStorePage() {
		launch();
		view(R.id.settings_button).performClick();
		// 600 ms of idle lets the settings popup open.
		idle(600);
		assertEquals("Sound ON", text(R.id.sound_off_text));
		assertEquals(R.drawable.button_music_on, imageRes(R.id.sound_image));
		view(R.id.sound_off).performClick();
		assertEquals("Sound OFF", text(R.id.sound_off_text));
		assertEquals(R.drawable.button_music_off, imageRes(R.id.sound_image));
		// Each click flips the label, the icon and SoundPlayer.muted together.
		assertTrue(SoundPlayer.muted);
		view(R.id.sound_off).performClick();
		assertEquals("Sound ON", text(R.id.sound_off_text));
		// A third click leaves sound off for the rest of the test, which the sound count of 0 at
		// the end checks.
		view(R.id.sound_off).performClick();

		((ViewGroup) view(R.id.popup_container)).getChildAt(0).performClick();
		// Clicking the first child of the popup container leaves two popups open.
		assertEquals(2, popups());
		view(R.id.rate).performClick();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The rate button starts an ACTION_VIEW intent for the app's store page.
		assertEquals("market://details?id=com.galneria.color", rate.getDataString());

		activity.onBackPressed();
		assertEquals(0, popups());
		// One back press closes both popups and does not finish the activity.
		assertFalse(activity.isFinishing());
		playMode(R.id.time_game);
		tap(state().selection.first);
		idle(1300);
		assertEquals("Level : 2", text(R.id.game_level_text));
		// Sound was left off, so the hit plays nothing.
		assertEquals(0, sounds);
	}

	@Test
	public void backWalksTheScreens() {
		launch();
		openModes();
		activity.onBackPressed();
		idle(100);
		// Back from mode select returns to the menu.
		assertEquals(Arrays.asList(Screen.MENU), ScreenNavigator.history);

		playMode(R.id.time_game);
		TransitionDrawable background = (TransitionDrawable) ((ImageView) view(R.id.background_image)).getDrawable();
		activity.onBackPressed();
		idle(100);
		assertEquals(Arrays.asList(Screen.MENU, Screen.THEME_SELECT), ScreenNavigator.history);
		// Going back from the game reverses the background TransitionDrawable, which is read here
		// through its private mReverse field.
		assertTrue((Boolean) ReflectionHelpers.getField(background, "mReverse"));
		idle(11000);
		// 11 seconds on mode select is more than the 10-second clock, yet no game-over popup
		// opens, so leaving the game stops its timer.
		assertEquals(0, popups());

		view(R.id.time_game).performClick();
		idle(10500);
		// 10.5 seconds in a new game runs the clock out and opens one popup.
		assertEquals(1, popups());
		activity.onBackPressed();
		idle(100);
		assertEquals(0, popups());
		// Back from the game-over popup closes it and goes straight to the menu, dropping both
		// mode select and game from history.
		assertEquals(Arrays.asList(Screen.MENU), ScreenNavigator.history);

		playMode(R.id.time_game);
		ScreenNavigator.getInstance().navigateTo(Screen.DIFFICULTY);
		idle(100);
		// Going to DIFFICULTY from the game leaves history as MENU then DIFFICULTY.
		assertEquals(Arrays.asList(Screen.MENU, Screen.DIFFICULTY), ScreenNavigator.history);
		assertNotNull(view(R.id.time_game));
		activity.onBackPressed();
		idle(100);
		assertEquals(Arrays.asList(Screen.MENU), ScreenNavigator.history);
		activity.onBackPressed();
		// Back from the menu, the last history entry, finishes the activity.
		assertTrue(activity.isFinishing());
	}
}
