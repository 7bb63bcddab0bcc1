/*
 * Shows the splash layout and starts a background thread that waits a fixed time, then closes this
 * screen and opens MainMenuActivity with an "activity" extra of "start". Pressing back clears the
 * shared _active flag, which ends the wait early and stops the main menu from opening. getCoun
 * separately reverse-geocodes a coordinate into the public countryName field and the static
 * addressString.
 */
package com.Dravolix.ultimatephotoeditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class Splass_screenActivity extends Activity {
	boolean _sound;
	Thread splashTread;
	public String countryName;
	int flag = 0;
	protected boolean _active = true;
	protected int _splashTime = 2500;
	boolean no;
	ProgressDialog pd;
	public static String addressString;
	public static Integer current = 0;
	public static int position = 0;
	public static Integer[] id1 = new Integer[50];
	public static Integer[] id2 = new Integer[50];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

	
		setContentView(R.layout.splash_scr);
		// thread for displaying the SplashScreen
	
		splashTread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;

					// With _splashTime 2500 and 1000 ms steps, waited goes 0, 1000, 2000, 3000, so
					// the thread sleeps three times (about three seconds) unless _active turns
					// false first.
					while (_active && (waited < _splashTime)) {
						sleep(1000);
						if (_active) {
							waited += 1000;
						}
					}
				} catch (InterruptedException e) {
					// do nothing
				} finally {
					// Runs even after an interrupt, so this screen always closes.
					finish();

					if (_active) {
						Intent info = new Intent(Splass_screenActivity.this,
								MainMenuActivity.class);

						info.putExtra("activity", "start");
						startActivity(info);

					}
				}
			}
		};

		splashTread.start();
	}
	
	public void getCoun(double lat, double lan) {
		Geocoder mGeocoder = new Geocoder(this, Locale.getDefault());

		try {
			List<Address> addresses = mGeocoder.getFromLocation(lat, lan, 1);
			StringBuilder sb = new StringBuilder();
			// If no address is found, addressString becomes an empty string.
			if (addresses.size() > 0) {
				Address address = addresses.get(0);

				countryName = address.getCountryName();

				// The locality and country name are joined by a newline.
				sb.append(address.getLocality()).append("\n");
				sb.append(address.getCountryName());
			}
			// An IOException skips this line, so addressString keeps its earlier value.
			addressString = sb.toString();
		} catch (IOException e) {
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The splash thread sees this at its next check and skips launching the main menu.
			_active = false;
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);

	}
	
}
