// Stand-in for the Weibo SDK's sign-in dialog error (the SDK is not served by any registry).
package com.weibo.net;

public class DialogError extends Exception {
	public DialogError(String message) {
		super(message);
	}
}
