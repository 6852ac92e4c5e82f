/* Stand-in for the xllyll UI library. */
package com.xllyll.library.recyclerview.delegate;

import android.view.ViewGroup;
import com.xllyll.library.recyclerview.*;

public interface XYRecyclerViewDataSource {
  int xy_numberOfSections(XYRecyclerView recyclerView);

  int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section);
  XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath);

  void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell viewHolder, XYIndexPath indexPath);
}
