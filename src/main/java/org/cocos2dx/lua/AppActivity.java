/*
 * Launch activity for the game: after the engine activity records itself as the shared context,
 * onCreate starts the Xiaomi platform with Constants.APP_ID and hands itself to JavaPlatformOper,
 * and every Xiaomi login result is forwarded to JavaPlatformOper.callLoginBack.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity implements OnLoginProcessListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//小米平台初始化
		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId(Constants.APP_ID);
		MiCommplatform.Init(this, appInfo);
		
		JavaPlatformOper.init(this);
	}

	@Override
	public void finishLoginProcess(int code, MiAccountInfo info) {
		JavaPlatformOper.callLoginBack(code, info);
	}
}
