/*
 * Row cell whose view is a bare TextView built in code from the parent's context. The private
 * constructor leaves init as the only way to make one.
 */
package com.seldefen.reader.activity.home.cell;

import android.view.ViewGroup;
import android.widget.TextView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;

public class BookReaderCell extends XYRecyclerViewCell {
  public static BookReaderCell init(ViewGroup parent) { return new BookReaderCell(new TextView(parent.getContext())); }
  private BookReaderCell(TextView itemView) { super(itemView); }
}
