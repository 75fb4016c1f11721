/*
 * Walks one launched MainActivity through every call the game's scripts make, in a fixed order,
 * and prints what each call shows instead of asserting it. It reuses MainActivityTest's launch,
 * idle, press, allow, send and field helpers. Toasts, dialogs and started activities pile up
 * across this single test, and each print reads the latest toast, the latest dialog or the next
 * unread started intent. Reordering the steps therefore changes what is printed.
 */
package com.dravoro.guillotines;

import static com.dravoro.guillotines.MainActivityTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/**
 * The start: Android (Robolectric here) launches MainActivity, and this does what the game's
 * scripts do, pressing the buttons a player would, and prints what each job shows.
 * Run it with: mvn -B test -Dtest=GameScriptsExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptsExample {
	MainActivity game = launch();

	@Test
	public void run() throws Exception {
		print("Launch", "MainActivity.me is the launched activity: " + (MainActivity.me == game));
		game.GalleryRefresh();
		idle();
		// Takes the first broadcast recorded since launch, which MainActivityTest also expects to
		// be GalleryRefresh's media scan.
		Intent scan = shadowOf(game).getBroadcastIntents().get(0);
		print("GalleryRefresh", "broadcast " + scan.getAction() + " " + scan.getData() + ", " + toast());
		game.ShowExplorer();
		print("ShowExplorer", "started " + shadowOf(game).getNextStartedActivity());
		// ShowExplorer's intent has already been read, so each pass prints only what this code
		// starts. By MainActivityTest, 3 opens the browser and 1 toasts a save failure, while 2
		// and 42 start nothing and show nothing, so those passes print null and an unchanged toast
		// count.
		for (int code : new int[] { 3, 1, 2, 42 }) {
			game.handler.sendEmptyMessage(code);
			idle();
			print("handler code " + code, "started " + shadowOf(game).getNextStartedActivity() + ", " + toast());
		}
		game.showToast(game, "Level complete", Toast.LENGTH_LONG);
		print("showToast", toast());
		game.showTitleAndMessageDialog(game, "Guillotines", "New record!");
		print("showTitleAndMessageDialog", dialog());
		print("GetCurrentLanguage", game.GetCurrentLanguage());
		// Locale.setDefault is global to the JVM, so the next line puts back US rather than any
		// earlier default; this class has no @After to do it.
		Locale.setDefault(Locale.TRADITIONAL_CHINESE);
		print("GetCurrentLanguage under zh_TW", game.GetCurrentLanguage());
		Locale.setDefault(Locale.US);

		game.CloseApplication("Quit", "Leave the game?", "Yes", "No");
		idle();
		print("CloseApplication", dialog() + "; pressing No");
		// No dismisses the dialog and leaves the activity running.
		press(AlertDialog.BUTTON_NEGATIVE);
		print("  after No", "dialog showing: " + ShadowAlertDialog.getLatestAlertDialog().isShowing()
				+ ", game finishing: " + game.isFinishing());

		game.AuthorizeAndPublishWeibo("I beat level 3!");
		// Passing null keeps the prefilled text, so the stub publishes it and status becomes
		// Published.
		publish("AuthorizeAndPublishWeibo(\"I beat level 3!\")", null);
		game.AuthorizeAndPublishWeibo("Another try");
		// An empty field makes the stub's publish throw, so status becomes NotPublished and the
		// failure toast shows.
		publish("AuthorizeAndPublishWeibo(\"Another try\"), the field emptied", "");
		game.AuthorizeAndPublishWeibo("");
		idle();
		print("AuthorizeAndPublishWeibo(\"\")", dialog() + "; pressing Allow");
		// With empty text, Allow only signs in and starts no publish screen, so allow returns
		// null.
		print("  publish screen", allow(game) == null ? "not opened" : "opened");
		game.AuthorizeWeibo();
		idle();
		print("AuthorizeWeibo", dialog() + "; pressing Cancel");
		press(AlertDialog.BUTTON_NEGATIVE);
		print("  after Cancel", toast());
		// Cancel here closes the sign-in dialog, but the text "Hello" stays with MainActivity. The
		// following AuthorizeWeibo's publish screen then holds it, as MainActivityTest checks.
		game.AuthorizeAndPublishWeibo("Hello");
		idle();
		print("AuthorizeAndPublishWeibo(\"Hello\")", "pressing Cancel");
		press(AlertDialog.BUTTON_NEGATIVE);
		game.AuthorizeWeibo();
		publish("AuthorizeWeibo", null);
	}

	/** Presses Allow, then Send on the publish screen, with the field set to text unless null. */
	void publish(String call, String text) throws InterruptedException {
		// Read before Allow is pressed; by MainActivityTest this is NotExecuted even when an
		// earlier send left Published.
		print(call, "GetStatus: " + game.GetStatus());
		idle();
		print("  sign-in", dialog() + "; pressing Allow");
		PublishToWeiboActivity screen = allow(game);
		print("  publish screen", "holds \"" + field(screen).getText() + "\"");
		if (text != null)
			field(screen).setText(text);
		print("  pressing Send", "with \"" + field(screen).getText() + "\"");
		// Blocks until the publishing thread's toast appears or about five seconds pass.
		send(screen);
		print("  after Send", "screen finishing: " + screen.isFinishing() + ", GetStatus: " + game.GetStatus() + ", " + toast());
	}

	static String toast() {
		return "toasts shown: " + ShadowToast.shownToastCount() + ", latest: " + ShadowToast.getTextOfLatestToast();
	}

	static String dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String shown = "dialog \"" + shadowOf(dialog).getTitle() + "\": \"" + shadowOf(dialog).getMessage() + "\"";
		// Only visible buttons are listed, so the one-button OK dialog prints a single bracket.
		for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE })
			if (dialog.getButton(which).getVisibility() == View.VISIBLE)
				shown += " [" + dialog.getButton(which).getText() + "]";
		return shown;
	}

	static void print(String job, String shown) {
		System.out.println(job + ": " + shown);
	}
}
