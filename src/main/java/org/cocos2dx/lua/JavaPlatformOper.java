/*
 * Declares an empty public class with no fields or methods.
 */
package org.cocos2dx.lua;

import android.util.Log;

import com.ailiyunSafe.AliSafeOper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.pridarel.thirdparty.weixin.WXShareHelper;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class JavaPlatformOper {
	private static String TAG = "JavaPlatformOper";
	/**
	 * Set only by init; it stays null until then.
	 */
	static AppActivity mActivity = null;

	/**
	 * -1 means no Lua handler has been stored; callLoginBack acts only on positive handles.
	 */
	private static int callInitBackFunc = -1;	
	private static int callLoginBackFunc = -1;
	static int callLogoutBackFunc = -1;
	static int callPayBackFunc = -1;	
	private static int callShareBackFunc = -1;
	private static IWXAPI api;
	/**
	 * Default share app id, used whenever a share call passes an empty id.
	 */
	public static String shareAppId = "YOUR_WECHAT_APP_ID";	
	
	//阿里云安全签名
	private static AliSafeOper aliSafeOper = new AliSafeOper();
	
	/**
	 * 初始化实例
	 * @param appActivity：游戏主界面实例
	 */
	public static void init(AppActivity appActivity){	
		aliSafeOper.init(appActivity);	
		
		mActivity = appActivity;
	}
		
	/**
	 * 退出
	 */
	public static void quit(int callBackFun) {			
		// finish then System.exit(0) on the UI thread ends the whole process, so nothing is ever
		// returned to Lua.
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				mActivity.finish();
				System.exit(0);				
			}
		});
	}
	
	public static void login(int callBackFun)
	{
		// Stored before the SDK call so callLoginBack can find the handle when the result arrives.
		callLoginBackFunc = callBackFun;
		Log.d(TAG, "call login");
		mActivity.runOnGLThread(new Runnable() {
			
			@Override
			public void run() {
				// mActivity is passed both as the activity and as the second argument, so
				// AppActivity must also be of the type miLogin expects there.
				MiCommplatform.getInstance().miLogin(mActivity, mActivity);				
			}
		});
		
		
	}
	
	/**
	 * Sends Lua JSON such as {"code":c,"sessionId":s,"uid":"123","nickName":n}. When info is null,
	 * only code is sent. Does nothing unless login stored a positive handle.
	 */
	public static void callLoginBack(int iErrorCode, MiAccountInfo info){		
		if (callLoginBackFunc > 0){
			Log.e("LuaLog", "JavaPlatformOpercallLoginBack");
			final JSONObject obj = new JSONObject();
			try {
				obj.put("code", iErrorCode);
				
				if(info!=null){
					obj.put("sessionId", info.getSessionId());
					// Appending "" makes the uid a JSON string, e.g. 123 becomes "123".
					obj.put("uid", info.getUid() + "");
					obj.put("nickName", info.getNikename());
					Log.i("message", "login info received, uid: " + info.getUid());
				}
				
				
				// Bridge calls into Lua are posted to the GL thread, where the Lua state runs.
				mActivity.runOnGLThread(new Runnable() {
					
					@Override
					public void run() {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callLoginBackFunc, obj.toString());
						
					}
				});
				
				
			}catch (JSONException e) {
				// If the JSON cannot be built, the Lua callback is never called.
				e.printStackTrace();
			}
		}
		
		
	}
	
	/**
	 * Runs the SDK's miAppExit flow and reports its exit code to Lua as {"code":n}.
	 */
	public static void logout(int callBackFun){
		callLogoutBackFunc = callBackFun;
		Log.d(TAG, "call logout");
		mActivity.runOnGLThread(new Runnable() {
			
			@Override
			public void run() {
				MiCommplatform.getInstance().miAppExit(mActivity, new OnExitListner() {							
							@Override
							public void onExit(int code) {
									Log.e("errorCode===",code+"");
									Log.e("LuaLog", "JavaPlatformOpercalllogoutBack");
									try {
										final JSONObject obj = new JSONObject();
										obj.put("code", code);
										
										
										mActivity.runOnGLThread(new Runnable() {
											
											@Override
											public void run() {
												Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callLogoutBackFunc, obj.toString());
												
											}
										});
										
										
									}catch (JSONException e) {
										e.printStackTrace();
									}
							}
						});
			}
		});
	}

	/**
	 * orderId must not be null, because equals is called on it. An empty id is replaced by a
	 * random UUID.
	 */
	public static void pay(String produceId, String orderId, int callBackFun){
		
		callPayBackFunc = callBackFun;
		if(orderId.equals("")){
			orderId = UUID.randomUUID().toString();
		}
		MiBuyInfo miBuyInfo = new MiBuyInfo();
		//设置订单跟踪号
		miBuyInfo.setCpOrderId(orderId);
		//用户信息字段同样传入订单号
		miBuyInfo.setCpUserInfo(orderId);		
		miBuyInfo.setProductCode(produceId);
		miBuyInfo.setCount(1);
		Log.i("message", "---------order id-------------");
		Log.i("message", orderId);
		
		// Unlike login, the payment starts on the caller's thread. Only the result is moved to the
		// GL thread.
		MiCommplatform.getInstance().miUniPay(mActivity, miBuyInfo, new OnPayProcessListener() {
			
			@Override
			public void finishPayProcess(int code) {
				Log.e("LuaLog", "finishPayProcess");
				Log.i("message", String.valueOf(code));
				try {
					final JSONObject obj = new JSONObject();
					obj.put("code", code);					
					
					mActivity.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callPayBackFunc, obj.toString());							
						}
					});
					
					
				}catch (JSONException e) {
					
					e.printStackTrace();
				}				
			}
		});
			
	}
	
	
	/**
	 * Passes an empty app id, so shareImageEx falls back to the class default.
	 */
	public static void shareImage(final int scene,final String img, int callBackFun)
	{
		Log.e("LuaLog", "JavaPlatformOpershareImage");
		shareImageEx(scene, img, callBackFun, "");
	}
	
	/**
	 * 分享图片
	 * @param scene：0分享会话，1分享朋友圈
	 */
	public static void shareImageEx(final int scene,final String img, int callBackFun,final String shareAppId) 
	{
		Log.e("LuaLog", "JavaPlatformOpershareImage");
		mActivity.runOnGLThread(new Runnable() {
			
			@Override
			public void run() {
				final JSONObject json = new JSONObject();
				
				try {
					
					// The parameter shadows the static field. When it is empty, the class-level
					// shareAppId is used instead.
					String shareAppIdTemp = shareAppId;
					if(shareAppIdTemp.equals("")){
						shareAppIdTemp = JavaPlatformOper.shareAppId;
					}
					json.put("appid", shareAppIdTemp);
					json.put("wxscene", scene);
					json.put("img", img);
					// The Lua handle travels inside the JSON under "callback"; this class does not
					// store it.
					json.put("callback", callBackFun);
					json.put("sharetype", "shareImage");									
				} catch (JSONException e) {
					// After a JSON error, the partly filled object is still passed to doShareToWX
					// below.
					e.printStackTrace();
				}
				
				WXShareHelper.doShareToWX(json.toString());
				
			}
		});
		
		
	}
	
	public static void shareUrl(final int scene,final String title, final String desctiption, final String img, final String url, int callBackFun)
	{
		Log.e("LuaLog", "JavaPlatformOpershareUrl");
		
		// Same fallback as shareImage: an empty id selects the class default.
		shareUrlEx(scene, title, desctiption, img, url, callBackFun, "");
	}
	 
	/**
	 * 分享网址
	 * @param scene：0分享会话，1分享朋友圈
	 */
	public static void shareUrlEx(final int scene,final String title, final String desctiption, final String img, final String url, int callBackFun,final String shareAppId) 
	{
		Log.e("LuaLog", "JavaPlatformOpershareUrl");		
		
		mActivity.runOnGLThread(new Runnable() {
			
			@Override
			public void run() {
				final JSONObject json=new JSONObject();
				try {
					String shareAppIdTemp = shareAppId;
					if(shareAppIdTemp.equals("")){
						shareAppIdTemp = JavaPlatformOper.shareAppId;
					}
					json.put("appid", shareAppIdTemp);
					json.put("wxscene", scene);
					json.put("title", title);
					json.put("desctiption", desctiption);
					json.put("img", img);
					json.put("url",url);
					json.put("callback",callBackFun);
					json.put("sharetype", "shareUrl");					
					
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				WXShareHelper.doShareToWX(json.toString());
			}
		});
		
		
	}
	
	/**
	 * Signing runs synchronously on the caller's thread. Only the delivery of the signed string to
	 * Lua is posted to the GL thread.
	 */
	public static void aliSafeSign(int callLua, String inputCode){
		Log.i("message", "aliSafeSign in....");
		final String signCode = aliSafeOper.sign(inputCode);
	
		mActivity.runOnGLThread(new Runnable() {
			
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callLua, signCode);				
			}
		});
	}

	
}
