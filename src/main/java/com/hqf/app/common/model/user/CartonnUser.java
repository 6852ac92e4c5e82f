/*
 * User record filled by Gson; only the score is kept.
 */
package com.hqf.app.common.model.user;

public class CartonnUser {
  private int score;

  public int getScore() { return score; }
  public void setScore(int score) { this.score = score; }
}
