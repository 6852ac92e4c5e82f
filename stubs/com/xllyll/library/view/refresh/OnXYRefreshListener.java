/* Stand-in for the xllyll UI library. */
package com.xllyll.library.view.refresh;

public interface OnXYRefreshListener {
  void onRefresh(XYRefreshLayout refreshLayout);
}
