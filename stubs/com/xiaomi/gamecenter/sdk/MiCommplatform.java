// Stand-in for the Xiaomi game SDK: signs in a local account, confirms exit, never bills.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform {
	public static final int LOGIN_SUCCESS = 0;
	public static final int EXIT_CONFIRMED = 1;
	public static final int PAY_UNPAID = -1;
	private static MiCommplatform instance;
	private final MiAppInfo appInfo;

	private MiCommplatform(MiAppInfo appInfo) {
		this.appInfo = appInfo;
	}

	public static void Init(Context context, MiAppInfo appInfo) {
		instance = new MiCommplatform(appInfo);
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		// The uid is a hash of the app id and the session is random, unlike the real SDK, which
		// returns the signed-in player's account.
		long uid = appInfo.getAppId().hashCode() & 0xffffffffL;
		listener.finishLoginProcess(LOGIN_SUCCESS, new MiAccountInfo(uid, UUID.randomUUID().toString(), "player" + uid));
	}

	public void miAppExit(Activity activity, OnExitListner listener) {
		listener.onExit(EXIT_CONFIRMED);
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		listener.finishPayProcess(PAY_UNPAID);
	}
}
