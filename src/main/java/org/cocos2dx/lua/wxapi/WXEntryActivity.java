/*
 * Takes WeChat's reply through the handle that doShareToWX created, closes at once without showing
 * anything, and passes the reply's error code to WXShareHelper.callBack, which answers the Lua
 * callback stored last.
 */
package org.cocos2dx.lua.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.pridarel.thirdparty.weixin.WXShareHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

//微信回调，把分享结果交给WXShareHelper
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXShareHelper.api.handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		WXShareHelper.callBack(resp.errCode);
	}
}
