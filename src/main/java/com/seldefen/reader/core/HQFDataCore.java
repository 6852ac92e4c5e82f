/*
 * Persists the session as JSON under the key user in the private preferences file hqf, and parses
 * it again on every read. Each get therefore returns a new object, or null when nothing is saved.
 * It needs ReaderApplication.context to be set first.
 */
package com.seldefen.reader.core;

import android.content.*;
import com.google.gson.Gson;
import com.hqf.app.common.model.user.UserResponse;
import com.seldefen.reader.ReaderApplication;

public class HQFDataCore {
  private static final HQFDataCore core = new HQFDataCore();

  public static HQFDataCore sharedCore() { return core; }
  private SharedPreferences preferences() { return ReaderApplication.context.getSharedPreferences("hqf", Context.MODE_PRIVATE); }

  public UserResponse getUserResponse() {
    return new Gson().fromJson(preferences().getString("user", null), UserResponse.class);
  }

  public void saveUserResponse(UserResponse userResponse) {
    preferences().edit().putString("user", new Gson().toJson(userResponse)).apply();
  }
}
