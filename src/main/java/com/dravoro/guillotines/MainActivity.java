/*
 * Hosts the Unity player and gives the game methods for Android features: a gallery rescan with a
 * toast, opening a web page, a close-app prompt, the device language, and Weibo sign-in and
 * posting. Most entry points only store their arguments in fields and post a numbered message to
 * handler. Its handleMessage then does the UI work on the thread that built the activity. The
 * Weibo path runs from AuthorizeAndPublishWeibo to message 4 and CallAuthorize, then to
 * AuthDialogListener.onComplete, which saves the token. From there it goes to message 5 and
 * CallPublish, which opens PublishToWeiboActivity, whose static Status is what GetStatus reports.
 */
package com.dravoro.guillotines;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.unity3d.player.UnityPlayerActivity;
import com.weibo.net.AccessToken;
import com.weibo.net.DialogError;
import com.weibo.net.Weibo;
import com.weibo.net.WeiboDialogListener;
import com.weibo.net.WeiboException;

import java.util.Locale;

public class MainActivity extends UnityPlayerActivity {
	
	Uri uri = Uri.parse("http://www.google.com");
	/**
	 * Static reference set in onCreate and used by the handler's toasts and by GalleryRefresh; it
	 * is null until the first onCreate runs.
	 */
	static MainActivity me;
	
