/* Stand-in for the xllyll UI library. */
package com.xllyll.library.recyclerview.delegate;

import com.xllyll.library.recyclerview.*;

public interface XYRecyclerViewDelegate {
  void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell viewHolder, XYIndexPath indexPath);
}
