// Stand-in for the Xiaomi game SDK.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
	/**
	 * These setters drop their values, unlike the real MiBuyInfo, which keeps them.
	 */
	public void setCpOrderId(String cpOrderId) {
	}

	public void setCpUserInfo(String cpUserInfo) {
	}

	public void setProductCode(String productCode) {
	}

	public void setCount(int count) {
	}
}
