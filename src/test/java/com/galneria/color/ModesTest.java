/*
 * Checks the mode-select screen's three cards. Each card shows the stored best level, best score
 * and star rating. The life and sprint cards stay locked until their thresholds are met, and the
 * time card's ad offer adds five seconds to every level. Bests are written after launch and before
 * openModes, so the cards are built from them. All three cards use the same child ids, so cardText
 * and visibility look up a child inside one given card.
 */
package com.galneria.color;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.galneria.color.controller.Screen;
import com.galneria.color.controller.ScreenNavigator;
import com.galneria.color.core.PrefStore;
import com.galneria.color.model.Difficulty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModesTest extends AppTestSupport {

	private static String cardText(View card, int id) {
		return ((TextView) card.findViewById(id)).getText().toString();
	}

	private static int visibility(View card, int id) {
		return card.findViewById(id).getVisibility();
	}

	@Test
	public void playShowsTheThreeCardsWithStoredBests() {
		launch();
		PrefStore.saveBestLevel(1, Difficulty.TIMES, 31);
		PrefStore.saveBestScore(1, Difficulty.TIMES, 465);
		PrefStore.saveBestDifficulty(1, Difficulty.TIMES, 2);
		PrefStore.saveBestLevel(2, Difficulty.LIFES, 7);
		PrefStore.saveBestScore(2, Difficulty.LIFES, 21);
		// The sprint mode gets no saved score, and no rating is saved for the life mode.
		PrefStore.saveBestLevel(3, Difficulty.ALLTIMES, 4);
		PrefStore.saveBestDifficulty(3, Difficulty.ALLTIMES, 9);
		openModes();

		assertEquals(Screen.THEME_SELECT, ScreenNavigator.currentScreen());
		View time = view(R.id.time_game), life = view(R.id.life_game), sprint = view(R.id.total_time_game);
		assertEquals("計  時  賽", cardText(time, R.id.title_text_bar));
		assertEquals("生  命  賽", cardText(life, R.id.title_text_bar));
		assertEquals("衝  刺  賽", cardText(sprint, R.id.title_text_bar));
		assertEquals("Level : 31", cardText(time, R.id.time_level_text));
		assertEquals("Score : 465", cardText(time, R.id.time_score_text));
		assertEquals("Level : 7", cardText(life, R.id.time_level_text));
		assertEquals("Score : 21", cardText(life, R.id.time_score_text));
		assertEquals("Level : 4", cardText(sprint, R.id.time_level_text));
		// A score that was never saved reads as 0.
		assertEquals("Score : 0", cardText(sprint, R.id.time_score_text));
		// rating 2: two stars; rating 0: none; rating 9: three
		assertEquals(View.VISIBLE, visibility(time, R.id.star_2));
		assertEquals(View.INVISIBLE, visibility(time, R.id.star_3));
		assertEquals(View.INVISIBLE, visibility(life, R.id.star_1));
		assertEquals(View.VISIBLE, visibility(sprint, R.id.star_3));
	}

	@Test
	public void lifeAndSprintCardsUnlockAtTheirThresholds() {
		launch();
		// One short of each threshold: 29 for the life card and 49 for the sprint card.
		PrefStore.saveBestLevel(1, Difficulty.TIMES, 29);
		PrefStore.saveBestLevel(2, Difficulty.LIFES, 49);
		openModes();
		assertEquals("計時賽\n超過30關\n解鎖", cardText(view(R.id.life_game), R.id.lock_text));
		assertEquals(View.VISIBLE, visibility(view(R.id.life_game), R.id.theme_lock));
		assertEquals(View.VISIBLE, visibility(view(R.id.total_time_game), R.id.lock_text));
		view(R.id.life_game).performClick();
		view(R.id.total_time_game).performClick();
		idle(100);
		// Clicks on locked cards are ignored, so the screen stays on mode select.
		assertEquals(Screen.THEME_SELECT, ScreenNavigator.currentScreen());

		// Going back and reopening rebuilds the cards from the raised bests.
		activity.onBackPressed();
		idle(100);
		PrefStore.saveBestLevel(1, Difficulty.TIMES, 30);
		PrefStore.saveBestLevel(2, Difficulty.LIFES, 50);
		openModes();
		// At exactly 30 and 50 the locks are gone, so both thresholds are inclusive.
		assertEquals(View.GONE, visibility(view(R.id.life_game), R.id.lock_text));
		assertEquals(View.GONE, visibility(view(R.id.total_time_game), R.id.lock_text));
		view(R.id.life_game).performClick();
		idle(100);
		assertEquals(Screen.GAME, ScreenNavigator.currentScreen());
		// The life card starts the game in the LIFES mode.
		assertEquals(Difficulty.LIFES, state().difficulty);
	}

	@Test
	public void watchedAdGivesTheTimeCardFiveSecondsMore() {
		launch();
		openModes();
		View time = view(R.id.time_game);
		assertEquals("點擊看廣告\n每關多5秒", cardText(time, R.id.time_detail_adv_text));
		assertEquals(View.VISIBLE, visibility(time, R.id.time_detail_adv_text_bar));
		// Only the time card offers the ad.
		assertEquals(View.GONE, visibility(view(R.id.life_game), R.id.time_detail_adv_text_bar));

		// The rewarded-ad flow updates the card at once, with no idle: 15 seconds, a new detail
		// text, the offer hidden and the cross marks shown.
		time.findViewById(R.id.time_detail_adv_text).performClick();
		assertEquals("00:15", cardText(time, R.id.time_bar_text2));
		assertEquals("每關15秒\n眼明手快就靠你!", cardText(time, R.id.time_detail_text));
		assertEquals(View.GONE, visibility(time, R.id.time_detail_adv_text_bar));
		assertEquals(View.VISIBLE, visibility(time, R.id.cross_view));
		assertEquals(View.VISIBLE, visibility(time, R.id.theme_time_icon_cross));

		time.performClick();
		idle(100);
		// The bonus carries into the game, whose clock starts at 15 seconds.
		assertEquals("00:15", text(R.id.game_timer_text));
	}
}