	@Override
	public void onCreate (Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState); 
		me = this;
	}
	
	public void GalleryRefresh() {

		// Ask the media scanner to rescan external storage so saved images show up in the gallery
		me.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
				Uri.parse("file://" + Environment.getExternalStorageDirectory())));
		// Posts message 0 so the success toast is shown from the handler rather than from the
		// caller's thread.
		ToastMessage();
	}
	
	public void ShowExplorer() {
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	public void ToastMessage() {
		handler.sendEmptyMessage(0);	
	}
	
	public void showToast(Context context, String str,int time){
	     Toast toast = Toast.makeText(context,str,time);
	     toast.show();
	}
	
	public void showTitleAndMessageDialog(Context context,String title, String message)
	{
	    AlertDialog.Builder alert = new AlertDialog.Builder(context);
	    alert.setTitle( title );
	    alert.setMessage(message);
	    alert.setPositiveButton("OK",null);
	    alert.show();            	 
	}
	
	  /**
	   * Shared between AuthorizeAndPublishWeibo, which sets it, and AuthDialogListener.onComplete,
	   * which starts publishing only when it is non-empty.
	   */
	  public static String MessageToPublish = "";
	  
	  public void AuthorizeAndPublishWeibo (String messageToPublish) {
		  // Status is reset before authorizing, so GetStatus reads NotExecuted until the publish
		  // activity changes it.
		  PublishToWeiboActivity.Status = "NotExecuted";
		  MessageToPublish = messageToPublish;

		  handler.sendEmptyMessage(4);
	  }
	  
	  public void AuthorizeWeibo () {
		  // MessageToPublish is left as it is, so a non-empty text from an earlier
		  // AuthorizeAndPublishWeibo call still leads to a publish once sign-in completes.
		  handler.sendEmptyMessage(4);
	  }
	  
	  public String GetStatus() {
		  return PublishToWeiboActivity.Status;
	  }
	  
	  public String GetCurrentLanguage()
	  {
		  String language = "English";
		  Locale locale = Locale.getDefault();
		  // Three-letter ISO 639-2 code: a zh_CN or zh_TW locale gives zho and returns Chinesse,
		  // while en_US gives eng and, like every other language, returns English.
		  String iso3Language = locale.getISO3Language();
		  if(iso3Language.equals("zho"))
			  language = "Chinesse";
		  
		  return language;
	  }

	  // Close application dialog texts
	  private String titleCloseApp;	  
	  private String messageCloseApp;
	  private String yesApp;
	  private String noApp;
	  
	  /**
	   * The texts are kept in fields because the dialog is built later, when message 8 is handled;
	   * a second call before then replaces them.
	   */
	  public void CloseApplication(String title, String message, String yes, String no) {
		  titleCloseApp = title;
		  messageCloseApp = message;
		  yesApp = yes;
		  noApp = no;
		  
		  handler.sendEmptyMessage(8);
	  }
	  
	  private void CloseApplicationDialog() {
		    new AlertDialog.Builder(this)
		    .setTitle(titleCloseApp)
		    .setMessage(messageCloseApp)
		    .setPositiveButton(yesApp,  new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dlg, int whichButton) {
					// Yes ends the whole process, not just this activity; the No listener is
					// empty, so that button only dismisses the dialog.
					System.exit(0);
				}
			})
		    .setNegativeButton(noApp, new DialogInterface.OnClickListener() {
		          public void onClick(DialogInterface dlg, int whichButton) { }
		        })
			.show();
	  
	  }

	  /**
	   * Built with the no-argument constructor while the activity is created, so messages run on
	   * that thread's looper; each what code picks one UI action and any other code is ignored.
	   */
	  public Handler handler = new Handler() {
	        public void handleMessage(Message msg) {
	            switch (msg.what) {
	            case 0:
	            	Toast.makeText(me, "Wallpaper was saved successfully", Toast.LENGTH_SHORT).show();
	            	break;
	            case 1:
	            	Toast.makeText(me, "Wallpaper save failed", Toast.LENGTH_SHORT).show();
	            	break;
	            case 3:
	            	startActivity(new Intent(Intent.ACTION_VIEW, uri));
	                break;
	            case 4:
	                  //Weibo Authorize
	                  CallAuthorize();
	                  break;
	            case 5:
	            	  CallPublish();
	            	  break;
	            case 6:
	            	Toast.makeText(me, "Message Published Successfully", Toast.LENGTH_SHORT).show();
	            	break;
	            case 7:
	            	Toast.makeText(me, "Message Published NOT Successfully", Toast.LENGTH_SHORT).show();
	            	break;
	            case 8:
	            	CloseApplicationDialog();
	            	break;
	            default:
	                break;
	            }
	        }      
	    };
	    
	    // Weibo constants
	    private static final String CONSUMER_KEY = "YOUR_WEIBO_APP_KEY";
	    private static final String CONSUMER_SECRET = "YOUR_WEIBO_APP_SECRET";
	    
	    // Configuration from sina appkey	    
	    private void CallAuthorize() {
	            Weibo weibo = Weibo.getInstance();
	            weibo.setupConsumerConfig(CONSUMER_KEY, CONSUMER_SECRET);
	            //CallBackURL in my SINA application
	            weibo.setRedirectUrl("http://apps.weibo.com/theguillotines");
	            // Shows the sign-in dialog; the outcome arrives through one of the four
	            // AuthDialogListener callbacks.
	            weibo.authorize(this, new AuthDialogListener());
	    }
	    
		class AuthDialogListener implements WeiboDialogListener {
		       @Override
		        public void onComplete(Bundle values) {
		            String token = values.getString("access_token");
		            String expires_in = values.getString("expires_in");
		            // The token is paired with the consumer secret and given its expiry string,
		            // then stored on the Weibo singleton so later getInstance calls see it.
		            AccessToken accessToken = new AccessToken(token, CONSUMER_SECRET);
		            accessToken.setExpiresIn(expires_in);
		            Weibo.getInstance().setAccessToken(accessToken);
		            // Publishing goes through message 5 so CallPublish runs on the handler's
		            // thread; an empty MessageToPublish means sign-in only.
		            if(MessageToPublish.length() > 0) 
		            	handler.sendEmptyMessage(5);
		        }
		       @Override
		        public void onError(DialogError e) {
		            // Errors and cancellations only show a toast and leave Status untouched, so
		            // after AuthorizeAndPublishWeibo GetStatus keeps returning NotExecuted.
		            Toast.makeText(getApplicationContext(),                    "Auth error : " + e.getMessage(), Toast.LENGTH_LONG).show();
		        }
		      @Override
		        public void onCancel() {
		            Toast.makeText(getApplicationContext(), "Auth cancel",                    Toast.LENGTH_LONG).show();
		        }
		       @Override
		        public void onWeiboException(WeiboException e) {
		            Toast.makeText(getApplicationContext(),                    "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
		        }
		 }
		   
	    private void CallPublish() {
	    	Intent intent = new Intent();
	        intent.setClass(MainActivity.this, PublishToWeiboActivity.class);
	        startActivity(intent);
	    }
	    
}
