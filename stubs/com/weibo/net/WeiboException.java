// Stand-in for the Weibo SDK's request error (the SDK is not served by any registry).
package com.weibo.net;

public class WeiboException extends Exception {
	public WeiboException(String message) {
		super(message);
	}
}
