/*
 * Runs the app's main menu screen. onCreate loads a banner ad, prepares an interstitial that shows
 * itself as soon as it loads, restores a saved Facebook token and wires the menu buttons to this
 * class's onClick. When ads are still enabled and the device is online, it also binds the Play
 * billing service. The billing connection callback queries owned items and turns ads off through
 * Preferences when the remove-ads item is found, so the ad flag read by onCreate, onResume and
 * onKeyDown can change after startup. Purchases go through removeAdDialogBox and startPurchage,
 * which need mService to be bound first.
 */
package com.Dravolix.ultimatephotoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.bugsense.trace.BugSenseHandler;
import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusOneButton;

import java.util.ArrayList;

/**
 * Serves as the click listener for the six main menu buttons and as the Google Play services
 * callback target for mPlusClient; the three connection callbacks have empty bodies.
 */
public class MainMenuActivity extends Activity implements View.OnClickListener,
		GooglePlayServicesClient.ConnectionCallbacks,
		GooglePlayServicesClient.OnConnectionFailedListener {

	/**
	 * Page handed to the +1 button in onResume, together with PLUS_ONE_REQUEST_CODE as its request
	 * code.
	 */
	private static final String URL = "https://play.google.com/store/apps/details?id=com.Dravolix.ultimatephotoeditor";
	private static final int PLUS_ONE_REQUEST_CODE = 1;

	/**
	 * These fields are static so other code can reach the same preferences and Facebook objects;
	 * each onCreate reassigns them, so they hold the values of the most recently created instance.
	 */
	public static SharedPreferences mPref;
	public static Facebook fb;
	public static AsyncFacebookRunner mAsyncRunner;
	CheckInternetConnectio _checkInternetConnection;
	public static boolean checkProfile = false;
	ImageButton chooseImagesButton, feedbackImagesButton, shareImagesButton,
			moreappImagesButton, remove_ad_button, helpImagesButton;
	Context cont = this;
	String APP_ID;
	Dialog dialog;
	Preferences preferences;
	private PlusClient mPlusClient;
	private PlusOneButton mPlusOneSmallButton;
	/**
	 * Product id compared against owned SKUs in queryingForPurchage and passed to getBuyIntent in
	 * startPurchage; both uses must refer to the same in-app product.
	 */
	public String remove_Ad = "remove_allads";
	ImageButton fbappshare;
	/**
	 * Loaded only on demand by requestInters; the listener set in onCreate shows it when a load
	 * finishes, so each successful request shows one ad.
	 */
	private InterstitialAd inters;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// inters----------------------------------------
		inters = new InterstitialAd(this);
		inters.setAdUnitId(getString(R.string.inters_ad_id));
		// The ad is shown from the load callback rather than at the call site, because loading is
		// asynchronous and show is only meaningful once an ad has arrived.
		inters.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				inters.show();
			}
		});

		// BugSense for checking the crash---------------------------------
		BugSenseHandler.initAndStartSession(getApplicationContext(), "YOUR_BUGSENSE_API_KEY");

		// for G+------------------------------------------------------

		mPlusClient = new PlusClient.Builder(this, this, this).clearScopes()
				.build();
		mPlusOneSmallButton = (PlusOneButton) findViewById(R.id.plus_one_small_button);

		// for fb---------------------------------------------------------

		APP_ID = getString(R.string.APP_ID);
		fb = new Facebook(APP_ID);
		mAsyncRunner = new AsyncFacebookRunner(fb);

		// Restores the Facebook session saved in this activity's private preferences; a missing
		// token (null) or expiry (0) leaves the Facebook object at its defaults.
		mPref = getPreferences(MODE_PRIVATE);
		String access_token = mPref.getString("access_token", null);
		long expires = mPref.getLong("access_expires", 0);
		if (access_token != null) {
			fb.setAccessToken(access_token);
		}
		if (expires != 0) {
			fb.setAccessExpires(expires);
		}

		chooseImagesButton = (ImageButton) findViewById(R.id.centreimage_view_id);
		feedbackImagesButton = (ImageButton) findViewById(R.id.main_feedback_id);
		shareImagesButton = (ImageButton) findViewById(R.id.main_share_id);
		moreappImagesButton = (ImageButton) findViewById(R.id.main_moreapp_id);
		helpImagesButton = (ImageButton) findViewById(R.id.main_help_id);
		remove_ad_button = (ImageButton) findViewById(R.id.remove_add_id);

		chooseImagesButton.setOnClickListener(this);
		feedbackImagesButton.setOnClickListener(this);
		shareImagesButton.setOnClickListener(this);
		moreappImagesButton.setOnClickListener(this);
		helpImagesButton.setOnClickListener(this);
		remove_ad_button.setOnClickListener(this);

		preferences = new Preferences(this);

		// Reads the stored app count before setAppCount below changes it, so the help dialog
		// appears only while the count is still 0.
		if (preferences.getAppCount() == 0) {
			helpDialog();
		}

		preferences.setAppCount();
		// Counts this launch for the rating prompt in onKeyDown, which fires when the count is a
		// multiple of 3: a count of 3 or 6 triggers it, 4 does not.
		preferences.setRateAppCount(preferences.getRateThisAppCount() + 1);

		if (preferences.getaddEnable() == false) {
			remove_ad_button.setVisibility(View.GONE);
		}

		// The selector's current drawable is cast to AnimationDrawable; a freshly set background
		// is not running, so the else branch starts the remove-ads animation.
		remove_ad_button.setBackgroundResource(R.drawable.removeadd_selector);
		AnimationDrawable frameAnimation = (AnimationDrawable) remove_ad_button
				.getBackground();
		if (frameAnimation.isRunning()) {
			frameAnimation.stop();
		} else {
			frameAnimation.start();
		}

		_checkInternetConnection = new CheckInternetConnectio(
				getApplicationContext());
		// Billing is contacted only while ads are enabled and a connection is reported, so users
		// whose flag is already false never bind the service.
		if (preferences != null) {
			Log.i("MainMenu", "" + preferences.getaddEnable());
			if (preferences.getaddEnable()) {
				Log.i("MainMenu", "if" + preferences.getaddEnable());
				if (_checkInternetConnection.checkInterntConnection()) {
					// run is called directly, so the bind request in myThread is made
					// synchronously during onCreate; the purchase query itself waits for
					// onServiceConnected.
					new myThread().run();
					Log.i("mylwp",
							"Thread Start with GetAddEnable Value"
									+ preferences.getaddEnable());
				}
			} else {
				Log.i("MainMenu", "else" + preferences.getaddEnable());
			}
		}

		// This INVISIBLE replaces the earlier GONE, so a hidden button keeps its layout space;
		// onResume repeats the check because the billing query can clear the flag later.
		if (preferences.getaddEnable() == false) {
			remove_ad_button.setVisibility(View.INVISIBLE);
		}
		preferences.getaddEnable();

		ImageButton wwhatsappBtn = (ImageButton) findViewById(R.id.whatsappBtn);

		wwhatsappBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without WhatsApp the user is sent to its store page; otherwise the share text is
				// aimed at the WhatsApp package and shown through a chooser.
				if (!whatsappInstalledOrNot()) {

					Toast.makeText(MainMenuActivity.this,
							"Whatsapp Application is not installed",
							Toast.LENGTH_LONG).show();
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp&hl=en")));

				} else {
					Intent waIntent = new Intent(Intent.ACTION_SEND);
					waIntent.setType("text/plain");
					String shareBody = "Hi Guys!!! feel the new excitement with the bunch of amazing funny effects for your pics, download this app now..https://play.google.com/store/apps/details?id=com.Dravolix.ultimatephotoeditor";
					waIntent.setPackage("com.whatsapp");

					if (waIntent != null) {
						waIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
						startActivity(Intent.createChooser(waIntent,
								"Share with"));

					}

				}

			}
		});

	}

	/**
	 * Detects WhatsApp by asking PackageManager for its application info: a successful lookup
	 * means installed, and NameNotFoundException means not.
	 */
	private boolean whatsappInstalledOrNot() {

		boolean app_installed = false;
		try {
			PackageManager pm = getPackageManager();
			pm.getApplicationInfo("com.whatsapp", 0);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

	@Override
	public void onClick(View v) {
		// Each case first calls flurryBtnAppCount, whose body is empty, then performs the button's
		// action; ids not listed do nothing.
		switch (v.getId()) {

		case R.id.remove_add_id:
			flurryBtnAppCount("removeadd_button");
			removeAdDialogBox();
			break;
		case R.id.centreimage_view_id:
			flurryBtnAppCount("enter_button");
			// The interstitial load starts before the next screen opens; because the listener
			// shows the ad when loading completes, it can appear after ShowCamGallActivity has
			// started.
			Intent intent = new Intent(this, ShowCamGallActivity.class);
			requestInters();
			startActivity(intent);
			break;

		case R.id.main_feedback_id:
			flurryBtnAppCount("feedback_button");
			// Kept in a field so the later and close handlers can dismiss it; each press builds a
			// new dialog that replaces the previous reference.
			dialog = new Dialog(this, R.style.FullHeightDialog);
			dialog.setContentView(R.layout.feedbackform_main);

			ImageButton loveitButton = (ImageButton) dialog
					.findViewById(R.id.dialog_loveit_id);
			ImageButton laterButton = (ImageButton) dialog
					.findViewById(R.id.dialog_later_id);
			ImageButton improvementButton = (ImageButton) dialog
					.findViewById(R.id.dialog_improve_id);
			ImageButton closeButton = (ImageButton) dialog
					.findViewById(R.id.closeBtn);

			// Opens the store listing through a market URI; the feedback dialog stays open
			// underneath.
			loveitButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.Dravolix.ultimatephotoeditor")));
					return;
				}
			});

			laterButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					return;
				}
			});

			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					return;
				}
			});

			improvementButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Prefills recipient, subject and body and routes through a chooser so the
					// user picks the mail app.
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent.setType("plain/text");
					emailIntent.putExtra(Intent.EXTRA_EMAIL,
							new String[] { "feedback@support.example" });
					emailIntent
							.putExtra(Intent.EXTRA_SUBJECT,
									"Feedback for Snap Warper");
					emailIntent.putExtra(Intent.EXTRA_TEXT, "Insert your feedback");
					startActivity(Intent.createChooser(emailIntent,
							"Send mail..."));

				}
			});

			dialog.show();
			break;

		case R.id.main_share_id:
			flurryBtnAppCount("share_button");
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_SUBJECT, "Awesome Android App");
			i.putExtra(
					Intent.EXTRA_TEXT,
					"Hi Guys!!! feel the new excitement with the bunch of amazing funny effects for your pics, download this app now..https://play.google.com/store/apps/details?id=com.Dravolix.ultimatephotoeditor");
			startActivity(Intent.createChooser(i, "Share via"));
			break;

		case R.id.main_moreapp_id:
			flurryBtnAppCount("more_app_button");
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://moreapps.example/webmoreapp/apps/latestApps.php?packagename=com.common.app")));
			break;

		case R.id.main_help_id:
			flurryBtnAppCount("help_button");
			helpDialog();
			break;

		}
	}

	/**
	 * Back is intercepted only while the rate preference is false and the launch count is a
	 * multiple of 3, for example 6; then the rating dialog is shown and the key is consumed. Every
	 * other back press finishes the activity and still passes the key to super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (preferences.getRateThisAppPref() == false) {
				if (preferences.getRateThisAppCount() % 3 == 0) {
					rateDialogBox();
					return true;

				} else {
					if (preferences.getaddEnable()) {
						finish();
					} else {
						finish();
					}

				}
			} else {
				if (preferences.getaddEnable()) {
					finish();
				} else {
					finish();
				}

			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds a full-height dialog from the help layout; the close button is looked up in the
	 * dialog's content after show, and it only dismisses the dialog.
	 */
	private void helpDialog() {
		final Dialog yourDialog1 = new Dialog(this, R.style.FullHeightDialog);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		View layout = inflater.inflate(R.layout.help,
				(ViewGroup) findViewById(R.id.helpscreen));
		yourDialog1.setContentView(layout);

		yourDialog1.show();

		ImageButton cancel = (ImageButton) yourDialog1
				.findViewById(R.id.closeBtn);

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				yourDialog1.dismiss();
			}
		});
	}

	/**
	 * Offers the remove-ads purchase. Yes dismisses the dialog first and starts the purchase only
	 * when the billing service is bound, otherwise it only logs. Cancel, or back since the dialog
	 * is cancelable, just closes it.
	 */
	public void removeAdDialogBox() {
		final Dialog alertbox = new Dialog(this, R.style.FullHeightDialog);
		alertbox.setContentView(R.layout.remove_add_dialog_screen);
		alertbox.setCancelable(true);

		ImageButton yes = (ImageButton) alertbox
				.findViewById(R.id.yes_dialog_bt);
		ImageButton canceal = (ImageButton) alertbox
				.findViewById(R.id.canceal_dialog_bt);

		canceal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertbox.dismiss();
			}
		});

		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				alertbox.dismiss();
				try {
					if (mService != null) {
						try {
							startPurchage();
							myLog("Start Purchanging Call");
						} catch (IntentSender.SendIntentException e) {
							e.printStackTrace();
							myLog(" Exception in Start Purchanging Call"
									+ e.getLocalizedMessage());

						}
					} else {
						myLog("Service Connection Is Null");
					}
				} catch (RemoteException e) {
					e.printStackTrace();
					myLog("Remote Exception " + e.getMessage());
				}
			}
		});

		alertbox.show();
	}

	/**
	 * Rechecks the ad flag on every resume, so the button is hidden once a purchase query clears
	 * the flag; the +1 button is also re-initialized here.
	 */
	protected void onResume() {
		if (preferences.getaddEnable() == false) {
			remove_ad_button.setVisibility(View.INVISIBLE);
		}

		mPlusOneSmallButton.initialize(URL, PLUS_ONE_REQUEST_CODE);

		super.onResume();
	}

	/**
	 * Unbinds only when both a connection and a bound service exist, and swallows any unbind
	 * exception so the destroy sequence still reaches super.
	 */
	protected void onDestroy() {
		BugSenseHandler.closeSession(this);
		if (mServiceConn != null) {
			if (mService != null) {
				try {
					unbindService(mServiceConn);
				} catch (Exception e) {
				}
			}
		}
		super.onDestroy();
	}

	/**
	 * Set when the billing service connects and cleared when it disconnects; callers outside the
	 * connect callback must check it for null, as removeAdDialogBox does.
	 */
	public IInAppBillingService mService;
	public static ServiceConnection mServiceConn;

	/**
	 * Empty body, so every myLog call in this class has no effect.
	 */
	void myLog(String strLogmsg) {

	}

	Bundle buyIntentBundle;
	PendingIntent pendingIntent;

	/**
	 * Requests a buy intent for remove_Ad at billing API version 3, with type inapp and no
	 * developer payload, then launches its BUY_INTENT with request code 1001. Any exception,
	 * including a missing bundle entry, is caught here and shown in an alert instead of reaching
	 * the caller.
	 */
	void startPurchage() throws IntentSender.SendIntentException, RemoteException {
		myLog("Start Purchage Purchange ");
		try {
			buyIntentBundle = mService.getBuyIntent(3, getPackageName(),
					remove_Ad, "inapp", null);
			myLog("buyIntentBundle" + buyIntentBundle);
			pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
			myLog("pendingIntent" + pendingIntent);
			startIntentSenderForResult(pendingIntent.getIntentSender(), 1001,
					new Intent(), Integer.valueOf(0), Integer.valueOf(0),
					Integer.valueOf(0));
			myLog("startIntentSenderForResult");
		} catch (Exception e) {
			myLog("API vesion not supported");
			alert("Hey Connection Connected excepti" + e.getMessage());
		}
	}

	void alert(String msg) {
		android.app.AlertDialog.Builder bld = new android.app.AlertDialog.Builder(
				this);
		bld.setMessage(msg);
		bld.setNeutralButton("OK", null);
		bld.create().show();
	}

	/**
	 * Runs from onServiceConnected and asks for owned inapp items at API version 3 with no
	 * continuation token. Only response code 0 leads to a scan; a SKU equal to remove_Ad sets the
	 * ad flag to false, and any other code leaves the flag unchanged.
	 */
	void queryingForPurchage() {
		try {
			myLog("Query For Purchage Start");
			myLog("Mservice" + mService);
			Bundle ownedItems = mService.getPurchases(3, getPackageName(),
					"inapp", null);
			Log.i("MainMenu", "MainMenu" + ownedItems);

			int response = ownedItems.getInt("RESPONSE_CODE");

			myLog("Query For Purchage Response Code" + response);

			if (response == 0) {
				ArrayList<String> ownedSkus = ownedItems
						.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
				Log.i("MainMenu", "MainMenu" + ownedSkus);
				ArrayList<String> purchaseDataList = ownedItems
						.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
				Log.i("MainMenu", "MainMenu" + purchaseDataList);

				myLog("Query For Purcage List" + purchaseDataList.size());

				// Iterates over the purchase data list's size but reads the SKU at the same index
				// from the item list, relying on the two lists being parallel.
				for (int i = 0; i < purchaseDataList.size(); ++i) {

					String sku = ownedSkus.get(i);
					Log.i("MainMenu", "MainMenu" + sku);

					myLog("Query For Purchange Item Sku Name" + sku);
					if (sku.equals(remove_Ad)) {
						preferences.setadEnable(false);
						myLog("Query For Purchange Match & Set Enable Set False Boolean"
								+ checkProfile);
					}
				}
				Log.i("MainMenu", "preferences" + preferences.getaddEnable());
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			myLog(" Exception InQuery For Purchange " + e.getMessage());
		}
	}

	/**
	 * Creates the billing ServiceConnection and binds the Play Store billing service with
	 * BIND_AUTO_CREATE; setPackage makes the intent explicit, so only that package's service is
	 * bound.
	 */
	private class myThread implements Runnable {

		@Override
		public void run() {

			mServiceConn = new ServiceConnection() {

				@Override
				public void onServiceDisconnected(ComponentName name) {
					mService = null;
					myLog("Hey Connection Service Disconnected");
				}

				@Override
				public void onServiceConnected(ComponentName name,
						IBinder service) {
					// The binder is converted before the query because queryingForPurchage uses
					// mService without a null check; each connection also bumps the app count.
					mService = IInAppBillingService.Stub.asInterface(service);
					queryingForPurchage();
					preferences.setAppCount();
					myLog("Hey Connection Service Connected");
				}
			};
			Intent serviceIntent = new Intent(
					"com.android.vending.billing.InAppBillingService.BIND");
			serviceIntent.setPackage("com.android.vending");
			bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);

		}
	}

	/**
	 * Analytics and the Plus client follow the visible lifetime and are stopped in onStop, which
	 * keeps each connect paired with a disconnect.
	 */
	@Override
	protected void onStart() {
		EasyTracker.getInstance(this).activityStart(this);
		mPlusClient.connect(); // For G+
		super.onStart();
	}

	@Override
	protected void onStop() {
		EasyTracker.getInstance(this).activityStop(this);
		mPlusClient.disconnect(); // For G+
		super.onStop();
	}

	public void flurryBtnAppCount(String Btnname) {
	}

	/**
	 * Later closes the dialog and finishes without setting the rate preference, so the prompt can
	 * return on a later multiple-of-3 launch. Need Improvement and Love It set the preference to
	 * true, which stops onKeyDown from prompting again, then open an email chooser or the store
	 * listing without finishing.
	 */
	public void rateDialogBox() {
		// prepare the alert box
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set the title
		alertDialogBuilder.setTitle("How many stars for me?");

		// set the message to display
		alertDialogBuilder
				.setMessage("Please Rate the app !!")
				.setCancelable(true)
				.setPositiveButton("Later",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								finish();
							}
						})
				.setNegativeButton("Need Improvement",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								preferences.setRateThisAppPref(true);
								Intent emailIntent = new Intent(
										Intent.ACTION_SEND);
								emailIntent.setType("plain/text");
								emailIntent
										.putExtra(
												Intent.EXTRA_EMAIL,
												new String[] { "feedback@support.example" });
								emailIntent.putExtra(Intent.EXTRA_SUBJECT,
										"Feedback for Snap Warper :");
								emailIntent
										.putExtra(Intent.EXTRA_TEXT, "Insert your feedback");
								startActivity(Intent.createChooser(emailIntent,
										"Send mail..."));
							}
						})
				.setNeutralButton("Love It",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								preferences.setRateThisAppPref(true);
								startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("market://details?id=com.Dravolix.ultimatephotoeditor")));
							}
						});
		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
	}

	@Override
	public void onDisconnected() {
	}

	@Override
	public void onConnected(Bundle connectionHint) {
	}

	/**
	 * Each call starts a fresh load on the same interstitial; the listener from onCreate shows the
	 * ad once that load completes.
	 */
	private void requestInters() {
		AdRequest request = new AdRequest.Builder().build();
		inters.loadAd(request);
	}

}
