/*
 * Stores the editor's settings and app counters in one private SharedPreferences file, giving each
 * value a getter with a fixed default and a setter that writes it. Every setter opens an editor,
 * puts a single value and calls commit(), which writes synchronously on the calling thread. The
 * key strings below are what is stored on disk, so renaming the constants is harmless but changing
 * their text loses saved values.
 */
package com.Dravolix.ultimatephotoeditor;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
	
	/**
	 * Name of the preferences file; changing it starts every setting from its default.
	 */
	String MASTER_NAME="mysticmatrix_master";
	
	String RATE_THIS_APP_PREF="rateThisAppPref";
	String RATE_THIS_APP_COUNT="rateThisAppCount";
	
	/**
	 * Key text differs from the constant name; stored data is found only by the text, so leave it
	 * as is.
	 */
	String NoOfMirror="speedcont";
	String Chose_Background="chose_back_str";
	String BlurValue="densitycont";
	String JpegCompression="countThisAppPref";
	String REVIW_THIS_APP_PREF="vibrateThisAppPref";
	String fingerButton="toast activity";
	String ImagePath="imagepath";
	String ImageFormet="imageformet";
	
	String _removeAdds="isAddRemove";
	
	String CountNumber="countnumber";
	
	SharedPreferences mysticMatrixPref;
	public Preferences(Context context)
	{
		mysticMatrixPref=context.getSharedPreferences(MASTER_NAME, Context.MODE_PRIVATE);
	}
	public int  getNoOfMirror()
	{
		// Defaults to 2 when no value has been saved.
		return mysticMatrixPref.getInt(NoOfMirror,2);
	}
	public void  setNoOfMirror(int mirror_controler)
	{
		SharedPreferences.Editor prefEditor=mysticMatrixPref.edit();
		prefEditor.putInt(NoOfMirror, mirror_controler);
		prefEditor.commit();
	}
	
	public int  getBlur_value()
	{
		// Defaults to 49 when no value has been saved.
		return mysticMatrixPref.getInt(BlurValue,49);
	}
	public void  setBlur_value(int density_controler)
	{
		SharedPreferences.Editor prefEditor=mysticMatrixPref.edit();
		prefEditor.putInt(BlurValue, density_controler);
		prefEditor.commit();
	}
	
	public int  getJpegCompression_value()
	{
		// Defaults to 40 when no value has been saved.
		return mysticMatrixPref.getInt(JpegCompression,40);
	}
	
	public void  setJpegCompression_value(int density_controler)
	{
		SharedPreferences.Editor prefEditor=mysticMatrixPref.edit();
		prefEditor.putInt(JpegCompression, density_controler);
		prefEditor.commit();
	}
	public void  setSavePath(String density_controler)
	{
		SharedPreferences.Editor prefEditor=mysticMatrixPref.edit();
		prefEditor.putString(ImagePath, density_controler);
		prefEditor.commit();
	}
	
	public int  getSaveFormet()
	{
		// Defaults to 0 when no format has been chosen.
		return mysticMatrixPref.getInt(ImageFormet,0);
	}
	public void  setSaveFormet(int density_controler)
	{
		SharedPreferences.Editor prefEditor=mysticMatrixPref.edit();
		prefEditor.putInt(ImageFormet, density_controler);
		prefEditor.commit();
	}

	
	/****************************************************************************
	Start saving addsRemove logic here	*********************************
	****************************************************************************
    * */
    void setadEnable(boolean _adEnabled){
    	SharedPreferences.Editor prefEditor=mysticMatrixPref.edit();
		prefEditor.putBoolean(_removeAdds, _adEnabled);
		prefEditor.commit();
    }
    boolean getaddEnable(){
    	// Reads true until setadEnable has stored a value.
    	return mysticMatrixPref.getBoolean(_removeAdds, true);
    }
    
    /****************************************************************************
	End saving addsRemove logic here	*********************************
	****************************************************************************
* */
    
    
	public int getAppCount()
	{
		return mysticMatrixPref.getInt(CountNumber, 0);
	}

	public void setAppCount()
	{	
		SharedPreferences.Editor editor = mysticMatrixPref.edit();
		// Reads the stored count and writes it back plus one, so the first call turns 0 into 1;
		// two callers running at once can both read the same value and lose an increment.
		editor.putInt(CountNumber,getAppCount()+1);
		editor.commit();
	} 
	
	
	
	
	void setRateThisAppPref(boolean val) {
		SharedPreferences.Editor prefEditor=mysticMatrixPref.edit();
		prefEditor.putBoolean(RATE_THIS_APP_PREF, val);
		prefEditor.commit();
	}

	boolean getRateThisAppPref() {
		// Reads false until a value is stored.
		return mysticMatrixPref.getBoolean(RATE_THIS_APP_PREF, false);
	}

	void setRateAppCount(int count) {
		SharedPreferences.Editor prefEditor=mysticMatrixPref.edit();
		prefEditor.putInt(RATE_THIS_APP_COUNT, count);
		prefEditor.commit();

	}

	int getRateThisAppCount() {
		// Reads 0 until setRateAppCount stores a value; this counter is separate from the one kept
		// by setAppCount.
		return mysticMatrixPref.getInt(RATE_THIS_APP_COUNT,0);
	}
	
}
