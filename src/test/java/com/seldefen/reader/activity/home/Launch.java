/*
 * Starts the server, opens the book screen as the tests do, and prints the text of every TextView
 * depth-first from the window's root, to show what the screen contains.
 */
package com.seldefen.reader.activity.home;

import android.view.*;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  public void start() throws Exception {
    new AppTest().startServer();
    print(AppTest.book().getWindow().getDecorView());
  }

  static void print(View view) {
    if (view instanceof TextView) System.out.println(((TextView) view).getText());
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
  }
}
