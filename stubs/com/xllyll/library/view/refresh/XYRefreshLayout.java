/* Stand-in for the xllyll UI library. */
package com.xllyll.library.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.FrameLayout;

public class XYRefreshLayout extends FrameLayout {
  private OnXYRefreshListener refreshListener;
  private OnXYLoadMoreListener loadMoreListener;
  private float downY;

  public XYRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }
  public void setOnXYRefreshListener(OnXYRefreshListener listener) { refreshListener = listener; }
  public void setOnXYLoadMoreListener(OnXYLoadMoreListener listener) { loadMoreListener = listener; }
  public void dismiss() { setAlpha(1f); }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    float dy = (event.getY() - downY) / getResources().getDisplayMetrics().density;
    if (event.getAction() == MotionEvent.ACTION_DOWN) downY = event.getY();
    // At the parent's edge the pull is ours, not a scroll.
    if (event.getAction() == MotionEvent.ACTION_MOVE && !((View) getParent()).canScrollVertically(dy > 0 ? -1 : 1)) {
      getParent().requestDisallowInterceptTouchEvent(true);
    }
    if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(dy) >= 60) {
      setAlpha(0.5f);
      if (dy > 0) refreshListener.onRefresh(this);
      else loadMoreListener.onLoadMore(this);
    }
    super.dispatchTouchEvent(event);
    return true;
  }
}
