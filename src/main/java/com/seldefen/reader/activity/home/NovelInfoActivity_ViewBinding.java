/*
 * Binds a NovelInfoActivity's view fields and click handlers to the views of a layout tree, and
 * undoes that binding. The constructor looks up each required view by id and stores it in the
 * activity. It also attaches debounced click listeners that forward to the activity's handler
 * methods. The five clickable views are also kept here so unbind can later detach their listeners.
 * unbind may run only once; afterwards the activity's view fields are null.
 */
package com.seldefen.reader.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hqf.app.common.R;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.view.button.XYItemButton;
import com.xllyll.library.view.image.XYImageView;

public class NovelInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private NovelInfoActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners; this one is the same view
   * the activity also gets as collectionBT.
   */
  private View viewCollection;

  private View viewReadCommit;

  private View viewQxYuedu;

  private View viewChapter;

  private View viewBuy;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups below fail.
   */
  public NovelInfoActivity_ViewBinding(NovelInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NovelInfoActivity_ViewBinding(final NovelInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view has another type, and the
    // quoted text names the field in that error. This one id is resolved through the common
    // module's R class, and the rest through the app's.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.novelImageView = Utils.findRequiredViewAsType(source, com.longyue.reader.R.id.novel_image_view, "field 'novelImageView'", XYImageView.class);
    target.novelNameTV = Utils.findRequiredViewAsType(source, com.longyue.reader.R.id.novel_name_tv, "field 'novelNameTV'", TextView.class);
    target.novelAuthorTV = Utils.findRequiredViewAsType(source, com.longyue.reader.R.id.novel_author_tv, "field 'novelAuthorTV'", TextView.class);
    target.novelTypeTV = Utils.findRequiredViewAsType(source, com.longyue.reader.R.id.novel_type_tv, "field 'novelTypeTV'", TextView.class);
    target.novelChapterTV = Utils.findRequiredViewAsType(source, com.longyue.reader.R.id.novel_chapter_tv, "field 'novelChapterTV'", TextView.class);
    target.novelIntroduceTV = Utils.findRequiredViewAsType(source, com.longyue.reader.R.id.novel_introduce_tv, "field 'novelIntroduceTV'", TextView.class);
    target.firstChapterTV = Utils.findRequiredViewAsType(source, com.longyue.reader.R.id.first_chapter_tv, "field 'firstChapterTV'", TextView.class);
    target.newChapterLayout = Utils.findRequiredViewAsType(source, com.longyue.reader.R.id.new_chapter_layout, "field 'newChapterLayout'", RelativeLayout.class);
    target.newChapterNameTV = Utils.findRequiredViewAsType(source, com.longyue.reader.R.id.new_chapter_name_tv, "field 'newChapterNameTV'", TextView.class);
    target.newChapterContentTV = Utils.findRequiredViewAsType(source, com.longyue.reader.R.id.new_chapter_content_tv, "field 'newChapterContentTV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.longyue.reader.R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
    View view;
    // The collection button is both a field and a click target, so it is looked up once without a
    // type and then cast.
    view = Utils.findRequiredView(source, com.longyue.reader.R.id.collection_bt, "field 'collectionBT' and method 'collection_bt_check'");
    target.collectionBT = Utils.castView(view, com.longyue.reader.R.id.collection_bt, "field 'collectionBT'", XYItemButton.class);
    viewCollection = view;
    // Debounced listeners drop further clicks until the main thread has moved past the first, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collection_bt_check(v);
      }
    });
    view = Utils.findRequiredView(source, com.longyue.reader.R.id.read_commit_layout, "method 'read_commit_layout_check'");
    viewReadCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.read_commit_layout_check();
      }
    });
    // This layout forwards to the same read_commit_layout_check handler as the one above, so
    // tapping either behaves the same.
    view = Utils.findRequiredView(source, com.longyue.reader.R.id.qx_yuedu_layout, "method 'read_commit_layout_check'");
    viewQxYuedu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.read_commit_layout_check();
      }
    });
    view = Utils.findRequiredView(source, com.longyue.reader.R.id.chapter_bt, "method 'chapter_bt_check'");
    viewChapter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chapter_bt_check(v);
      }
    });
    view = Utils.findRequiredView(source, com.longyue.reader.R.id.buy_bt, "method 'buy_bt_check'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buy_bt_check(v);
      }
    });
  }

  @Override
  public void unbind() {
    NovelInfoActivity target = this.target;
    // target is cleared right after this check, so a repeat call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of this layout.
    target.scrollView = null;
    target.novelImageView = null;
    target.novelNameTV = null;
    target.novelAuthorTV = null;
    target.novelTypeTV = null;
    target.novelChapterTV = null;
    target.novelIntroduceTV = null;
    target.firstChapterTV = null;
    target.newChapterLayout = null;
    target.newChapterNameTV = null;
    target.newChapterContentTV = null;
    target.recyclerView = null;
    target.collectionBT = null;

    // The anonymous listeners capture the activity, so they are detached from each view before the
    // view references are released.
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewReadCommit.setOnClickListener(null);
    viewReadCommit = null;
    viewQxYuedu.setOnClickListener(null);
    viewQxYuedu = null;
    viewChapter.setOnClickListener(null);
    viewChapter = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
