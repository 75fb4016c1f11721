// Stand-in for the Weibo SDK's sign-in listener (the SDK is not served by any registry).
package com.weibo.net;

import android.os.Bundle;

public interface WeiboDialogListener {
	void onComplete(Bundle values);

	void onError(DialogError e);

	void onCancel();

	void onWeiboException(WeiboException e);
}
