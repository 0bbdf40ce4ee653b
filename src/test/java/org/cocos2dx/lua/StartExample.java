/*
 * Each callback reaches the bridge stub as a log line, and ShadowLog.stream sends those lines to
 * standard output; nothing is asserted, so the run just shows the sequence from login through pay,
 * both shares and signing to logout.
 */
package org.cocos2dx.lua;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Does the engine's part: launches AppActivity and makes the calls a game's Lua makes.
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Robolectric.setupActivity(AppActivity.class);
		String img = JavaPlatformOperTest.image();
		JavaPlatformOper.login(1);
		JavaPlatformOper.pay("gold100", "", 2);
		JavaPlatformOper.shareImage(0, img, 3);
		JavaPlatformOper.shareUrl(1, "title", "description", img, "https://example.com", 4);
		JavaPlatformOper.aliSafeSign(5, "uid=42&amount=6");
		JavaPlatformOper.logout(6);
	}
}
