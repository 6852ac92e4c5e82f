/*
 * Client for the book server. Each public call names an endpoint and query pairs and hands them to
 * get, which builds the URL on HQFCore.baseUrl, adds the saved token and enqueues an OkHttp call.
 * Replies are JSON envelopes of code, msg and data: code 0 yields data parsed to the requested
 * type, and any other code yields null. The handler always runs on the main thread through
 * mainHandler.
 */
package com.seldefen.reader.http;

import android.os.*;
import com.google.gson.*;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.user.UserResponse;
import com.seldefen.reader.core.*;
import com.seldefen.reader.dto.*;
import com.seldefen.reader.dto.block.HttpResponsePageInfoHandler;
import java.io.IOException;
import okhttp3.*;

public class NovelAction {
  private static final OkHttpClient client = new OkHttpClient();
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());
  private static final Gson gson = new Gson();

  public static void chapterDetail(int workId, int chapterId, HttpResponseHandler<ChapterDetailModel> handler) {
    get("chapter/detail", ChapterDetailModel.class, handler, "workId", workId, "chapterId", chapterId);
  }

  public static void bookChapter(int workId, int sort, int pageNum, int pageSize, HttpResponsePageInfoHandler<UserChapterList> handler) {
    get("chapter/list", PageInfo.class, (page, msg) -> handler.onResponse(page, page == null ? null : page.list, msg),
        "workId", workId, "sort", sort, "pageNum", pageNum, "pageSize", pageSize);
  }

  public static void bookDetail(int workId, HttpResponseHandler<NovelDetailModel> handler) {
    get("book/detail", NovelDetailModel.class, handler, "workId", workId);
  }

  public static void bookCollect(int workId, HttpResponseHandler<Boolean> handler) {
    get("book/collect", Boolean.class, handler, "workId", workId);
  }

  public static void feedback(int bookId, String content, HttpResponseHandler<Boolean> handler) {
    get("feedback", Boolean.class, handler, "bookId", bookId, "content", content);
  }

  private static <T> void get(String path, Class<T> type, HttpResponseHandler<T> handler, Object... query) {
    HttpUrl.Builder url = HttpUrl.get(HQFCore.baseUrl + path).newBuilder();
    // query alternates name and value, so ("workId", 1) adds workId=1. An odd count throws
    // ArrayIndexOutOfBoundsException, and a name that isn't a String throws ClassCastException.
    for (int i = 0; i < query.length; i += 2) url.addQueryParameter((String) query[i], String.valueOf(query[i + 1]));
    Request.Builder request = new Request.Builder().url(url.build());
    UserResponse userResponse = HQFDataCore.sharedCore().getUserResponse();
    // The token is read from preferences on every request, so signing in or out takes effect on
    // the next call.
    if (userResponse != null) request.header("token", userResponse.getToken());
    client.newCall(request.build()).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) { mainHandler.post(() -> handler.onResponse(null, "网络错误")); }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // This runs on an OkHttp thread. A body that is not a JSON object throws here, before the
        // post, so the handler never runs.
        JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
        // For example, {code:0,data:true} with Boolean.class gives TRUE. A nonzero code gives
        // null, and msg carries the reason.
        T data = answer.get("code").getAsInt() == 0 ? gson.fromJson(answer.get("data"), type) : null;
        mainHandler.post(() -> handler.onResponse(data, answer.get("msg").getAsString()));
      }
    });
  }
}
