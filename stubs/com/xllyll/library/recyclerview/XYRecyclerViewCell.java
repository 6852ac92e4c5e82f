/* Stand-in for the xllyll UI library. */
package com.xllyll.library.recyclerview;

import android.view.View;

public class XYRecyclerViewCell {
  public final View itemView;

  public XYRecyclerViewCell(View itemView) { this.itemView = itemView; }
}
