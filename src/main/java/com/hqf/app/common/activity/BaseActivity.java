/*
 * Base for the app's screens. onCreate inflates the layout that a subclass names and binds its
 * views with ButterKnife. onDestroy dismisses any loading dialog and unbinds. Subclasses also get
 * short helpers for a progress dialog, toasts, and starting or finishing screens.
 */
package com.hqf.app.common.activity;

import android.app.*;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;
import butterknife.*;
import java.io.Serializable;
import java.util.HashMap;

public abstract class BaseActivity extends Activity {
  private Unbinder unbinder;
  private ProgressDialog hud;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(setLayoutId());
    // This must follow setContentView, because binding looks the views up in the inflated layout.
    unbinder = ButterKnife.bind(this);
  }

  protected abstract int setLayoutId();

  protected void hideTopBar(boolean hide) { if (hide) getActionBar().hide(); }
  protected void HUDLoading() { hud = ProgressDialog.show(this, null, "加载中..."); }
  /**
   * Only the most recent dialog from HUDLoading is held, so only that one is dismissed.
   */
  protected void HUDDismiss() { if (hud != null) hud.dismiss(); }

  protected void pushActivity(Class<?> activityClass, HashMap<String, Object> hashMap) {
    Intent intent = new Intent(this, activityClass);
    // Every value is cast to Serializable, so a value that isn't serializable throws
    // ClassCastException; boxed ints and Strings pass.
    hashMap.forEach((key, value) -> intent.putExtra(key, (Serializable) value));
    startActivity(intent);
  }

  protected void popActivity() { finish(); }
  protected void toast(String msg) { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show(); }

  @Override
  protected void onDestroy() {
    HUDDismiss();
    unbinder.unbind();
    super.onDestroy();
  }
}
