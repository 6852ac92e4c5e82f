/* Stand-in for the xllyll UI library. */
package com.xllyll.library.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.xllyll.library.recyclerview.delegate.*;

public class XYRecyclerView extends LinearLayout {
  private XYRecyclerViewDataSource dataSource;
  private XYRecyclerViewDelegate delegate;

  public XYRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void init(XYRecyclerViewDataSource dataSource, XYRecyclerViewDelegate delegate) {
    this.dataSource = dataSource;
    this.delegate = delegate;
  }

  public void reloadData() {
    removeAllViews();
    for (int section = 0; section < dataSource.xy_numberOfSections(this); section++) {
      for (int row = 0; row < dataSource.xy_numberOfRowsInSection(this, section); row++) {
        XYIndexPath indexPath = new XYIndexPath(section, row);
        XYRecyclerViewCell cell = dataSource.xy_cellForRowAtIndexPath(this, this, indexPath);
        dataSource.xy_cellForRowAtIndexPathBindViewHolder(this, cell, indexPath);
        cell.itemView.setOnClickListener(v -> delegate.xy_didSelectRowAtIndexPath(this, cell, indexPath));
        addView(cell.itemView);
      }
    }
  }
}
