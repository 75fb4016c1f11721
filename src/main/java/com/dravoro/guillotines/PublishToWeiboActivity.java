/*
 * Shows MainActivity.MessageToPublish in an editable field and, when Send is pressed, publishes
 * whatever the field then holds through the Weibo singleton on a new thread. The outcome is
 * recorded in the static Status and signalled to MainActivity.me's handler.
 */
package com.dravoro.guillotines;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.weibo.net.Weibo;
import com.weibo.net.WeiboException;

public class PublishToWeiboActivity extends Activity {

	// "NotExecuted", "Published" or "NotPublished"; MainActivity.GetStatus hands it to the game.
	public static String Status = "NotExecuted";

	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_mblog_view);

		final EditText etEdit = findViewById(R.id.etEdit);
		etEdit.setText(MainActivity.MessageToPublish);
		Button btnSend = findViewById(R.id.btnSend);
		btnSend.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final String text = etEdit.getText().toString();
				// Publishing runs off the main thread and posts its result to MainActivity's
				// handler: 6 when published, 7 when refused.
				new Thread(new Runnable() {
					public void run() {
						try {
							Weibo.getInstance().publish(text);
							Status = "Published";
							MainActivity.me.handler.sendEmptyMessage(6);
						} catch (WeiboException e) {
							Status = "NotPublished";
							MainActivity.me.handler.sendEmptyMessage(7);
						}
					}
				}).start();
				// The screen closes at once without waiting for the thread, so the player learns
				// the result only later, through Status and the handler message.
				finish();
			}
		});
	}
}
