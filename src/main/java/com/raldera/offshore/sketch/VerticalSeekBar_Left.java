/*
 * Turns a SeekBar into a vertical slider whose value grows from bottom to top. Width and height
 * are swapped in measuring and sizing, and the canvas is rotated before the normal horizontal
 * drawing. Touches are mapped to progress from the finger's Y position. A press updates the label
 * in Show_Image_Activity, and lifting the finger calls Show_Image_Activity.Apply_Bri_Adj_Con.
 */
package com.raldera.offshore.sketch;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar_Left extends SeekBar { 
	public VerticalSeekBar_Left(Context context) {
			super(context);
	    }
	public VerticalSeekBar_Left(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public VerticalSeekBar_Left(Context context, AttributeSet attrs) {
			super(context, attrs);
	    }
	  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	      // The superclass lays out its track for swapped sizes, so it treats the view's height as
	      // the track length.
	      super.onSizeChanged(h, w, oldh, oldw);
	    }
	  @Override
	     protected synchronized void onMeasure( 
	              int widthMeasureSpec, int heightMeasureSpec) { 
	         // The measure specs are swapped on input and the measured sizes swapped on output, so
	         // a tall layout slot yields a tall view.
	         super.onMeasure(heightMeasureSpec, widthMeasureSpec); 
	         setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth()); 
	     } 
	    protected void onDraw(Canvas c) { 
	        // Rotating by -90 and shifting left by the height puts the start of the horizontal
	        // track at the bottom edge.
	        c.rotate(-90); 
	        c.translate(-getHeight(), 0); 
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
                    Show_Image_Activity.coloroperation_name.setText(getResources().getString(R.string.saturation_opration));
                    setPressed(true);
                    setSelected(true);
                    break;

                case MotionEvent.ACTION_MOVE:
                    super.onTouchEvent(event);

                    // The value is measured from the bottom, with float math truncated to int:
                    // with max 100, height 400 and Y 100, 100*100/400 = 25, giving 75. A finger
                    // past either end gives a value outside 0..max, which SeekBar.setProgress
                    // clamps. The computed value replaces whatever super derived from the event.
                    int i = getMax() - (int) (getMax() * event.getY() / getHeight());
                    setProgress(i);
                    onSizeChanged(getWidth(), getHeight(), 0, 0);

                    setPressed(true);
                    setSelected(true);
                    break; 

                case MotionEvent.ACTION_UP:
                    // The apply call runs once per gesture, on lift, not on every move.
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
            // Every event is consumed while enabled, including ones no case handles; a disabled
            // bar returns false so the event can go to other views.
            return true;
        }
	
	}
