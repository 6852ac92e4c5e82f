/*
 * Book detail reply filled by Gson; isCheck is treated as checked only when it is 1.
 */
package com.seldefen.reader.dto;

public class NovelDetailModel {
  public String name;
  public String author;
  public String type;
  public int chapterCount;
  public String introduce;
  public String firstChapterTitle;
  public String newChapterTitle;
  public String newChapterContent;
  public int isCheck;
}
