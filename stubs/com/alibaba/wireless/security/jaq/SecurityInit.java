// Replacement for the Aliyun security component.
package com.alibaba.wireless.security.jaq;

import android.content.Context;

public class SecurityInit {
	public static int Initialize(Context context) {
		return 0;
	}
}
