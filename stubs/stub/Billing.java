/* Stand-in for the billing service: it answers unpaid. */
package stub;

public class Billing {
  public static boolean pay(int bookId, int chapterId) { return false; }
}
