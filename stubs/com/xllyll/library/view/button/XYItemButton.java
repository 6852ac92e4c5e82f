/* Stand-in for the xllyll UI library: a labelled button whose checked state shows in its colour. */
package com.xllyll.library.view.button;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class XYItemButton extends TextView {
  private boolean check;
  public XYItemButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setIsCheck(false);
  }

  public boolean isCheck() { return check; }
  public void setIsCheck(boolean check) {
    this.check = check;
    setTextColor(check ? Color.GRAY : Color.rgb(21, 101, 192));
  }
}
