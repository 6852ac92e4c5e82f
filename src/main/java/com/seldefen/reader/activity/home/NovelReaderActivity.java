/*
 * Shows one chapter of a book as scrollable text, with a side drawer that lists the book's
 * chapters page by page. setup reads the book and chapter ids from the launching intent and
 * requests the chapter and the first list page. It also wires refresh, load-more and a tap
 * detector that slides the top and bottom menus out and back. Previous, next and a drawer pick
 * each set chapterId and call loadData, whose response flows through updateUI and updateBookUI to
 * the stored user score, the navigation buttons and the text. The activity is its own data source
 * and delegate for the chapter list.
 */
package com.seldefen.reader.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hqf.app.common.activity.BaseActivity;
import com.hqf.app.common.app.EventBusCore;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.user.CartonnUser;
import com.hqf.app.common.model.user.UserResponse;
import com.hqf.app.common.utils.AnimationUtil;
import com.seldefen.reader.activity.home.cell.BookReaderCell;
import com.seldefen.reader.activity.home.cell.UserChapterListCell;
import com.seldefen.reader.activity.mine.FeedbackActivity;
import com.seldefen.reader.activity.recharge.RechargeCenterActivity;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.core.HQFDataCore;
import com.seldefen.reader.dto.ChapterDetailModel;
import com.seldefen.reader.dto.PageInfo;
import com.seldefen.reader.dto.UserChapterList;
import com.seldefen.reader.dto.block.HttpResponsePageInfoHandler;
import com.seldefen.reader.http.NovelAction;
import com.longyue.reader.R;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.xllyll.library.scrollview.XYScrollView;
import com.xllyll.library.utils.ViewUtils;
import com.xllyll.library.view.button.XYItemButton;
import com.xllyll.library.view.refresh.OnXYLoadMoreListener;
import com.xllyll.library.view.refresh.OnXYRefreshListener;
import com.xllyll.library.view.refresh.XYRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NovelReaderActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(com.hqf.app.common.R.id.scroll_view)
    XYScrollView scrollView;

    @BindView(R.id.text_view)
    TextView textView;

    @BindView(R.id.error_layout)
    LinearLayout errorLayout;

    @BindView(R.id.error_text_view)
    TextView errorTextView;

    @BindView(R.id.top_layout)
    RelativeLayout topLayout;

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    @BindView(R.id.previous_bt)
    XYItemButton previousBt;
    @BindView(R.id.next_bt)
    XYItemButton nextBt;
    @BindView(R.id.type_bt)
    XYItemButton typeBT;

    @BindView(R.id.top_title_tv)
    TextView topTitleTV;

    @BindView(R.id.menu_recycler_view)
    XYRecyclerView menuRecyclerView;
    @BindView(R.id.menu_refresh_layout)
    XYRefreshLayout menuRefreshLayout;

    @BindView(R.id.drawer_root)
    DrawerLayout drawerRoot;
    @BindView(R.id.sv_slide)
    ScrollView svSlide;

    /**
     * Latest chapter response; null until the first fetch returns data, and while it is null the
     * previous and next handlers do nothing.
     */
    private ChapterDetailModel chapterDetailModel;

    /**
     * Size passed to setTextSize; starts at 24 and is changed in steps of 2 by the size buttons.
     */
    private float textSize = 24f;

    /**
     * Both are set from the intent in setup; chapterId is then replaced by each navigation before
     * loadData runs.
     */
    private Integer workId = null;
    private Integer chapterId = null;

    /**
     * Backing list for the drawer's recycler view; the first page replaces its contents and later
     * pages append.
     */
    private List<UserChapterList> userChapterLists = new ArrayList<>();

    /**
     * isMoveMenu records whether the current gesture has moved since ACTION_DOWN; isHideMenu
     * records whether the bars are hidden.
     */
    private boolean isMoveMenu = false;
    private boolean isHideMenu = false;
    /**
     * Page of the chapter list to fetch next; refresh resets it to HQFCore.pageBegin and load more
     * increments it.
     */
    private Integer pageNumber = HQFCore.pageBegin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_novel_reader;
    }

    private void setup() {

        hideTopBar(true);

        // getIntExtra returns 0 when an extra is missing, so both requests then run with id 0.
        workId = getIntent().getIntExtra("workId", 0);
        chapterId = getIntent().getIntExtra("chapterId", 0);

        textView.setTextSize(textSize);
        // The leading newlines push the placeholder down the view until the chapter text replaces
        // it.
        textView.setText("\n\n\n\n\n\n加载中...");

        loadData();
        loadChapterList();

        menuRecyclerView.init(this, this);
        menuRefreshLayout.setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout refreshLayout) {
                // Going back to the first page makes the response handler clear the list before
                // adding, so a refresh replaces rather than duplicates.
                pageNumber = HQFCore.pageBegin;
                loadChapterList();
            }
        });
        menuRefreshLayout.setOnXYLoadMoreListener(new OnXYLoadMoreListener() {
            @Override
            public void onLoadMore(XYRefreshLayout refreshLayout) {
                pageNumber++;
                loadChapterList();
            }
        });

        // A tap without movement toggles the top and bottom menus
        scrollView.setOnTouchEventListener(new XYScrollView.OnTouchEventListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                // Only DOWN followed by UP with no MOVE between them counts as a tap; any MOVE
                // marks the gesture as a scroll and leaves the bars as they are.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        isMoveMenu = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isMoveMenu = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        System.out.println("======= touch ACTION_UP =======");
                        if (!isMoveMenu) {
                            TranslateAnimation topAnimation;
                            TranslateAnimation bottomAnimation;
                            // isHideMenu starts false, so the first tap sets both bars GONE and
                            // slides them off the top and bottom edges. The next tap makes them
                            // VISIBLE and slides them back.
                            if (!isHideMenu) {
                                topAnimation = AnimationUtil.moveToViewTop();
                                bottomAnimation = AnimationUtil.moveToViewBottom();
                                topLayout.setVisibility(View.GONE);
                                bottomLayout.setVisibility(View.GONE);
                            } else {
                                topAnimation = AnimationUtil.moveToViewTopLocation();
                                bottomAnimation = AnimationUtil.moveToViewBottomLocation();
                                topLayout.setVisibility(View.VISIBLE);
                                bottomLayout.setVisibility(View.VISIBLE);
                            }

                            topLayout.setAnimation(topAnimation);
                            bottomLayout.setAnimation(bottomAnimation);

                            isHideMenu = !isHideMenu;
                        }
                        // Cleared again so the finished gesture's state does not carry into the
                        // next one.
                        isMoveMenu = false;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void loadData () {
        // The response callback dismisses this indicator on every result, including a null one.
        HUDLoading();
        NovelAction.chapterDetail(workId, chapterId, new HttpResponseHandler<ChapterDetailModel>() {
            @Override
            public void onResponse(ChapterDetailModel data, String msg) {
                HUDDismiss();
                // The textView check skips the update once the view fields have been cleared; a
                // null result leaves the previous chapter on screen.
                if (data != null && textView != null) {
                    chapterDetailModel = data;
                    updateUI();
                }
            }
        });
    }

    private void loadChapterList () {
        // Requests page pageNumber of this book's chapter list, 20 entries per page.
        NovelAction.bookChapter(workId,  0,  pageNumber,  20, new HttpResponsePageInfoHandler<UserChapterList>() {
            @Override
            public void onResponse(PageInfo pageInfo, List<UserChapterList> dataList, String msg) {
                if (menuRecyclerView != null) {
                    // The refresh or load-more indicator is dismissed whether or not any data came
                    // back.
                    menuRefreshLayout.dismiss();
                    // A null or empty page leaves the list and the view unchanged. Otherwise the
                    // starting page clears old entries first; e.g. the starting page and the next
                    // one give 40 rows, and a later refresh brings it back to 20.
                    if (dataList != null && dataList.size() > 0) {
                        if (pageNumber == HQFCore.pageBegin)
                            userChapterLists.clear();
                        userChapterLists.addAll(dataList);
                        menuRecyclerView.reloadData();
                    }
                }
            }
        });
    }

    private void updateUI() {
        if (chapterDetailModel != null) {
            // The chapter response carries the user's score. When a user response is stored, the
            // score is copied into the user, set on and saved to both cores, and an update event
            // is posted so other screens refresh their user info.
            UserResponse userResponse = HQFDataCore.sharedCore().getUserResponse();
            if (userResponse != null) {
                CartonnUser user = userResponse.getUser();
                user.setScore(chapterDetailModel.getScore());
                userResponse.setUser(user);
                HQFCore.sharedCore().setUserResponse(userResponse);
                HQFDataCore.sharedCore().saveUserResponse(userResponse);
                EventBusCore.postUserInfoUpdateUI();
            }

            // A checked button means there is no chapter in that direction: getIsPrev or getIsNext
            // returning 0 checks it, and the click handlers then ignore it. Both are cleared first
            // so a button checked for an earlier chapter becomes usable again.
            nextBt.setIsCheck(false);
            previousBt.setIsCheck(false);
            if (chapterDetailModel.getIsPrev() == 0) {
                previousBt.setIsCheck(true);
            }
            if (chapterDetailModel.getIsNext() == 0) {
                nextBt.setIsCheck(true);
            }
            updateBookUI();
        }
    }

    private void updateBookUI() {

        // Scrolls back to the top so each new chapter starts at its first line.
        scrollView.scrollTo(0, 0);

        topTitleTV.setText(chapterDetailModel.getTitle());

        scrollView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);

        // Content that is not a String leaves the text as it was, with only the title and
        // visibility reset above.
        if (chapterDetailModel.getContent() instanceof String) {
            String content = (String)chapterDetailModel.getContent();
            // This fixed message is shown in the error layout in place of the chapter text.
            if (content.equals("用户未登录")) {
                scrollView.setVisibility(View.INVISIBLE);
                errorLayout.setVisibility(View.VISIBLE);
                errorTextView.setText(content);
            } else {
                // When getIsRead is 1, each opening p tag becomes a four-space indent, whether
                // bare or in one of the four style spellings, and each closing tag becomes a blank
                // line. For example, <p>A</p><p>B</p> becomes four spaces, A, two newlines, four
                // spaces, B, two newlines.
                if (chapterDetailModel.getIsRead() == 1) {
                    content = content.replaceAll("<p style='text-indent: 2em;'>", "    ");
                    content = content.replaceAll("<p style=\"text-indent: 2em;\">", "    ");
                    content = content.replaceAll("<p style='text-indent: 2em'>", "    ");
                    content = content.replaceAll("<p style=\"text-indent: 2em\">", "    ");
                    content = content.replaceAll("<p>", "    ");
                    content = content.replaceAll("</p>", "\n\n");
                    textView.setText(content);
                    return;
                } else {
                    // Otherwise the recharge dialog is shown and the content is set as received,
                    // markup included.
                    showBottomDialog();
                    textView.setText(content);
                }
            }
        }
    }

    private void showBottomDialog () {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_recharge, null);
        RelativeLayout commitLayout = contentView.findViewById(R.id.commit_layout);
        commitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> hashMap = new HashMap<>();
                // Reads chapterDetailModel at click time, so if a newer chapter has loaded since
                // the dialog opened, its ids are sent.
                hashMap.put("bookId", chapterDetailModel.getIdx());
                hashMap.put("chapterId", chapterDetailModel.getChapterId());
                pushActivity(RechargeCenterActivity.class, hashMap);
            }
        });

        dialog.setContentView(contentView);
        // setContentView must come first because the view was inflated with a null parent and has
        // no layout params before that. The width is the screen width less 16dp; e.g. 1080px at
        // density 3 gives 1080 - 48 = 1032px. The 8dp bottom margin lifts the dialog off the
        // screen edge.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = (getResources().getDisplayMetrics().widthPixels - ViewUtils.dp2px(this, 16f));
        layoutParams.bottomMargin = ViewUtils.dp2px(this, 8f);
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();

    }

    @OnClick(R.id.back_layout)
    void back_layout_check (View view) {
        popActivity();
    }
    @OnClick(R.id.previous_bt)
    void previous_bt_check (View view) {
        // Taps do nothing before a chapter has loaded or while updateUI has checked this button
        // because there is no previous chapter.
        if (chapterDetailModel != null && !previousBt.isCheck()) {
            chapterId = chapterDetailModel.getPrevChapterId();
            loadData();
        }
    }
    @OnClick(R.id.next_bt)
    void next_bt_check (View view) {
        // Same rule as previous: ignored until a chapter has loaded or while there is no next
        // chapter.
        if (chapterDetailModel != null && !nextBt.isCheck()) {
            chapterId = chapterDetailModel.getNextChapterId();
            loadData();
        }
    }

    @OnClick(R.id.list_bt)
    void list_bt_check (View view) {
        drawerRoot.openDrawer(svSlide);
    }
    @OnClick(R.id.type_bt)
    void type_bt_check (View view) {

        // The button's checked state acts as the colour mode: checked applies the night text
        // colour on black, and unchecked applies the light colour on white.
        typeBT.setIsCheck(!typeBT.isCheck());

        if (!typeBT.isCheck()) {
            textView.setTextColor(getResources().getColor(R.color.txt_reader_light));
            scrollView.setBackgroundColor(getResources().getColor(com.hqf.app.common.R.color.white));
        } else {
            textView.setTextColor(getResources().getColor(R.color.txt_reader_night));
            scrollView.setBackgroundColor(getResources().getColor(com.hqf.app.common.R.color.black));
        }
    }
    @OnClick(R.id.add_bt)
    void add_bt_check (View view) {
        // Grows by 2 only while at most 36, so starting from 24 the largest reachable size is 38.
        if (textSize <= 36) {
            textSize += 2f;
        }
        textView.setTextSize(textSize);
    }
    @OnClick(R.id.subtract_bt)
    void subtract_bt_check (View view) {
        // Shrinks by 2 only while at least 12, so the smallest reachable size is 10.
        if (textSize >= 12) {
            textSize -= 2f;
        }
        textView.setTextSize(textSize);
    }
    @OnClick(R.id.feedback_layout)
    void feedback_layout_check () {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Feedback is keyed by the book id from the intent, not by the chapter on screen.
        hashMap.put("bookId", workId);
        pushActivity(FeedbackActivity.class, hashMap);
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        // The chapter list has a single section.
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        // Only the drawer list has rows; any other recycler view asking this source gets zero.
        if (menuRecyclerView == recyclerView) {
            return userChapterLists.size();
        }
        return 0;
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        if (menuRecyclerView == recyclerView) {
            return UserChapterListCell.init(parent);
        } else {
            return BookReaderCell.init(parent);
        }
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell viewHolder, XYIndexPath indexPath) {
        if (menuRecyclerView == recyclerView) {
            UserChapterListCell cell = (UserChapterListCell) viewHolder;
            // indexPath.row indexes userChapterLists directly, which stays in range because the
            // row count above is the list's size.
            cell.setChapterList(userChapterLists.get(indexPath.row));
        }
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell viewHolder, XYIndexPath indexPath) {
        if (menuRecyclerView == recyclerView) {
            // The chosen chapter is loaded by its id and the drawer closes; the list itself is not
            // fetched again.
            UserChapterList chapterList = userChapterLists.get(indexPath.row);
            chapterId = chapterList.getId();
            loadData();
            drawerRoot.closeDrawer(svSlide);
        }
    }
}
