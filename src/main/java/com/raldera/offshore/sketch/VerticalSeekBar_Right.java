/*
 * Turns a SeekBar into a vertical slider whose value grows from top to bottom. It uses the same
 * swapped measuring and sizing as a left-side bar, but rotates the canvas the other way. A touch
 * maps the finger's Y position to progress. A press sets the Show_Image_Activity label to the
 * contrast text, and lifting the finger calls Show_Image_Activity.Apply_Bri_Adj_Con. Because
 * setOnSeekBarChangeListener is overridden, it keeps its own reference to the listener as well as
 * passing it on.
 */
package com.raldera.offshore.sketch;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar_Right extends SeekBar { 
    SeekBar.OnSeekBarChangeListener myListener; 
    boolean aa;
    private int lastProgress = 0;
	   
		public VerticalSeekBar_Right(Context context) {
			super(context);
	    }

	    public VerticalSeekBar_Right(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
		}
	     public VerticalSeekBar_Right(Context context, AttributeSet attrs) {
			super(context, attrs);
	    }
	    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	        // The width and height are swapped before reaching SeekBar, so the track length
	        // follows the view's height.
	        super.onSizeChanged(h, w, oldh, oldw);
	    }
	    @Override 
	     protected synchronized void onMeasure( int widthMeasureSpec, int heightMeasureSpec) { 
	        // The measure specs are swapped on input and the measured sizes swapped on output, so
	        // a tall layout slot yields a tall view.
	        super.onMeasure(heightMeasureSpec, widthMeasureSpec); 
	        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth()); 
	            } 
        /**
         * The listener is kept here and handed to SeekBar, which reports changes to it.
         */
        public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener myListener)
        {    this.myListener = myListener; super.setOnSeekBarChangeListener(myListener); } 
        protected void onDraw(Canvas c) {
            // Rotating by 90 and shifting up by the width puts the start of the track at the top
            // edge, the mirror of a bottom-to-top bar.
            c.rotate(90);
            c.translate(0, -getWidth());
            super.onDraw(c);
	    }
	    public synchronized void setProgress(int progress) {
	        super.setProgress(progress);
	        // Re-running the size change after every progress update recalculates the drawing
	        // bounds for the rotated layout.
	        onSizeChanged(getWidth(), getHeight(), 0, 0);
	    }

        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            if (!isEnabled())
                return false;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Show_Image_Activity.coloroperation_name.setText(getResources().getString(R.string.contrast_opration));
                    setPressed(true);
                    setSelected(true);
                    break;

                case MotionEvent.ACTION_MOVE:
                    super.onTouchEvent(event);

                    // The value is first measured from the bottom, then subtracted from 100 so
                    // that it counts from the top: with max 100, height 400 and Y 100,
                    // progressFromBottom is 75 and i is 25. Values past either end are clamped by
                    // SeekBar.setProgress.
                    int progressFromBottom=getMax() - (int) (getMax() * event.getY() / getHeight());
                    int i = 100- progressFromBottom;

                    setProgress(i);
                    onSizeChanged(getWidth(), getHeight(), 0, 0);

                    setPressed(true);
                    setSelected(true);
                    break;

                case MotionEvent.ACTION_UP:
                    // Lifting the finger triggers the apply call once per gesture; moves only
                    // update the bar.
                    Show_Image_Activity.Apply_Bri_Adj_Con();
                    setPressed(false);
                    setSelected(false);
                    break;

                case MotionEvent.ACTION_CANCEL:
                    super.onTouchEvent(event);
                    setPressed(false);
                    setSelected(false);
                    break;
            }
            // Every event is consumed while enabled, even an action no case matches; a disabled
            // bar returns false so the event can reach other views.
            return true;
        }

	}
