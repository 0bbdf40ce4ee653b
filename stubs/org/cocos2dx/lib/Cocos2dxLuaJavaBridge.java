// Stand-in for the cocos2d-x Lua bridge: plays the Lua side by logging what reaches it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static final String TAG = "Cocos2dxLuaJavaBridge";

	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.d(TAG, luaFunctionId + " " + value);
		return 0;
	}
}
