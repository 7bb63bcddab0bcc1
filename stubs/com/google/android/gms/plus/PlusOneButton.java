// Stand-in for the Google +1 button: a plain View that keeps the URL and request code it is given.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PlusOneButton extends View {
	private String url;
	private int activityRequestCode;

	public PlusOneButton(Context context) {
		super(context);
	}

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initialize(String url, int activityRequestCode) {
		this.url = url;
		this.activityRequestCode = activityRequestCode;
	}
}
