// Stand-in for the Weibo SDK's access token (the SDK is not served by any registry).
package com.weibo.net;

public class AccessToken {
	final String token;

	public AccessToken(String token, String secret) {
		this.token = token;
	}

	public void setExpiresIn(String expiresIn) {
		// The stand-in's tokens do not expire.
	}
}
