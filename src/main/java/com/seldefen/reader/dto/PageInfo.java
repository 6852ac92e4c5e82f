package com.seldefen.reader.dto;

import java.util.List;

public class PageInfo {
  public int pageNum;
  public int pageSize;
  public int total;
  public List<UserChapterList> list;
}
