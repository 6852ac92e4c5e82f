/*
 * Keeps the application context in a static field from startup, for HQFDataCore's preferences; it
 * is null before onCreate.
 */
package com.seldefen.reader;

import android.app.Application;
import android.content.Context;

public class ReaderApplication extends Application {
  public static Context context;

  @Override
  public void onCreate() {
    super.onCreate();
    context = this;
  }
}
