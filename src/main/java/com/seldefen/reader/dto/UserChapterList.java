/*
 * One chapter row: id is what the reader opens with, and title is what the row shows.
 */
package com.seldefen.reader.dto;

public class UserChapterList {
  private int id;
  private String title;

  public int getId() { return id; }
  public String getTitle() { return title; }
}
