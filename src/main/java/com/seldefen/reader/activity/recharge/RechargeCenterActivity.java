/*
 * Shows the saved user's score and starts a payment for the bookId and chapterId extras (each 0 if
 * missing), toasting when the payment does not complete.
 */
package com.seldefen.reader.activity.recharge;

import android.os.Bundle;
import android.widget.*;
import butterknife.*;
import com.hqf.app.common.activity.BaseActivity;
import com.hqf.app.common.model.user.UserResponse;
import com.longyue.reader.R;
import com.seldefen.reader.core.HQFDataCore;
import stub.Billing;

public class RechargeCenterActivity extends BaseActivity {
  @BindView(R.id.score_tv)
  TextView scoreTV;

  @Override
  protected int setLayoutId() { return R.layout.activity_recharge_center; }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    UserResponse userResponse = HQFDataCore.sharedCore().getUserResponse();
    // Reads the session persisted by HQFDataCore, not HQFCore's in-memory copy. With no saved
    // session it shows the not-signed-in text instead of a score.
    scoreTV.setText(userResponse == null ? "未登录" : "积分：" + userResponse.getUser().getScore());
  }

  @OnClick(R.id.recharge_bt)
  void recharge_bt_check() {
    // Only a false result is reported; success shows nothing here.
    if (!Billing.pay(getIntent().getIntExtra("bookId", 0), getIntent().getIntExtra("chapterId", 0))) toast("支付未完成");
  }
}
