/*
 * Launches the app once and prints what it shows: the current screen, the visible texts of the
 * whole window, and a PNG screenshot.
 */
package com.galneria.color;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galneria.color.controller.ScreenNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric: `mvn -q test -Dtest=Launch`. Prints the screen shown
 * and writes target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTestSupport {

	@Test
	public void start() throws Exception {
		launch();
		// One second of idle lets the start-up screens settle before they are read.
		idle(1000);
		System.out.println("Screen: " + ScreenNavigator.currentScreen());
		View window = activity.getWindow().getDecorView();
		System.out.println("Texts: " + visibleTexts(window));
		// With the class in NATIVE graphics mode, drawing into this bitmap, sized to the laid-out
		// decor view, gives real pixels.
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/launch.png");
	}
}
