/*
 * Shows a picture and applies a twirl or pinch distortion centred where the user lifts a finger,
 * with up to three steps of undo. A touch-down hands the current working copy to the
 * ImageProcessor singleton, and touch-up runs effect(), which reads that bitmap's pixels, filters
 * them on a background thread and posts the result back to the UI thread. setModifyView then
 * routes the result through setImageBitmap, which rebuilds the working copy. Undo and recycle both
 * act on the history list that effect() fills.
 */
package com.Dravolix.ultimatephotoeditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Toast;

import colorFilter.AndroidUtils;
import colorFilter.PinchFilter;
import colorFilter.TwirlFilter;

import java.util.ArrayList;

class MyImageView extends ImageView {
	
    Bitmap.Config conf = Bitmap.Config.ARGB_8888;
    /**
     * Undo history, oldest first, holding earlier working-copy bitmaps; effect() caps it at three
     * entries.
     */
    public ArrayList<Bitmap> effectappliedBitmap = new ArrayList<Bitmap>();
    ArrayList<Bitmap> emptyBitmap = new ArrayList<Bitmap>();
	
	private Bitmap mBitmap;
	private Canvas mCanvas;

	/**
	 * Size of the working copy, captured by effect() as the pixel-array dimensions; 200 applies
	 * only until a bitmap is set.
	 */
	private int mBitmapWidth = 200;
	private int mBitmapHeight = 200;
	
	private ProgressDialog mProgressDialog;	
	private int[] mColors;
	
	/**
	 * The constructors cast the context to Activity, so this view must be inflated or built inside
	 * an Activity; the cast throws otherwise.
	 */
	Activity cont;

	public MyImageView(Context context)
	{
		super( context);
		cont=(Activity) context;
	}

