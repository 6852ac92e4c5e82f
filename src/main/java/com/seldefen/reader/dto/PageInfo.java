/*
 * Page reply. Only list is mapped, so Gson ignores any other page fields.
 */
package com.seldefen.reader.dto;

import java.util.List;

public class PageInfo {
  public List<UserChapterList> list;
}
