/* Stand-in for the xllyll UI library. */
package com.xllyll.library.view.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class XYImageView extends ImageView {
  public XYImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}
