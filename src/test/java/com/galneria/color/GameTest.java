/*
 * Plays whole rounds through the running activity and checks what the game screen shows after
 * hits, misses and timeouts. Each test launches the app and starts a mode card with playMode. It
 * then advances time with idle so that fades, level changes and the countdown play out, and reads
 * the board back through state() and tile(). Bests are saved before a locked mode is opened, at
 * the thresholds ModesTest checks. The two helpers count tiles sharing a colour and find a tile
 * that is in neither selection slot.
 */
package com.galneria.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galneria.color.controller.Screen;
import com.galneria.color.controller.ScreenNavigator;
import com.galneria.color.core.AppState;
import com.galneria.color.core.PrefStore;
import com.galneria.color.model.BoardConfig;
import com.galneria.color.model.Difficulty;
import com.galneria.color.ui.TileView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameTest extends AppTestSupport {

	/** Number of tiles coloured like tile index. */
	private int sameColour(int index) {
		// Every tile is compared with tile index on all three channels, so the count includes
		// index itself: on a correct board the odd tile gives 1 and any other tile gives tileCount
		// - 1.
		int count = 0;
		for (int i = 0; i < state().board.tileCount; i++) {
			if (tile(i).red == tile(index).red && tile(i).green == tile(index).green && tile(i).blue == tile(index).blue)
				count++;
		}
		return count;
	}

	/** A tile that is neither the odd one nor the one that collects. */
	private int plainTile() {
		int i = 0;
		// first and third are at most two distinct indices, so the loop stops by index 2 at the
		// latest, for example first 1 and third 0 give 2.
		while (i == state().selection.first || i == state().selection.third)
			i++;
		return i;
	}

	@Test
	public void hitShowsTheNextLevel() {
		launch();
		playMode(R.id.time_game);
		assertEquals(Screen.GAME, ScreenNavigator.currentScreen());
		// Level 1 of the time mode starts with three lives, score 0 and a 10-second clock.
		assertEquals(Arrays.asList("Life : 3", "Level : 1", "Sorce : 0", "00:10"),
				visibleTexts(view(R.id.fragment_container)).subList(0, 4));
		int first = state().selection.first;
		assertEquals(new BoardConfig(1, Difficulty.TIMES).tileCount, state().board.tileCount);
		assertEquals(1, sameColour(first));
		// (first + 1) % tileCount picks the next tile, wrapping to 0 when first is the last index.
		assertEquals(state().board.tileCount - 1, sameColour((first + 1) % state().board.tileCount));

		idle(3000);
		// 3000 ms of idle takes the clock from 10 to 7 seconds, one step per second.
		assertEquals("00:07", text(R.id.game_timer_text));
		tile(first).performClick();
		tile((first + 1) % state().board.tileCount).performClick(); // ignored while the first fades
		idle(1150);
		// The sound count is still 1 here, so the second tap made no sound.
		assertEquals(1, sounds);
		idle(250);
		// 1400 ms after the hit the next level has loaded: level and score rise by one.
		assertEquals("Level : 2", text(R.id.game_level_text));
		assertEquals("Sorce : 1", text(R.id.game_score_text));
		// A hit resets the clock to the full 10 seconds.
		assertEquals("00:10", text(R.id.game_timer_text));
		assertEquals(0, state().progress.livesLost);
		assertEquals(new BoardConfig(2, Difficulty.TIMES).tileCount, state().board.tileCount);
		assertEquals(1, sameColour(state().selection.first));
	}

	@Test
	public void sprintClockRunsAcrossLevels() {
		launch();
		// A best of level 50 in the life mode unlocks the sprint card.
		PrefStore.saveBestLevel(2, Difficulty.LIFES, 50);
		playMode(R.id.total_time_game);
		assertEquals("03:00", text(R.id.game_timer_text));
		idle(2000);
		tap(state().selection.first);
		idle(1300);
		assertEquals("Level : 2", text(R.id.game_level_text));
		// The sprint clock started at 03:00 and about 3.3 seconds have passed, so it kept running
		// through the level change instead of resetting.
		assertEquals("02:57", text(R.id.game_timer_text));
	}

	@Test
	public void lastLifeEndsTheGameAndSavesBests() {
		launch();
		// A best of level 30 in the time mode unlocks the life card.
		PrefStore.saveBestLevel(1, Difficulty.TIMES, 30);
		playMode(R.id.life_game);
		tap(state().selection.first);
		idle(1300);
		// Each miss costs one life but leaves the board at level 2.
		for (int life = 3; life > 1; life--) {
			assertEquals("Life : " + life, text(R.id.game_life_text));
			tap(plainTile());
			idle(1400);
			assertEquals("Level : 2", text(R.id.game_level_text));
		}
		assertEquals("Life : 1", text(R.id.game_life_text));
		tap(plainTile());
		idle(1400);
		// The third miss on the last life ends the game, and livesLost reads 2 at that point.
		assertEquals(2, state().progress.livesLost);
		assertTrue(visibleTexts(view(R.id.popup_container)).containsAll(Arrays.asList("Level : 2", "Score : 1")));
		// The life mode's bests sit under key 2: level 2, and score 1 for the single hit.
		assertEquals(2, PrefStore.getBestLevel(2, Difficulty.LIFES));
		assertEquals(1, PrefStore.getBestScore(2, Difficulty.LIFES));

		view(R.id.game_over_button).performClick();
		idle(100);
		// The game-over button goes back to the menu, which is then the only history entry.
		assertEquals(Arrays.asList(Screen.MENU), ScreenNavigator.history);
		openModes();
		// The life card uses the same time_level_text id as the time card.
		assertEquals("Level : 2", ((android.widget.TextView) view(R.id.life_game).findViewById(R.id.time_level_text)).getText());
	}

	@Test
	public void missKeepsTheTimeUsedAndTimeRunsOut() {
		launch();
		playMode(R.id.time_game);
		idle(3000);
		tap(plainTile());
		idle(1400);
		// A miss keeps the game screen, so history still holds menu, mode select and game.
		assertEquals(Arrays.asList(Screen.MENU, Screen.THEME_SELECT, Screen.GAME), ScreenNavigator.history);
		assertEquals("Level : 1", text(R.id.game_level_text));
		// Unlike a hit, a miss does not refill the clock.
		assertNotEquals("00:10", text(R.id.game_timer_text));
		assertEquals(0, ((android.view.ViewGroup) view(R.id.popup_container)).getChildCount());
		idle(7000);
		// 3000 + 1400 + 7000 ms is more than the 10 seconds, so the clock ends at zero and the
		// game-over popup opens.
		assertEquals("00:00", text(R.id.game_timer_text));
		assertTrue(visibleTexts(view(R.id.popup_container)).contains("Game Over"));
		// Level 1 is saved as best even though no level was cleared.
		assertEquals(1, PrefStore.getBestLevel(1, Difficulty.TIMES));
	}

	@Test
	public void tappingTheThirdTileCollectsTheOfferedItem() {
		launch();
		// With lastClearedSet set to 100 before the game starts, the collect icon shows on the
		// very first board.
		AppState.gameStats.lastClearedSet = 100;
		playMode(R.id.time_game);
		assertEquals(View.VISIBLE, view(R.id.game_collect_icon).getVisibility());
		tap(plainTile());
		assertEquals(View.INVISIBLE, view(R.id.game_collect_text).getVisibility());
		idle(1400);

		assertEquals(View.VISIBLE, view(R.id.game_collect_text).getVisibility());
		// The second slot holds the offered item's index, and the third slot holds the tile that
		// collects it.
		int item = state().selection.second;
		assertEquals(0, PrefStore.isCollected(item));
		tap(state().selection.third);
		// The item is stored at once on the tap, with no idle in between.
		assertEquals(1, PrefStore.isCollected(item));
		assertEquals(1, sounds);
		assertEquals(View.VISIBLE, view(R.id.game_collect_text).getVisibility());
	}
}
