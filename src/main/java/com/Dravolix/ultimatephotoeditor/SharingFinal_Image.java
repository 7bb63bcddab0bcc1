/*
 * Keeps one process-wide Bitmap in a static field; each setBitmap call replaces the previous one.
 */
package com.Dravolix.ultimatephotoeditor;

import android.graphics.Bitmap;

public class SharingFinal_Image {
static Bitmap bitmap;
	public static void setBitmap(Bitmap bit){
		
		bitmap=bit;
		
	}
	public static Bitmap getBitmap(){
		return bitmap;
	}
}
