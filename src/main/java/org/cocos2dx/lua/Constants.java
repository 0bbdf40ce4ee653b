/*
 * Holds one public string constant holding an application identifier.
 */
package org.cocos2dx.lua;

public class Constants {
	
	public static final String APP_ID = "YOUR_XIAOMI_APP_ID";
}
