/*
 * Sends a WeChat share built from a JSON request and reports the outcome to a Lua function.
 * doShareToWX stores the callback id and the WeChat API handle in static fields. It then either
 * answers at once with a send failure or waits for WeChat, whose reply reaches callBack through
 * WXEntryActivity. Both paths read the one callBackFunc, so a later share replaces the id an
 * earlier reply would answer.
 */
package com.pridarel.thirdparty.weixin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

//微信分享，结果以{"code":errCode}回调给Lua
public class WXShareHelper {
	public static IWXAPI api;
	/**
	 * Stays -1 until a request has been parsed as far as its callback key.
	 */
	private static int callBackFunc = -1;

	public static void doShareToWX(String jsonText){
		try {
			JSONObject json = new JSONObject(jsonText);
			String appId = json.getString("appid");
			callBackFunc = json.getInt("callback");
			api = WXAPIFactory.createWXAPI(Cocos2dxActivity.getContext(), appId);
			api.registerApp(appId);
			
			WXMediaMessage msg;
			// Any sharetype other than shareImage is sent as a web page link.
			if(json.getString("sharetype").equals("shareImage")){
				WXImageObject imgObj = new WXImageObject();
				imgObj.setImagePath(json.getString("img"));
				msg = new WXMediaMessage(imgObj);
			}else{
				msg = new WXMediaMessage(new WXWebpageObject(json.getString("url")));
				msg.title = json.getString("title");
				msg.description = json.getString("desctiption");
				Bitmap bmp = BitmapFactory.decodeFile(json.getString("img"));
				// A missing or unreadable image file leaves the link without a thumbnail.
				if(bmp != null){
					msg.setThumbImage(Bitmap.createScaledBitmap(bmp, 100, 100, true));
				}
			}
			
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			//0分享会话，1分享朋友圈
			req.scene = json.getInt("wxscene");
			if(!api.sendReq(req)){
				callBack(BaseResp.ErrCode.ERR_SENT_FAILED);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void callBack(int errCode){
		try {
			final JSONObject obj = new JSONObject();
			obj.put("code", errCode);
			((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callBackFunc, obj.toString());
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
