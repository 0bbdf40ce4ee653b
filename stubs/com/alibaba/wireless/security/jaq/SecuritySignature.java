// Replacement for the Aliyun security component: signs with HMAC-SHA1 and answers lowercase hex.
package com.alibaba.wireless.security.jaq;

import android.content.Context;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SecuritySignature {
	public static final int ERROR_EMPTY_INPUT = 1;
	public static final int ERROR_SIGN_FAILED = 2;

	public SecuritySignature(Context context) {
	}

	public String sign(String input, String key) throws JAQException {
		if (input.isEmpty()) {
			throw new JAQException(ERROR_EMPTY_INPUT);
		}
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
			StringBuilder hex = new StringBuilder();
			for (byte b : mac.doFinal(input.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new JAQException(ERROR_SIGN_FAILED);
		}
	}
}
