/*
 * Row cell for one chapter title, inflated from cell_chapter and filled by setChapterList.
 */
package com.seldefen.reader.activity.home.cell;

import android.view.*;
import android.widget.TextView;
import com.longyue.reader.R;
import com.seldefen.reader.dto.UserChapterList;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;

public class UserChapterListCell extends XYRecyclerViewCell {
  private UserChapterListCell(View itemView) { super(itemView); }

  public static UserChapterListCell init(ViewGroup parent) {
    // attachToRoot is false because the list adds the view itself; the parent only supplies the
    // layout params.
    return new UserChapterListCell(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_chapter, parent, false));
  }

  /**
   * This casts the root view, so cell_chapter's root must be a TextView or a ClassCastException
   * follows.
   */
  public void setChapterList(UserChapterList chapterList) { ((TextView) itemView).setText(chapterList.getTitle()); }
}
