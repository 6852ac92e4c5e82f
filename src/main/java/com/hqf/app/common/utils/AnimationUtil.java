/*
 * Builds 300 ms vertical slides measured in the view's own height, so 1 means one full height.
 */
package com.hqf.app.common.utils;

import static android.view.animation.Animation.RELATIVE_TO_SELF;

import android.view.animation.TranslateAnimation;

public class AnimationUtil {
  private static TranslateAnimation move(float fromY, float toY) {
    TranslateAnimation animation = new TranslateAnimation(RELATIVE_TO_SELF, 0, RELATIVE_TO_SELF, 0, RELATIVE_TO_SELF, fromY, RELATIVE_TO_SELF, toY);
    animation.setDuration(300);
    return animation;
  }

  /**
   * These two slide the view out of place, up or down by one full height; the Location variants
   * below slide it back into place from there.
   */
  public static TranslateAnimation moveToViewTop() { return move(0, -1); }
  public static TranslateAnimation moveToViewBottom() { return move(0, 1); }
  public static TranslateAnimation moveToViewTopLocation() { return move(-1, 0); }
  public static TranslateAnimation moveToViewBottomLocation() { return move(1, 0); }
}
