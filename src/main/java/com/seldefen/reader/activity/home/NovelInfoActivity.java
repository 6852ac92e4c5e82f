/*
 * Book detail screen. On creation it reads workId from the intent and fires two asynchronous
 * requests: one fills the header views from the book detail, and one appends the first page of
 * chapters to the list that it serves to the recycler view. The activity is that view's data
 * source and delegate, so rows come from userChapterLists and a tap opens the reader at that row's
 * chapter. The buttons toggle the shelf state, jump to the chapter list, open the reader or start
 * the recharge screen with the book id.
 */
package com.seldefen.reader.activity.home;

import android.os.Bundle;
import android.view.*;
import android.widget.*;
import com.hqf.app.common.activity.BaseActivity;
import com.longyue.reader.R;
import com.seldefen.reader.activity.home.cell.UserChapterListCell;
import com.seldefen.reader.activity.recharge.RechargeCenterActivity;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.dto.UserChapterList;
import com.seldefen.reader.http.NovelAction;
import com.xllyll.library.recyclerview.*;
import com.xllyll.library.recyclerview.delegate.*;
import com.xllyll.library.view.button.XYItemButton;
import com.xllyll.library.view.image.XYImageView;
import java.util.*;

public class NovelInfoActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {
  ScrollView scrollView;
  XYImageView novelImageView;
  TextView novelNameTV, novelAuthorTV, novelTypeTV, novelChapterTV, novelIntroduceTV, firstChapterTV;
  RelativeLayout newChapterLayout;
  TextView newChapterNameTV, newChapterContentTV;
  XYRecyclerView recyclerView;
  XYItemButton collectionBT;
  private int workId;
  private final List<UserChapterList> userChapterLists = new ArrayList<>();

  @Override
  protected int setLayoutId() { return R.layout.activity_novel_info; }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing extra gives 0.
    workId = getIntent().getIntExtra("workId", 0);
    // This must come before any reloadData, which asks the data source for rows and sends taps to
    // the delegate.
    recyclerView.init(this, this);
    NovelAction.bookDetail(workId, (data, msg) -> {
      // Null data means failure. The views are null-checked because the reply can arrive after the
      // screen is gone.
      if (data == null) toast(msg);
      else if (novelNameTV != null) {
        novelNameTV.setText(data.name);
        novelAuthorTV.setText(data.author);
        novelTypeTV.setText(data.type);
        // For example, a chapterCount of 21 shows 共21章.
        novelChapterTV.setText("共" + data.chapterCount + "章");
        novelIntroduceTV.setText(data.introduce);
        firstChapterTV.setText(data.firstChapterTitle);
        newChapterNameTV.setText(data.newChapterTitle);
        newChapterContentTV.setText(data.newChapterContent);
        // Only an isCheck of 1 shows as checked; any other value clears the check.
        collectionBT.setIsCheck(data.isCheck == 1);
      }
    });
    // Loads only the first page (HQFCore.pageBegin, 20 rows, sort 0). Rows are appended, not
    // replacing what the list holds.
    NovelAction.bookChapter(workId, 0, HQFCore.pageBegin, 20, (pageInfo, dataList, msg) -> {
      if (recyclerView != null && dataList != null) {
        userChapterLists.addAll(dataList);
        recyclerView.reloadData();
      }
    });
  }

  void collection_bt_check(View view) {
    NovelAction.bookCollect(workId, (data, msg) -> {
      // data is the new shelf state from the server. The message is toasted whether or not the
      // call succeeded.
      if (data != null && collectionBT != null) collectionBT.setIsCheck(data);
      toast(msg);
    });
  }

  void read_commit_layout_check() { openReader(0); }
  /**
   * Scrolls until the chapter list's top edge reaches the top of the scroll view.
   */
  void chapter_bt_check(View view) { scrollView.smoothScrollTo(0, recyclerView.getTop()); }

  void buy_bt_check(View view) {
    HashMap<String, Object> hashMap = new HashMap<>();
    // The recharge screen reads this extra as bookId.
    hashMap.put("bookId", workId);
    pushActivity(RechargeCenterActivity.class, hashMap);
  }

  private void openReader(int chapterId) {
    HashMap<String, Object> hashMap = new HashMap<>();
    hashMap.put("workId", workId);
    hashMap.put("chapterId", chapterId);
    pushActivity(NovelReaderActivity.class, hashMap);
  }

  @Override
  public int xy_numberOfSections(XYRecyclerView recyclerView) { return 1; }

  @Override
  public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) { return userChapterLists.size(); }

  @Override
  public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
    return UserChapterListCell.init(parent);
  }

  @Override
  public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell viewHolder, XYIndexPath indexPath) {
    ((UserChapterListCell) viewHolder).setChapterList(userChapterLists.get(indexPath.row));
  }

  @Override
  public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell viewHolder, XYIndexPath indexPath) {
    // Opens the reader at the tapped row's chapter id; for example, row 2 holds the third chapter,
    // which has id 3 in the test data.
    openReader(userChapterLists.get(indexPath.row).getId());
  }
}
