/*
 * Checks start-up: launch ends on the menu, with MenuFragment and its four labels. It also checks
 * sign-in. With no signed-in account, launch starts the sign-in intent for result with request
 * code 0. Once GoogleSignIn.account is set and the app is launched again, it starts the
 * leaderboard screen with request code 9004 instead.
 */
package com.galneria.color;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.galneria.color.controller.Screen;
import com.galneria.color.controller.ScreenNavigator;
import com.galneria.color.fragments.MenuFragment;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

	@Test
	public void splashStartsMainActivityWithTheMenu() {
		launch();
		assertEquals(Screen.MENU, ScreenNavigator.currentScreen());
		assertEquals(MenuFragment.class, ScreenNavigator.getInstance().currentFragment.getClass());
		assertEquals(Arrays.asList("Color", "Play", "Collect", "Settings"),
				visibleTexts(view(R.id.fragment_container)));
	}

	@Test
	public void signInWithoutAccountThenLeaderboardWithOne() {
		launch();
		ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(0, signIn.requestCode);
		assertEquals("com.google.android.gms.auth.SIGN_IN", signIn.intent.getAction());
		// The first run is closed before the account is set.
		closeApp();

		GoogleSignIn.account = new GoogleSignInAccount();
		// History is static, so it is cleared to keep the first run's screens out of the second
		// run.
		ScreenNavigator.history.clear();
		launch();
		ShadowActivity.IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(9004, board.requestCode);
		assertEquals("YOUR_LEADERBOARD_ID", board.intent.getStringExtra("leaderboardId"));
	}
}
