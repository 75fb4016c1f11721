/*
 * Checks each public call of MainActivity under Robolectric and supplies the static helpers that
 * GameScriptsExample imports. Work posted to the main looper runs only when idle() drains it.
 * Tests therefore call idle() after anything that shows a dialog or toast before reading
 * ShadowAlertDialog or ShadowToast. The Weibo tests chain a call, allow() on the stub's sign-in
 * dialog and send() on the publish screen, since the publish screen exists only once Allow starts
 * it.
 */
package com.dravoro.guillotines;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Toast;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit makes a new instance for every test method, so each test works on its own freshly
	 * launched activity.
	 */
	MainActivity game = launch();

	@After
	public void restoreLocale() {
		// The default locale is shared by the whole JVM; resetting it keeps a Chinese locale from
		// leaking into later tests.
		Locale.setDefault(Locale.US);
	}

	@Test
	public void launcherStartsMainActivityAsMe() {
		assertSame(game, MainActivity.me);
	}

	@Test
	public void galleryRefreshRescansStorageAndToasts() {
		game.GalleryRefresh();
		idle();
		Intent scan = shadowOf(game).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_MOUNTED, scan.getAction());
		assertEquals("file://" + Environment.getExternalStorageDirectory(), scan.getDataString());
		assertEquals("Wallpaper was saved successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showExplorerAndCode3OpenTheBrowser() {
		game.ShowExplorer();
		game.handler.sendEmptyMessage(3);
		idle();
		// ShowExplorer and code 3 each start the same browse intent, and the two are read back in
		// order.
		for (int i = 0; i < 2; i++) {
			Intent browse = shadowOf(game).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, browse.getAction());
			assertEquals("http://www.google.com", browse.getDataString());
		}
	}

	@Test
	public void code1ToastsFailureAndOtherCodesDoNothing() {
		game.handler.sendEmptyMessage(1);
		game.handler.sendEmptyMessage(2);
		game.handler.sendEmptyMessage(42);
		idle();
		// A count of exactly one shows that codes 2 and 42 added no toast of their own.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("Wallpaper save failed", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(game).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void showToastAndShowTitleAndMessageDialog() {
		game.showToast(game, "Level complete", Toast.LENGTH_LONG);
		assertEquals("Level complete", ShadowToast.getTextOfLatestToast());
		game.showTitleAndMessageDialog(game, "Guillotines", "New record!");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Guillotines", shadowOf(dialog).getTitle());
		assertEquals("New record!", shadowOf(dialog).getMessage());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
	}

	@Test
	public void currentLanguageIsChinesseUnderChineseLocales() {
		assertEquals("English", game.GetCurrentLanguage());
		Locale.setDefault(Locale.TRADITIONAL_CHINESE);
		assertEquals("Chinesse", game.GetCurrentLanguage());
	}

	@Test
	public void closeApplicationAsksWithItsTextsAndNoGoesOn() {
		game.CloseApplication("Quit", "Leave the game?", "Yes", "No");
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit", shadowOf(dialog).getTitle());
		assertEquals("Leave the game?", shadowOf(dialog).getMessage());
		assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
	}

	@Test
	public void authorizeAndPublishWeiboPublishesTheText() throws Exception {
		// Presetting Published shows that AuthorizeAndPublishWeibo resets the status to
		// NotExecuted before Send.
		PublishToWeiboActivity.Status = "Published";
		game.AuthorizeAndPublishWeibo("I beat level 3!");
		assertEquals("NotExecuted", game.GetStatus());
		PublishToWeiboActivity screen = allow(game);
		assertEquals("I beat level 3!", field(screen).getText().toString());
		send(screen);
		assertTrue(screen.isFinishing());
		assertEquals("Published", game.GetStatus());
		assertEquals("Message Published Successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sendingAnEmptiedFieldIsRefused() throws Exception {
		game.AuthorizeAndPublishWeibo("I beat level 3!");
		PublishToWeiboActivity screen = allow(game);
		// The stub's publish throws on an empty status, so the catch path sets NotPublished and
		// sends code 7.
		field(screen).setText("");
		send(screen);
		assertEquals("NotPublished", game.GetStatus());
		assertEquals("Message Published NOT Successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyTextOnlySignsIn() {
		game.AuthorizeAndPublishWeibo("");
		// With empty text, Allow starts no activity, so no publish screen is built.
		assertNull(allow(game));
	}

	@Test
	public void authorizeWeiboCancelToastsAndAllowReusesTheEarlierText() {
		game.AuthorizeWeibo();
		idle();
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Auth cancel", ShadowToast.getTextOfLatestToast());
		game.AuthorizeAndPublishWeibo("Hello");
		idle();
		// Dismissing without pressing a button leaves neither listener called, yet the next Allow
		// still opens the screen with "Hello".
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		game.AuthorizeWeibo();
		assertEquals("Hello", field(allow(game)).getText().toString());
	}

	/** Launches MainActivity as Android does, from the manifest's launcher intent. */
	static MainActivity launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dravoro.guillotines");
		// setup() drives create, start, resume and visible, as a real launch does, so
		// MainActivity.me is set.
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	/** Presses Allow on the sign-in dialog and opens the publish screen it starts, if any. */
	static PublishToWeiboActivity allow(MainActivity game) {
		idle();
		// The latest dialog is the stub's sign-in, so this presses Allow. A null next intent means
		// Allow started no publish screen.
		press(AlertDialog.BUTTON_POSITIVE);
		Intent intent = shadowOf(game).getNextStartedActivity();
		return intent == null ? null : Robolectric.buildActivity(PublishToWeiboActivity.class, intent).setup().get();
	}

	/** Presses Send and waits for the publishing thread's toast. */
	static void send(PublishToWeiboActivity screen) throws InterruptedException {
		int toasts = ShadowToast.shownToastCount();
		screen.findViewById(R.id.btnSend).performClick();
		// Polls up to 500 times at 10 ms, about five seconds, idling the main looper each time.
		// This lets the handler message from the publishing thread arrive and show its toast. The
		// loop stops as soon as the count rises; if no toast comes, it returns quietly after the
		// limit.
		for (int i = 0; i < 500 && ShadowToast.shownToastCount() == toasts; i++) {
			Thread.sleep(10);
			idle();
		}
	}

	static EditText field(PublishToWeiboActivity screen) {
		return screen.findViewById(R.id.etEdit);
	}

	static void press(int button) {
		// Needs a dialog to have been shown, since getLatestAlertDialog gives null when there is
		// none.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	static void idle() {
		// Runs every task already due on the main looper, including handler messages and dialog or
		// toast work.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
