/*
 * Robolectric tests that start AppActivity, call JavaPlatformOper as Lua would, and read the log
 * lines the bridge stub writes, each a callback id, a space and the value. Login, logout and pay
 * run against the Xiaomi stub, sharing fails because WeChat is absent, and signing runs against
 * the HMAC stub.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JavaPlatformOperTest {
	private AppActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.setupActivity(AppActivity.class);
	}

	/**
	 * Gives the message logged back entries from the end under tag, so 1 is the latest; null when
	 * fewer exist.
	 */
	static String last(String tag, int back) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.size() < back ? null : logs.get(logs.size() - back).msg;
	}

	static String lua() {
		return last(Cocos2dxLuaJavaBridge.TAG, 1);
	}

	/**
	 * Writes a 200 by 200 PNG to a temp file and returns its path for the share calls.
	 */
	static String image() throws Exception {
		File file = File.createTempFile("share", ".png");
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file.getPath();
	}

	@Test
	public void startResolvesLauncherAndInitsBridge() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		assertEquals(AppActivity.class.getName(), activity.getPackageManager().resolveActivity(main, 0).activityInfo.name);
		assertSame(activity, JavaPlatformOper.mActivity);
	}

	@Test
	public void login() {
		JavaPlatformOper.login(0);
		// The test expects callback id 0 to send nothing to Lua.
		assertNull(lua());
		JavaPlatformOper.login(7);
		assertTrue(lua().matches("7 \\{\"code\":0,\"sessionId\":\".+\",\"uid\":\"\\d+\",\"nickName\":\".+\"}"));
		JavaPlatformOper.login(5);
		// A failed login with no account info yields only the code.
		JavaPlatformOper.callLoginBack(-1, null);
		assertEquals("5 {\"code\":-1}", lua());
	}

	@Test
	public void logout() {
		JavaPlatformOper.logout(8);
		assertEquals("8 {\"code\":" + MiCommplatform.EXIT_CONFIRMED + "}", lua());
	}

	@Test
	public void payIsUnpaidAndEmptyOrderIdBecomesUuid() {
		JavaPlatformOper.pay("gold100", "", 9);
		assertEquals("9 {\"code\":" + MiCommplatform.PAY_UNPAID + "}", lua());
		// The entry before the last message log is the order id; an empty one becomes a 36
		// character UUID.
		assertTrue(last("message", 2).matches("[-0-9a-f]{36}"));
		JavaPlatformOper.pay("gold100", "order-7", 9);
		assertEquals("order-7", last("message", 2));
	}

	@Test
	public void shareImageWithoutWeChatFails() throws Exception {
		JavaPlatformOper.shareImage(0, image(), 10);
		// -3 is the code doShareToWX sends when sendReq fails.
		assertEquals("10 {\"code\":-3}", lua());
	}

	@Test
	public void shareUrlWithoutWeChatFails() throws Exception {
		JavaPlatformOper.shareUrlEx(1, "title", "description", image(), "https://example.com", 11, "wx-own-id");
		assertEquals("11 {\"code\":-3}", lua());
	}

	@Test
	public void aliSafeSignSignsAndRefusesEmpty() {
		JavaPlatformOper.aliSafeSign(12, "uid=42&amount=6");
		String first = lua();
		// The stub signer gives 40 hex digits of HMAC-SHA1: equal inputs sign alike, different
		// ones differ, and empty input returns an empty signature.
		assertTrue(first.matches("12 [0-9a-f]{40}"));
		JavaPlatformOper.aliSafeSign(12, "uid=42&amount=7");
		assertNotEquals(first, lua());
		JavaPlatformOper.aliSafeSign(12, "uid=42&amount=6");
		assertEquals(first, lua());
		JavaPlatformOper.aliSafeSign(12, "");
		assertEquals("12 ", lua());
	}

	@Test
	public void quitFinishesAndExits() {
		final int[] status = {-1};
		// Catches System.exit by recording its status and throwing, so the test keeps running;
		// checkPermission allows all else, including removing this manager.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException();
			}
		});
		try {
			JavaPlatformOper.quit(13);
		} catch (SecurityException e) {
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(activity.isFinishing());
		assertEquals(0, status[0]);
	}
}
