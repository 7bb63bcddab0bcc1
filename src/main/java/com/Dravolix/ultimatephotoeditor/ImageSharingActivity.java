/*
 * Shows the edited bitmap taken from SharingFinal_Image and lets the user save it to storage, send
 * it through a general share chooser, send it to the com.whatsapp package, or upload it with the
 * Facebook SDK. The bitmap is read once in onCreate, and each save, share and upload path uses it.
 * Each save writes savedImagePath, and the share intents read it, so every share saves first and
 * then builds its file URI. The Facebook token and expiry are kept in this activity's private
 * preferences: they are restored in onCreate and written again after a new authorization. BugSense
 * and EasyTracker sessions are opened and closed in paired lifecycle callbacks, and the back key
 * is routed to an exit dialog.
 */
package com.Dravolix.ultimatephotoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.bugsense.trace.BugSenseHandler;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageSharingActivity extends Activity {
	
	private ImageButton facebook_btn, share_others_btn, whatsapp_btn, save_btn;
	/**
	 * Set from SharingFinal_Image.getBitmap() in onCreate and then used for every save and every
	 * JPEG upload.
	 */
	public  Bitmap final_bitmap;	
	int _screenHeight,_screenWidth;
	String savedImagePath;
	/**Facebook Configurations*/
	public static Facebook fb;//fb object cretation
	public static SharedPreferences mPrefs;//saved Facebook access token and expiry
	/**
	 * Wraps fb and is built only after the stored token is applied, so uploads run with the
	 * restored session.
	 */
	private AsyncFacebookRunner mAsyncRunner;
	String APP_ID ; //Applicataion ID

	Preferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		BugSenseHandler.initAndStartSession(ImageSharingActivity.this, "YOUR_BUGSENSE_API_KEY");
		setContentView(R.layout.imagesharing_screen);
		preferences=new Preferences(getApplicationContext());

		APP_ID = getString(R.string.APP_ID);
		// The Facebook object must exist before the stored access token and expiry can be set on
		// it below.
		fb = new Facebook(APP_ID);
		/** Finding And Binding Id's of Buuttons*/
		facebook_btn = (ImageButton)findViewById(R.id.facebook_id);
		whatsapp_btn = (ImageButton)findViewById(R.id.whatsapp_btn_id);
		share_others_btn = (ImageButton)findViewById(R.id.share_others_id);
		save_btn =(ImageButton)findViewById(R.id.save_image_id);
		ImageView img=(ImageView)findViewById(R.id.sharing_image_id);


		/**Set The Image In ImageView which is Displaying Come From SharingFinal_Image Class*/
		final_bitmap = SharingFinal_Image.getBitmap();
		img.setImageBitmap(final_bitmap);

		/**Facebook Session*/		
		mPrefs = this.getPreferences(MODE_PRIVATE);
		// Defaults of null and 0 mean no saved session, so a first launch has no token to reuse
		// and sharing goes through authorization.
		fb.setAccessToken(mPrefs.getString("access_token",null));
		fb.setAccessExpires(mPrefs.getLong("access_expires",0));

		mAsyncRunner = new AsyncFacebookRunner(fb);

		WindowManager mWinMg = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		_screenHeight = mWinMg.getDefaultDisplay().getHeight();
		_screenWidth = mWinMg.getDefaultDisplay().getWidth();
		CheckInternetConnectio _checkInternetConnection = new CheckInternetConnectio(getApplicationContext());

		// getaddEnable is called only when the connection check passes and the display is strictly
		// larger than 480 by 320 pixels, so 800x480 qualifies and 480x320 does not.
		if(_checkInternetConnection.checkInterntConnection())
		{
			if(_screenHeight>480 && _screenWidth>320){
				preferences.getaddEnable();
				}
		}
		
		save_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				flurryBtnAppCount("fb_share_btn");
				// Nothing is written here; saving happens only when the user confirms the name
				// dialog.
				imageSaveDialogBox();
			}
		});
		/**Facebook Buttons Events*/
		facebook_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				flurryBtnAppCount("fb_share_btn");
				shareFrameonfb();
			}
		});

		/**Whats App Button Events*/
		whatsapp_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// If the package is missing, the user gets a toast and a store page instead of a
				// share.
				if(!whatsappInstalledOrNot()){
					Toast.makeText(ImageSharingActivity.this, "whatsapp Application is not installed", Toast.LENGTH_LONG).show();
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp&hl=en")));
				}else{
					// Saving first makes savedImagePath point at the current bitmap before the
					// stream URI is built from it.
					saveFinalBitmapImage();
					Intent whatsApp = new Intent(Intent.ACTION_SEND); 
					whatsApp.setType("image/jpeg");
					// setPackage limits the send intent to com.whatsapp; the chooser still wraps
					// it.
					whatsApp.setPackage("com.whatsapp");
					if(whatsApp != null){
						whatsApp.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///"+ savedImagePath)); 
						startActivity(Intent.createChooser(whatsApp,"Share with"));
					}
				}
			}
		});

		/** Share others Button Events*/
		share_others_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				flurryBtnAppCount("common_share_btn");
				saveFinalBitmapImage(); //Bitmap is Saved In Storage For Sharing Purpose
				Intent share = new Intent(android.content.Intent.ACTION_SEND); 
				share.setType("image/jpeg");
				share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///"+ savedImagePath));
				flurryBtnAppCount("share_btn");
				startActivity(Intent.createChooser(share, "via")); 
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the BugSense session started in onCreate.
		BugSenseHandler.closeSession(ImageSharingActivity.this);
	}
	/** Image SaveDialog Box */
	void imageSaveDialogBox(){
		final EditText input = new EditText(this);
		// Pre-fills a generated name that the user can edit.
		input.setText(SaveToStorageUtil.generateImageName());
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Save as");
		alertbox.setView(input);
		alertbox.setPositiveButton("ok",new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface arg0, int arg1) {
				try {
					// Newline characters typed by the user are removed, then ".jpg" is added
					// unless already present, so "holiday" becomes "holiday.jpg" and "holiday.jpg"
					// stays as it is.
					String toSavePath = input.getText().toString().replaceAll("\n*", "");
					if (toSavePath.endsWith(".jpg")) {
						savedImagePath = SaveToStorageUtil.save(final_bitmap, toSavePath, ImageSharingActivity.this);
					} else {
						savedImagePath = SaveToStorageUtil.save(final_bitmap, toSavePath + ".jpg", ImageSharingActivity.this);
					}
					ImageScannerAdapter im=new ImageScannerAdapter(ImageSharingActivity.this);
					im.scanImage(savedImagePath);
					Toast.makeText(ImageSharingActivity.this, "Image saved on .." + savedImagePath,Toast.LENGTH_LONG).show();

				} catch (Exception e) {
					Toast.makeText(ImageSharingActivity.this, "Image not saved", Toast.LENGTH_LONG).show();
				}

			}

		});
		alertbox.show();
	}
	/**Save Bitmap Image In Storage*/
	private void saveFinalBitmapImage() {
		// Always saves under the fixed name "bit" and, unlike the dialog, adds no extension here;
		// the new path replaces savedImagePath.
		savedImagePath = SaveToStorageUtil.save(final_bitmap, "bit", ImageSharingActivity.this);
		ImageScannerAdapter im=new ImageScannerAdapter(ImageSharingActivity.this);
		im.scanImage(savedImagePath);
	}

	/**For Exit*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Shows the exit dialog and consumes the key, so the activity stays open behind it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitDialogBox();
			return true;
		}
		// Keys other than back keep their default handling.
		return super.onKeyDown(keyCode, event);
	}

	private boolean whatsappInstalledOrNot() {
		boolean app_installed = false;
		try {
			// getApplicationInfo throws NameNotFoundException when the package is absent, which is
			// the only case that returns false.
			getPackageManager().getApplicationInfo("com.whatsapp", 0);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;            
		}
		return app_installed ;
	}


	/**Facebook Sharing*/

	void shareFrameonfb(){
		// Without a valid session, the method first authorizes with no extra permissions and
		// uploads only inside onComplete; with a valid session, it builds the same upload
		// directly.
		if(!fb.isSessionValid()){
			fb.authorize(ImageSharingActivity.this, new String[] {},new Facebook.DialogListener() {
				@Override
				public void onComplete(Bundle values) {
					// The same keys onCreate reads, so the next launch can reuse this token.
					SharedPreferences.Editor editor = mPrefs.edit();
					editor.putString("access_token", fb.getAccessToken());
					editor.putLong("access_expires", fb.getAccessExpires());
					editor.commit();

					Bundle params = new Bundle();
					try {

						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						// Compresses to JPEG at quality 100 in memory; the bytes go under
						// "picture", and the "method" parameter names the call because the graph
						// path passed to request is null.
						final_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
						byte[] byteArray = stream.toByteArray();

						params.putString("access_token",fb.getAccessToken());
						params.putString("method", "photos.upload");
						params.putByteArray("picture", byteArray);

					} catch (Exception e) {
						e.printStackTrace();
						Log.i("myerror","Eror"+e.getMessage());
					}

					// Asynchronous; the result arrives in SampleUploadListener.onComplete off the
					// UI thread.
					mAsyncRunner.request(null, params, "POST",new SampleUploadListener(), null);

				}
				@Override
				public void onFacebookError(FacebookError arg0) {}
				@Override
				public void onError(DialogError arg0) {}
				@Override
				public void onCancel() {}


			});
		}
		else {
			// A still-valid session skips the authorization dialog.
			Bundle params = new Bundle();
			try {

				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				final_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
				byte[] byteArray = stream.toByteArray();

				params.putString("access_token",fb.getAccessToken());
				params.putString("method", "photos.upload");
				params.putByteArray("picture", byteArray);

			} catch (Exception e) {
				e.printStackTrace();
				Log.i("myerror","Eror"+e.getMessage());
			}

			mAsyncRunner.request(null, params, "POST",new SampleUploadListener(), null);
		}
	}

	/**
	 * Parses the upload response and reads its "src" field; it logs failures and does not rethrow
	 * them.
	 */
	public class SampleUploadListener extends BaseRequestListener {

		@Override
		public void onComplete(final String response, final Object state) {
			JSONObject jsonObject;
			try {
				// process the response here: (executed in background thread)

				Log.d("Facebook-Example", "Response: " + response.toString());
				jsonObject = Util.parseJson(response);
				// getString throws JSONException if "src" is absent, which lands in the first
				// catch below.
				final String src = jsonObject.getString("src");
				Log.i("myerror",src);
				ImageSharingActivity.this.runOnUiThread(new Runnable() {

					public void run() {
					}
				});
			}
			catch (JSONException e) {
				Log.w("Facebook-Example", "JSON Error in response");
			}
			catch (FacebookError e) {
				Log.w("Facebook-Example", "Facebook Error: " + e.getMessage());
			}

		}
	}


	@Override
	protected void onStart() {
		// Paired with activityStop in onStop so the tracker sees matching start and stop calls.
		EasyTracker.getInstance(this).activityStart(this);
		super.onStart();
	}
	@Override
	protected void onStop() {
		EasyTracker.getInstance(this).activityStop(this);
		super.onStop();
	}

	public void flurryBtnAppCount(String button_name) {
	}
	/**For Exit Dialog Box**/
	public void exitDialogBox() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				this);
		alertDialogBuilder.setTitle("Do you want to exit");
		// Not cancelable, so only Yes or No can close the dialog.
		alertDialogBuilder
		.setMessage("Click yes to exit!")
		.setCancelable(false)
		.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int id) {
				Intent i=new Intent(ImageSharingActivity.this,MainMenuActivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing
				// MainMenuActivity; the "activity"="end" extra is passed to it, and finish() then
				// closes this screen.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);				
				i.putExtra("activity", "end");
				startActivity(i);
				finish();
			}
		})
		.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int id) {
				// No only dismisses the dialog and leaves the activity open.
				dialog.cancel();
			}
		});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

}
