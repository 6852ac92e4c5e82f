/* Stand-in for the xllyll UI library. */
package com.xllyll.library.view.refresh;

public interface OnXYLoadMoreListener {
  void onLoadMore(XYRefreshLayout refreshLayout);
}
