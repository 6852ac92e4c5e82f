/* Stand-in for the xllyll UI library. */
package com.xllyll.library.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class XYScrollView extends ScrollView {
  public interface OnTouchEventListener {
    void onTouchEvent(MotionEvent event);
  }

  private OnTouchEventListener listener;

  public XYScrollView(Context context, AttributeSet attrs) { super(context, attrs); }
  public void setOnTouchEventListener(OnTouchEventListener listener) { this.listener = listener; }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    listener.onTouchEvent(event);
    return super.dispatchTouchEvent(event);
  }
}
