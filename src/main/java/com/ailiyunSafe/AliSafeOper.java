/*
 * Signs strings for the Aliyun security service: init starts the security component and builds the
 * signer from the activity, and only then can sign key each input with SIGN_KEY; a failure is
 * logged with its error code and returned as an empty string.
 */
package com.ailiyunSafe;

import android.util.Log;

import com.alibaba.wireless.security.jaq.JAQException;
import com.alibaba.wireless.security.jaq.SecurityInit;
import com.alibaba.wireless.security.jaq.SecuritySignature;

import org.cocos2dx.lua.AppActivity;

//阿里云安全签名
public class AliSafeOper {
	private static String TAG = "AliSafeOper";
	//签名密钥
	public static final String SIGN_KEY = "YOUR_ALIYUN_SIGN_KEY";
	private SecuritySignature securitySignature;

	public void init(AppActivity appActivity){
		SecurityInit.Initialize(appActivity);
		securitySignature = new SecuritySignature(appActivity);
	}

	//签名失败时返回""
	public String sign(String input){
		try {
			return securitySignature.sign(input, SIGN_KEY);
		} catch (JAQException e) {
			Log.e(TAG, "sign error: " + e.getErrorCode());
			return "";
		}
	}
}
