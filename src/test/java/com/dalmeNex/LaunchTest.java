package com.dalmeNex;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher screen, Splash, gives way to Home after its 4 seconds. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launcherOpensHome() {
		Activity front = App.launch();
		System.out.println(App.screen(front));
		assertTrue(front instanceof Home);
	}
}
