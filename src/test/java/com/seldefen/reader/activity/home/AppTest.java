/*
 * Robolectric tests that drive the screens against a BookServer, which starts once on a free local
 * port and loads stubs/books.json. Requests run on OkHttp threads and post back to the main
 * looper, so await alternates real sleeps with idling the looper until a condition holds. Helpers
 * sign in by saving a session, start screens with fixed extras, click, send drags, and check the
 * next started activity.
 */
package com.seldefen.reader.activity.home;

import static android.os.Looper.getMainLooper;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.*;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.google.gson.Gson;
import com.hqf.app.common.model.user.UserResponse;
import com.longyue.reader.R;
import com.seldefen.reader.activity.mine.FeedbackActivity;
import com.seldefen.reader.activity.recharge.RechargeCenterActivity;
import com.seldefen.reader.core.*;
import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import stub.BookServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  static BookServer server;
  String event;

  @Before
  public void startServer() throws Exception {
    // Port 0 lets the system pick a free port, and the static field keeps one server for all
    // tests.
    if (server == null) server = new BookServer("stubs/books.json", 0);
    HQFCore.baseUrl = "http://127.0.0.1:" + server.port() + "/";
  }

  static void await(BooleanSupplier done) {
    // Up to 400 rounds of 25 ms, about ten seconds, before the final assertion fails.
    for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
      LockSupport.parkNanos(25_000_000);
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(25));
    }
    assertTrue(done.getAsBoolean());
  }

  static void signIn() {
    // Gson's lenient parsing accepts the unquoted names and values. This saves token t1 with a
    // score of 7, so later requests carry that token.
    HQFDataCore.sharedCore().saveUserResponse(new Gson().fromJson("{token:t1,user:{score:7}}", UserResponse.class));
  }

  static <T extends Activity> T start(Class<T> type, int chapterId) {
    // Every screen gets workId 1, bookId 1 and the given chapterId, and setup drives it to the
    // resumed state.
    return Robolectric.buildActivity(type, new Intent().putExtra("workId", 1).putExtra("bookId", 1).putExtra("chapterId", chapterId)).setup().get();
  }

  static NovelReaderActivity reader(int chapterId, String title) {
    NovelReaderActivity a = start(NovelReaderActivity.class, chapterId);
    await(() -> text(a.topTitleTV).equals(title));
    return a;
  }

  static NovelInfoActivity book() {
    NovelInfoActivity a = start(NovelInfoActivity.class, 0);
    // 20 rows is one page from the first chapter request.
    await(() -> a.recyclerView.getChildCount() == 20 && a.novelNameTV.length() > 0);
    return a;
  }

  static boolean drawn(View view) {
    // Advances any pending scroll or drawer animation; returning true lets the call prefix a
    // condition.
    view.computeScroll();
    return true;
  }

  static String text(View view) { return ((TextView) view).getText().toString(); }

  static void click(View view) {
    view.performClick();
    shadowOf(getMainLooper()).idle();
  }

  static void touch(View view, float dy, int moves) {
    for (int i = 0; i <= moves + 1; i++) {
      // Sends moves+2 events: DOWN at y 300, then the moves, then UP at 300+dy. With dy -200 and
      // 40 moves, each step is about -4.9 and the last event lands at 100; with 0 moves, DOWN and
      // UP alone make a tap.
      int action = i == 0 ? ACTION_DOWN : i > moves ? ACTION_UP : ACTION_MOVE;
      view.dispatchTouchEvent(obtain(0, 0, action, 10, 300 + dy * i / (moves + 1), 0));
    }
  }

  static void assertStarted(Activity from, Class<?> type, String key, int value) {
    Intent intent = shadowOf(from).getNextStartedActivity();
    // Class name and extra are compared as one string, so a failure shows both. A missing extra
    // reads as -1, and the intent is consumed.
    assertEquals(type.getName() + value, intent.getComponent().getClassName() + intent.getIntExtra(key, -1));
  }

  @Subscribe
  public void onEvent(String event) { this.event = event; }

  @Test
  public void readerOpensChapterAndNeighbours() {
    // A reader without chapterId is created and destroyed at once, before any reply can arrive.
    Robolectric.buildActivity(NovelReaderActivity.class, new Intent().putExtra("workId", 1)).create().destroy();
    NovelReaderActivity a = reader(0, "第1章 春");
    assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
    assertEquals("    春来了。\n\n    雪化了。\n\n", text(a.textView));
    assertTrue(a.previousBt.isCheck());
    click(a.nextBt);
    // Signed out, the next chapter brings the server's sign-in message into the error layout.
    await(() -> a.errorLayout.isShown() && text(a.errorTextView).equals("用户未登录"));
    click(a.previousBt);
    await(() -> a.scrollView.isShown());
  }

  @Test
  public void signedInReaderSavesScoreAndChecksPurchase() {
    signIn();
    EventBus.getDefault().register(this);
    // Loading chapter 2 while signed in must copy the reply's score of 50 into memory and
    // preferences, and post the update event.
    assertTrue(text(reader(2, "第2章 夏").textView).endsWith("蝉鸣。\n\n"));
    assertEquals(50, HQFCore.sharedCore().getUserResponse().getUser().getScore());
    assertEquals(50, HQFDataCore.sharedCore().getUserResponse().getUser().getScore());
    assertEquals("userInfoUpdateUI", event);
    NovelReaderActivity a = reader(3, "第3章 秋");
    // Chapter 3 is not bought, so only its first paragraph arrives, and it is shown raw.
    assertEquals("<p>秋山。</p>", text(a.textView));
    click(ShadowDialog.getLatestDialog().findViewById(R.id.commit_layout));
    // peek leaves the intent in place for assertStarted, which consumes it.
    assertEquals(3, shadowOf(a).peekNextStartedActivity().getIntExtra("chapterId", 0));
    assertStarted(a, RechargeCenterActivity.class, "bookId", 1);
  }

  @Test
  public void drawerListsChaptersPageByPage() {
    NovelReaderActivity a = reader(0, "第1章 春");
    click(a.findViewById(R.id.list_bt));
    await(() -> drawn(a.drawerRoot) && a.drawerRoot.isDrawerOpen(a.svSlide));
    a.svSlide.scrollTo(0, 9999);
    // Pulling up at the bottom of the drawer loads the next page, giving 21 rows in all.
    touch(a.svSlide, -200, 40);
    await(() -> a.menuRecyclerView.getChildCount() == 21);
    click(a.menuRecyclerView.getChildAt(20));
    // This is the last chapter, so the next button ends up checked.
    await(() -> text(a.topTitleTV).equals("第21章") && a.nextBt.isCheck());
    await(() -> drawn(a.drawerRoot) && !a.drawerRoot.isDrawerOpen(a.svSlide));
    a.svSlide.scrollTo(0, 0);
    touch(a.svSlide, 200, 40);
    await(() -> a.menuRecyclerView.getChildCount() == 20);
  }

  @Test
  public void readerMenus() {
    // Chapter 99 with no await: the menus are exercised without waiting for content.
    NovelReaderActivity a = start(NovelReaderActivity.class, 99);
    click(a.nextBt);
    touch(a.scrollView, 0, 0);
    assertFalse(a.topLayout.isShown());
    touch(a.scrollView, 100, 1);
    touch(a.scrollView, 0, 0);
    assertTrue(a.bottomLayout.isShown());
    click(a.typeBT);
    assertEquals(a.getColor(R.color.txt_reader_night), a.textView.getCurrentTextColor());
    click(a.typeBT);
    assertEquals(a.getColor(R.color.txt_reader_light), a.textView.getCurrentTextColor());
    // Ten increases end at 38 px, and twenty decreases end at 10 px.
    for (int i = 0; i < 10; i++) click(a.findViewById(R.id.add_bt));
    assertEquals(38, a.textView.getTextSize(), 0);
    for (int i = 0; i < 20; i++) click(a.findViewById(R.id.subtract_bt));
    assertEquals(10, a.textView.getTextSize(), 0);
    click(a.findViewById(R.id.feedback_layout));
    assertStarted(a, FeedbackActivity.class, "bookId", 1);
    click(a.findViewById(R.id.back_layout));
    assertTrue(a.isFinishing());
  }

  @Test
  public void feedbackIsSentOnlyWithText() {
    Activity a = start(FeedbackActivity.class, 0);
    click(a.findViewById(R.id.send_bt));
    assertEquals("请输入反馈内容", getTextOfLatestToast());
    ((TextView) a.findViewById(R.id.feedback_et)).setText("好");
    click(a.findViewById(R.id.send_bt));
    await(a::isFinishing);
    // The server records book:content, so 1:好 follows the toast text.
    assertEquals("感谢您的反馈[1:好]", getTextOfLatestToast() + server.feedback);
  }

  @Test
  public void bookScreenShowsBookAndTogglesShelf() {
    NovelInfoActivity a = book();
    // All the header fields joined: name, author, type, count, introduction, the first and latest
    // chapter titles, and the latest chapter's first paragraph with tags stripped.
    assertEquals("山居笔记林一散文共21章山中四季。第1章 春第21章21", "" + a.novelNameTV.getText() + a.novelAuthorTV.getText()
        + a.novelTypeTV.getText() + a.novelChapterTV.getText() + a.novelIntroduceTV.getText() + a.firstChapterTV.getText()
        + a.newChapterNameTV.getText() + a.newChapterContentTV.getText());
    click(a.recyclerView.getChildAt(2));
    assertStarted(a, NovelReaderActivity.class, "chapterId", 3);
    click(a.collectionBT);
    // Signed out, collecting fails with the server's sign-in message; signed in, each click flips
    // the shelf state.
    await(() -> "用户未登录".equals(getTextOfLatestToast()));
    signIn();
    click(a.collectionBT);
    await(a.collectionBT::isCheck);
    click(a.collectionBT);
    await(() -> !a.collectionBT.isCheck());
    // No extras means workId 0, which the server rejects with its no-such-work message.
    Robolectric.buildActivity(NovelInfoActivity.class).setup();
    await(() -> "作品不存在".equals(getTextOfLatestToast()));
  }

  @Test
  public void bookScreenButtonsAndUnbind() {
    NovelInfoActivity a = book();
    click(a.findViewById(R.id.read_commit_layout));
    assertStarted(a, NovelReaderActivity.class, "chapterId", 0);
    click(a.findViewById(R.id.qx_yuedu_layout));
    assertStarted(a, NovelReaderActivity.class, "workId", 1);
    click(a.findViewById(R.id.buy_bt));
    assertStarted(a, RechargeCenterActivity.class, "bookId", 1);
    click(a.findViewById(R.id.chapter_bt));
    await(() -> drawn(a.scrollView) && a.scrollView.getScrollY() == a.recyclerView.getTop());
    assertNull(Robolectric.buildActivity(NovelInfoActivity.class).setup().destroy().get().recyclerView);
  }

  @Test
  public void rechargeShowsScoreAndIsUnpaid() {
    signIn();
    Activity a = start(RechargeCenterActivity.class, 0);
    // The score of 7 comes from the session that signIn saved.
    assertEquals("积分：7", text(a.findViewById(R.id.score_tv)));
    click(a.findViewById(R.id.recharge_bt));
    assertEquals("支付未完成", getTextOfLatestToast());
  }
}
