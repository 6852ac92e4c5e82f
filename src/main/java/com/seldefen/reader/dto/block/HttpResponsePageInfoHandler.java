/*
 * Page callback; on failure the page and its list are both null.
 */
package com.seldefen.reader.dto.block;

import com.seldefen.reader.dto.PageInfo;
import java.util.List;

public interface HttpResponsePageInfoHandler<T> {
  void onResponse(PageInfo pageInfo, List<T> dataList, String msg);
}
