/*
 * Chapter reply filled by Gson. The is- fields are int flags. content is typed Object, so Gson
 * gives a String for JSON text, and a number, map or list for other JSON types.
 */
package com.seldefen.reader.dto;

public class ChapterDetailModel {
  private int idx, chapterId;
  private String title;
  private Object content;
  private int isRead, isPrev, isNext, prevChapterId, nextChapterId, score;

  public int getIdx() { return idx; }
  public int getChapterId() { return chapterId; }
  public String getTitle() { return title; }
  public Object getContent() { return content; }
  public int getIsRead() { return isRead; }
  public int getIsPrev() { return isPrev; }
  public int getIsNext() { return isNext; }
  public int getPrevChapterId() { return prevChapterId; }
  public int getNextChapterId() { return nextChapterId; }
  public int getScore() { return score; }
}
