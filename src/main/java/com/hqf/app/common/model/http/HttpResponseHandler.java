/*
 * Callback for one request: the data, or null on failure, plus the server or error message.
 */
package com.hqf.app.common.model.http;

public interface HttpResponseHandler<T> {
  void onResponse(T data, String msg);
}
