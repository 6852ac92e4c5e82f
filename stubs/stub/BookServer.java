/* Stand-in for the book server: answers the app's calls from a JSON file of books and users. */
package stub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;

public class BookServer {
  static class Chapter { int id; String title, content; int price; }
  static class Book { int id; String name, author, type, introduce; List<Chapter> chapters; }
  static class User { String token; int score; Set<Integer> bought, shelf; }
  static class Data { List<Book> books; List<User> users; }

  private final Data data;
  private final HttpServer server;
  public final List<String> feedback = new ArrayList<>();

  public BookServer(String file, int port) throws IOException {
    data = new Gson().fromJson(Files.readString(Paths.get(file)), Data.class);
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public int port() { return server.getAddress().getPort(); }

  public static void main(String[] args) throws IOException { new BookServer(args[0], Integer.parseInt(args[1])); }

  private void handle(HttpExchange exchange) throws IOException {
    Map<String, String> query = new HashMap<>();
    for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
      String[] kv = pair.split("=", 2);
      query.put(kv[0], URLDecoder.decode(kv[kv.length - 1], UTF_8));
    }
    String token = exchange.getRequestHeaders().getFirst("token");
    User user = data.users.stream().filter(u -> u.token.equals(token)).findFirst().orElse(null);
    Map<String, Object> answer = new HashMap<>(Map.of("code", 0, "msg", "ok"));
    try {
      answer.put("data", answer(exchange.getRequestURI().getPath(), query, user, answer));
    } catch (RuntimeException e) {
      answer.putAll(Map.of("code", 1, "msg", String.valueOf(e.getMessage())));
    }
    byte[] body = new Gson().toJson(answer).getBytes(UTF_8);
    exchange.sendResponseHeaders(200, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }

  private static String firstParagraph(Chapter chapter) { return chapter.content.replaceAll("(?s)</p>.*", "</p>"); }

  private Object answer(String path, Map<String, String> query, User user, Map<String, Object> answer) {
    String bookId = query.getOrDefault("workId", query.get("bookId"));
    Book book = data.books.stream().filter(b -> bookId.equals(b.id + "")).findFirst().orElseThrow(() -> new RuntimeException("作品不存在"));
    List<Chapter> chapters = book.chapters;
    int last = chapters.size() - 1, i = 0;
    switch (path) {
      case "/chapter/detail":
        while (!query.get("chapterId").matches("0|" + chapters.get(i).id)) i++;
        Chapter c = chapters.get(i);
        boolean read = c.price == 0 || user != null && user.bought.contains(c.id);
        return Map.of("idx", book.id, "chapterId", c.id, "title", c.title,
            "content", c.price > 0 && user == null ? "用户未登录" : read ? c.content : firstParagraph(c),
            "isRead", read ? 1 : 0, "isPrev", i > 0 ? 1 : 0, "isNext", i < last ? 1 : 0,
            "prevChapterId", i > 0 ? chapters.get(i - 1).id : 0, "nextChapterId", i < last ? chapters.get(i + 1).id : 0,
            "score", user == null ? 0 : user.score);
      case "/chapter/list":
        int pageNum = Integer.parseInt(query.get("pageNum")), pageSize = Integer.parseInt(query.get("pageSize"));
        int from = Math.min((pageNum - 1) * pageSize, last + 1);
        return Map.of("pageNum", pageNum, "pageSize", pageSize, "total", last + 1, "list", chapters.subList(from,
            Math.min(from + pageSize, last + 1)).stream().map(ch -> Map.of("id", ch.id, "title", ch.title)).collect(Collectors.toList()));
      case "/book/detail":
        return Map.of("name", book.name, "author", book.author, "type", book.type, "chapterCount", last + 1,
            "introduce", book.introduce, "firstChapterTitle", chapters.get(0).title, "newChapterTitle", chapters.get(last).title,
            "newChapterContent", firstParagraph(chapters.get(last)).replaceAll("<[^>]*>", ""),
            "isCheck", user != null && user.shelf.contains(book.id) ? 1 : 0);
      case "/book/collect":
        if (user == null) throw new RuntimeException("用户未登录");
        boolean collected = !user.shelf.remove(book.id) && user.shelf.add(book.id);
        answer.put("msg", collected ? "已加入书架" : "已移出书架");
        return collected;
      case "/feedback":
        feedback.add(book.id + ":" + query.get("content"));
        answer.put("msg", "感谢您的反馈");
        return true;
    }
    throw new RuntimeException("未知接口");
  }
}
