// Replacement for the Aliyun security component.
package com.alibaba.wireless.security.jaq;

public class JAQException extends Exception {
	private final int errorCode;

	public JAQException(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
