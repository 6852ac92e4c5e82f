/*
 * The saved session as parsed by Gson: the user, plus the token that NovelAction sends as a
 * request header.
 */
package com.hqf.app.common.model.user;

public class UserResponse {
  private CartonnUser user;
  private String token;

  public CartonnUser getUser() { return user; }
  public void setUser(CartonnUser user) { this.user = user; }
  public String getToken() { return token; }
}
