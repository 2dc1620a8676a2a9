/*
 * Tests the game's rules directly, without starting the activity. It covers the odd tile's colour
 * shift, how board size and colour tolerance change with level, how the time and life limits add
 * Settings extras, and how PrefStore keeps bests and collected flags. The @Before method gives
 * AppState an application context and new Settings, so BoardView, BoardConfig and PrefStore work
 * outside the activity.
 */
package com.galneria.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.galneria.color.core.AppState;
import com.galneria.color.core.PrefStore;
import com.galneria.color.level.GameLevel;
import com.galneria.color.model.BoardConfig;
import com.galneria.color.model.BoardData;
import com.galneria.color.model.Difficulty;
import com.galneria.color.model.Settings;
import com.galneria.color.model.TileSelection;
import com.galneria.color.ui.BoardView;
import com.galneria.color.ui.TileView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTestSupport {

	@Before
	public void app() {
		AppState.appContext = RuntimeEnvironment.getApplication();
		// New Settings for each test keep extras set in one test, such as extraLives, out of the
		// next.
		AppState.settings = new Settings();
	}

	/** Colour of the odd tile on a level-1 board (tolerance 31) of this base colour. */
	private static String oddTile(int red, int green, int blue) {
		// Builds a level-1 time-mode board by hand with the given base colour and an empty
		// TileSelection. With that selection, tile 0 is read as the odd tile and tile 1 as a plain
		// one.
		BoardData data = new BoardData();
		data.board = new BoardConfig(1, Difficulty.TIMES);
		data.settings = new GameLevel(1, "Times");
		data.settings.red = red;
		data.settings.green = green;
		data.settings.blue = blue;
		data.selection = new TileSelection();
		BoardView board = BoardView.inflate(AppState.appContext, null);
		board.setBoard(data);
		TileView odd = (TileView) board.tileMap.get(0);
		TileView plain = (TileView) board.tileMap.get(1);
		// Tiles that are not odd keep the base colour exactly.
		assertEquals(red + "," + green + "," + blue, plain.red + "," + plain.green + "," + plain.blue);
		return odd.red + "," + odd.green + "," + odd.blue;
	}

	@Test
	public void oddTileShiftsTheDominantChannelWithinItsCap() {
		// In every case below only the largest channel moves and the other two stay put, for
		// example 200 - 68 = 132 and 100 + 68 = 168.
		assertEquals(31, new BoardConfig(1, Difficulty.TIMES).tolerance);
		// light red darkens, capped at 2.2 x 31 = 68
		assertEquals("132,100,50", oddTile(200, 100, 50));
		// dark red lightens, capped the same way
		assertEquals("168,50,50", oddTile(100, 50, 50));
		// light green darkens by the solved 52, under its cap of 62
		assertEquals("50,148,50", oddTile(50, 200, 50));
		// dark blue lightens to the 255 clamp, then the cap of 77 pulls it back
		assertEquals("20,20,177", oddTile(20, 20, 100));
		// a tie is treated as red
		assertEquals("132,200,50", oddTile(200, 200, 50));
	}

	@Test
	public void boardGrowsAndTheGapShrinksToItsFloor() {
		BoardConfig first = new BoardConfig(1, Difficulty.LIFES);
		// The life mode's first board has 4 tiles.
		assertEquals(4, first.tileCount);
		int lastCount = 0, lastTolerance = Integer.MAX_VALUE;
		// From level 1 to 60 the tile count never falls and rows stay at most 8, while the
		// tolerance never rises and never drops below 4.
		for (int level = 1; level <= 60; level++) {
			BoardConfig config = new BoardConfig(level, Difficulty.TIMES);
			assertTrue(config.tileCount >= 2 && config.tileCount >= lastCount && config.rows <= 8);
			assertTrue(config.tolerance <= lastTolerance && config.tolerance >= 4);
			lastCount = config.tileCount;
			lastTolerance = config.tolerance;
		}
		// By level 60 the board has 64 tiles and the tolerance is at its floor of 4.
		assertEquals(64, lastCount);
		assertEquals(4, lastTolerance);
		// The tolerance is already below level 1's by level 9.
		assertTrue(new BoardConfig(9, Difficulty.TIMES).tolerance < first.tolerance);

		AppState.settings.extraTotalSeconds = 120;
		AppState.settings.extraLives = 2;
		// The extras add to the base limits: 180 + 120 = 300 seconds for the sprint, the time
		// mode's 10 seconds ignore extraTotalSeconds, and 3 + 2 = 5 lives.
		assertEquals(300, new BoardConfig(1, Difficulty.ALLTIMES).maxTime);
		assertEquals(10, new BoardConfig(1, Difficulty.TIMES).maxTime);
		assertEquals(5, new BoardConfig(1, Difficulty.LIFES).maxLives);
	}

	@Test
	public void bestsAreOnlyRaised() {
		// Each save is followed by a lower one, which must be ignored.
		PrefStore.saveBestLevel(1, Difficulty.TIMES, 12);
		PrefStore.saveBestLevel(1, Difficulty.TIMES, 7);
		PrefStore.saveBestScore(1, Difficulty.TIMES, 40);
		PrefStore.saveBestScore(1, Difficulty.TIMES, 3);
		PrefStore.saveBestDifficulty(1, Difficulty.TIMES, 2);
		PrefStore.saveBestDifficulty(1, Difficulty.TIMES, 1);
		assertEquals(12, PrefStore.getBestLevel(1, Difficulty.TIMES));
		assertEquals(40, PrefStore.getBestScore(1, Difficulty.TIMES));
		assertEquals(2, PrefStore.getBestDifficulty(1, Difficulty.TIMES));
		// kept per mode
		assertEquals(0, PrefStore.getBestLevel(1, Difficulty.LIFES));
		// A higher value still replaces the best.
		PrefStore.saveBestLevel(1, Difficulty.TIMES, 13);
		assertEquals(13, PrefStore.getBestLevel(1, Difficulty.TIMES));
	}

	@Test
	public void collectedFlagsArePackedEightPerKey() {
		// Item 19 goes to key num_2 as bit 3 (19 / 8 = 2, 19 % 8 = 3), so the stored int is 1 << 3
		// = 8.
		PrefStore.saveCollected(19);
		// The raw int is read from SharedPreferences, not through PrefStore, to check the packing.
		int packed = AppState.appContext.getSharedPreferences("com.kaka.colormem", Context.MODE_PRIVATE).getInt("num_2", 0);
		assertEquals(8, packed);
		// Item 16 sets bit 0 of num_2, giving 8 + 1 = 9. Item 8 goes to num_1, so num_2 is
		// unchanged.
		PrefStore.saveCollected(16);
		PrefStore.saveCollected(8);
		assertEquals(9, AppState.appContext.getSharedPreferences("com.kaka.colormem", 0).getInt("num_2", 0));
		assertEquals(1, PrefStore.isCollected(19));
		assertEquals(1, PrefStore.isCollected(16));
		// Item 18 shares key num_2, but its bit 2 was never set.
		assertEquals(0, PrefStore.isCollected(18));
		assertEquals(1, PrefStore.isCollected(8));
		assertEquals(0, PrefStore.isCollected(20));
	}
}
