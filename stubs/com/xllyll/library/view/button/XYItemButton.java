/* Stand-in for the xllyll UI library. */
package com.xllyll.library.view.button;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class XYItemButton extends TextView {
  private boolean check;

  public XYItemButton(Context context, AttributeSet attrs) { super(context, attrs); }

  public boolean isCheck() { return check; }

  public void setIsCheck(boolean check) {
    this.check = check;
    setTextColor(check ? Color.GRAY : 0xFF1565C0);
  }
}
