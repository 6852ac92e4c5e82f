/*
 * Sends the typed feedback for the book named by the bookId extra (0 if it is missing) and closes
 * once the server accepts it.
 */
package com.seldefen.reader.activity.mine;

import android.widget.*;
import butterknife.*;
import com.hqf.app.common.activity.BaseActivity;
import com.longyue.reader.R;
import com.seldefen.reader.http.NovelAction;

public class FeedbackActivity extends BaseActivity {
  @BindView(R.id.feedback_et)
  EditText feedbackET;

  @Override
  protected int setLayoutId() { return R.layout.activity_feedback; }

  @OnClick(R.id.send_bt)
  void send_bt_check() {
    String content = feedbackET.getText().toString().trim();
    // The text is trimmed first, so input of only whitespace is refused locally and no request is
    // sent.
    if (content.isEmpty()) toast("请输入反馈内容");
    else NovelAction.feedback(getIntent().getIntExtra("bookId", 0), content, (data, msg) -> {
      toast(msg);
      // On failure the screen stays open and shows the error toast.
      if (data != null) popActivity();
    });
  }
}
