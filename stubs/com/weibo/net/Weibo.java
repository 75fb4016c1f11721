// Stand-in for the Weibo SDK and its sign-in and publishing service, which no registry serves
// and no test can reach: sign-in is a dialog on the device, and publishing logs the status.
package com.weibo.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public class Weibo {
	private static final Weibo instance = new Weibo();
	private AccessToken accessToken;

	public static Weibo getInstance() {
		return instance;
	}

	public void setupConsumerConfig(String consumerKey, String consumerSecret) {
		// No server checks the app's key and secret here.
	}

	public void setRedirectUrl(String redirectUrl) {
		// No sign-in page redirects here.
	}

	public void setAccessToken(AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	/** Asks the player to authorize the app; Allow hands a new token to the listener. */
	public void authorize(Activity activity, final WeiboDialogListener listener) {
		new AlertDialog.Builder(activity)
			.setTitle("Weibo")
			.setMessage("Allow this app to publish to your Weibo?")
			.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dlg, int whichButton) {
					Bundle values = new Bundle();
					// Unlike the real SDK, which gets its token from Weibo's server after web
					// sign-in, this stub makes up a random token and a fixed expiry.
					values.putString("access_token", UUID.randomUUID().toString());
					values.putString("expires_in", "86400");
					listener.onComplete(values);
				}
			})
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dlg, int whichButton) {
					listener.onCancel();
				}
			})
			.show();
	}

	/** Publishes a status for the signed-in player. */
	public void publish(String status) throws WeiboException {
		if (accessToken == null || accessToken.token == null)
			throw new WeiboException("Not authorized");
		if (status.length() == 0)
			throw new WeiboException("Empty status");
		Log.i("Weibo", "Published: " + status);
	}
}