	public MyImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		cont=(Activity) context;
	}

	
	public Bitmap getBitmap()
	{
		return mBitmap;
	}

	@Override
	public void setImageBitmap(Bitmap bitmap)
	{    		
        if( bitmap != null)
        {
            mBitmapWidth = bitmap.getWidth();
            mBitmapHeight = bitmap.getHeight();
            
            // The working copy is a fresh RGB_565 bitmap with the original drawn onto it, so later
            // edits read this copy; the view itself still displays the bitmap passed in. A null
            // argument keeps the previous copy.
            mBitmap=Bitmap.createBitmap(mBitmapWidth, mBitmapHeight, Bitmap.Config.RGB_565);
            mCanvas = new Canvas(mBitmap);
            
            mCanvas.setBitmap( mBitmap);
            mCanvas.drawBitmap( bitmap, 0, 0, null);
        }        
        super.setImageBitmap( bitmap);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// With no picture loaded there is nothing to apply an effect to.
		if (mBitmap == null) {
			return true;
		}
		// Touch-down must come before touch-up, because effect() reads its pixels from the bitmap
		// registered here.
		if(event.getAction()==MotionEvent.ACTION_DOWN)
		{
			ImageProcessor.getInstance().setBitmap(mBitmap);
		}
        switch (event.getAction())
        {
        case MotionEvent.ACTION_UP:
        effect((int)event.getX(),(int)event.getY());
        break;
        }
        
        invalidate();
        return true;
	}
	
	 void effect(final int rawX,final int rawY){

	    	// keep at most the last three bitmaps for undo
	    	if(effectappliedBitmap.size()<3){
              effectappliedBitmap.add(getBitmap());
	    	}
    	
    	else{
    		effectappliedBitmap.remove(0);
            effectappliedBitmap.add(getBitmap());
    	}
    	
        	final int width = mBitmapWidth;
        	final int height = mBitmapHeight;
        	mColors = AndroidUtils
        			.bitmapToIntArray(ImageProcessor.getInstance().getBitmap());
        	
        	// The dialog can be dismissed by the user, but the filter thread keeps running and
        	// still posts its result.
        	mProgressDialog=  ProgressDialog.show(cont, "", "Wait......");
        	mProgressDialog.setCancelable(true);
        	
        	Thread t = new Thread() {
        		public void run() {
        		
        			// The effect is chosen by the shared counter: 0 twirls, 1 pinches, and any
        			// other value posts the pixels back unchanged.
        			if(ImageProcessingActivity.effectCount==0){
        			TwirlFilter filter = new TwirlFilter();
        			filter.setCentreX( getValueX(rawX) );
        			filter.setCentreY( getValueY(rawY) );
        			filter.setAngle(getAngle(ImageProcessingActivity.currentAngle));
        			filter.setRadius(ImageProcessingActivity.currentRadius);

        			mColors = filter.filter( mColors, width, height);
        			}
        			else if(ImageProcessingActivity.effectCount==1){
        			PinchFilter filter = new PinchFilter();
        			filter.setCentreX( getValueX(rawX) );
        			filter.setCentreY( getValueY(rawY) );
        			filter.setAmount(ImageProcessingActivity.pinchAmount);
        			filter.setRadius(ImageProcessingActivity.currentRadius);
        			
        			mColors = filter.filter( mColors, width, height);
        			}
        			// Views may only be changed on the UI thread, so the filtered pixels are
        			// handed back through the Activity.
        			cont.runOnUiThread(new Runnable() {
        				@Override
        				public void run() {
        					
        					setModifyView(mColors, width, height);
        				}
        			});
        			mProgressDialog.dismiss();
        		};
        	};
        	t.setDaemon(true);
        	t.start();
        
        
    }
    
	 protected void setModifyView( int[] dstColors, final int width, final int height)
	 {
	     // Wraps the filtered pixels as an ARGB_8888 bitmap; setImageBitmap then makes a new
	     // RGB_565 working copy of it, so the bitmap saved in history stays untouched.
	     setImageBitmap(Bitmap.createBitmap(dstColors, 0, width, width, height,
					Bitmap.Config.ARGB_8888));	    	 
	       invalidate();
	 }

	private float getAngle( int iProgress)
    {
        // Maps a progress value to an angle offset around 157: 157 gives 0, 257 gives 1.0 and 0
        // gives -1.57.
        return ( (float)(iProgress - 157) / 100.0f);
    }
    
    private float getValueX( int iValue)
    {
        // Converts a touch coordinate to a fraction of the view's width, for example 150 on a
        // 300-pixel-wide view gives 0.5; it uses the view size, not the bitmap size.
        return ( (float)iValue / getWidth());
    }
    
    private float getValueY( int iValue)
    {
        return ( (float)iValue / getHeight());
    }
    
    /************************************************************************
	 	Start all code required for undo modification feature	
	*************************************************************************
     */
    
    void undoView(){
    	
    	if(effectappliedBitmap.size()>0){
    	// Restores the newest saved state and also registers it with ImageProcessor, so the next
    	// effect starts from the restored picture rather than the discarded one.
    	setImageBitmap(effectappliedBitmap.get(effectappliedBitmap.size()-1));
    	ImageProcessor.getInstance().setBitmap(effectappliedBitmap.get(effectappliedBitmap.size()-1));
  	  	effectappliedBitmap.remove(effectappliedBitmap.size()-1);
  	
  	  invalidate();
    	}
    	else{
    	
    		Toast.makeText(cont,"Only last three modification can be undone...", Toast.LENGTH_SHORT).show();
    		
    	}

    }
    /*************************************************************************
	 	end all code required for undo modification feature	
	*************************************************************************
    */
    
    
    
    /*************************************************************************
	 	start recycle all image 	
	*************************************************************************
* */

    void recycle(){
    	
    	// History is cleared only when a working copy exists; afterwards mBitmap is null, so
    	// onTouchEvent ignores touches until a new bitmap is set.
    	if(mBitmap!=null){
    		
    	mBitmap.recycle();     
    	
      mBitmap=null;

      effectappliedBitmap.clear();
    	}
	    System.gc();
	    
    }
    
    /*************************************************************************
	 	end recycle all image 	
	*************************************************************************

*/   

}
