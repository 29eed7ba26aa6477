/*
 * Stand-in for the app's backend, which can't be had here. JDK only; its data sits in the .tsv
 * files beside it, and every reply is computed from the request and that data. The app reaches it
 * through the JVM's proxy setting (http.proxyHost / http.proxyPort), so it routes on the path
 * after the first segment ("/app/quick/..." and "/api/quick/..." alike), whatever the host.
 *   java stubs/server/StandInServer.java [port]     (from the project's root; port 8080 by default)
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Keeps SMS codes, member ids and browse records only in memory, so all of them are lost when the
 * process stops, and member ids start afresh at 1001 on each run.
 */
public class StandInServer {
    private static final Path DATA = Paths.get("stubs", "server");
    private static final Pattern JSON_FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*(?:\"([^\"]*)\"|(-?\\d+))");

    private final HttpServer server;
    private final List<Map<String, String>> dictionary;
    private final List<Map<String, String>> products;
    private final List<Map<String, String>> banners;
    private final List<Map<String, String>> texts;
    private final byte[] placeholder;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Integer> members = new ConcurrentHashMap<>();
    private final AtomicInteger nextMemberId = new AtomicInteger(1000);
    private final Map<Integer, List<String>> browseRecords = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend on port " + server.port());
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    private StandInServer(int port) throws IOException {
        dictionary = table("dictionary.tsv");
        products = table("products.tsv");
        banners = table("banners.tsv");
        texts = table("texts.tsv");
        placeholder = Files.readAllBytes(DATA.resolve("placeholder.png"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The last code made for this phone, as printed on the console. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Rows of a tab-separated file whose first line names the columns. */
    private static List<Map<String, String>> table(String file) throws IOException {
        List<String> lines = Files.readAllLines(DATA.resolve(file), StandardCharsets.UTF_8);
        String[] columns = lines.get(0).split("\t");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = line.split("\t", -1);
            Map<String, String> row = new HashMap<>();
            for (int i = 0; i < columns.length; i++) {
                row.put(columns[i], cells[i]);
            }
            rows.add(row);
        }
        return rows;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String route = path.replaceFirst("^/[^/]*/", "");
            // Every image path gets the same placeholder PNG, whatever picture the real backend
            // would serve for it.
            if (route.startsWith("images/")) {
                reply(exchange, "image/png", placeholder);
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> form = decodeForm(exchange.getRequestURI().getRawQuery());
            Map<String, String> json = new HashMap<>();
            if (contentType.startsWith("application/json")) {
                Matcher m = JSON_FIELD.matcher(body);
                while (m.find()) {
                    json.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
                }
            } else {
                form.putAll(decodeForm(body));
            }
            String answer = answer(route, form, json);
            if (answer == null) {
                reply(exchange, 404, "text/plain", "no such route".getBytes(StandardCharsets.UTF_8));
            } else {
                reply(exchange, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String answer(String route, Map<String, String> form, Map<String, String> json) {
        switch (route) {
            case "quick/findProductType":
                return ok(array(dictionary("category", id -> true)));
            case "quick/findBanner":
                return ok(array(banners.stream().filter(b -> b.get("type").equals(form.get("type")))
                        .map(b -> object("thumbe", quote(b.get("thumbe")), "product_id", number(b.get("product_id"))))
                        .collect(Collectors.toList())));
            case "quick/findProductByType2":
                return ok(page(products.stream().filter(p -> p.get("category").equals(json.get("type")))
                        .map(this::listItem).collect(Collectors.toList()), json));
            case "quick/findProducts":
                return ok(page(products.stream().map(this::listItem).collect(Collectors.toList()), json));
            case "quick/findProductDetails":
                return products.stream().filter(p -> p.get("id").equals(form.get("productId"))).findFirst()
                        .map(p -> ok(detail(p))).orElse(refuse("产品不存在"));
            case "quick/getSystemByType2":
            case "quick/getSystem2ByType":
                return texts.stream().filter(t -> t.get("type").equals(form.get("type"))).findFirst()
                        .map(t -> ok(object("system_title", quote(t.get("title")), "system_content", quote(t.get("content")))))
                        .orElse(refuse("内容不存在"));
            case "member/sendSMS":
                return sendSms(form.get("phone"));
            case "member/registerOrLogin":
            case "member/registerOrLogin2":
                return login(form.get("phone"), form.get("code"));
            case "browse/addBrowse":
                return addBrowse(form);
            case "browse/getMyBrowse":
                List<String> records = browseRecords.getOrDefault(Integer.parseInt(json.get("memberId")), List.of());
                synchronized (records) {
                    return ok(page(new ArrayList<>(records), json));
                }
            default:
                return null;
        }
    }

    private String sendSms(String phone) {
        if (phone == null || phone.isEmpty()) {
            return refuse("请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        // The code is printed on the console rather than sent to the phone by SMS, and smsCode()
        // reads it back.
        System.out.println("SMS code for " + phone + ": " + code);
        return object("code", "1", "msg", quote("短信验证码已发送"));
    }

    private String login(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            return refuse("验证码错误");
        }
        smsCodes.remove(phone);
        int id = members.computeIfAbsent(phone, p -> nextMemberId.incrementAndGet());
        return object("code", "1", "msg", quote("登录成功"), "data",
                object("id", String.valueOf(id), "cell_phone", quote(phone)));
    }

    private String addBrowse(Map<String, String> form) {
        int memberId = Integer.parseInt(form.getOrDefault("memberId", "0"));
        String productId = number(form.get("productId"));
        String type = number(form.get("type"));
        List<String> records = browseRecords.computeIfAbsent(memberId, m -> new ArrayList<>());
        synchronized (records) {
            records.add(object("product_id", productId, "type", type));
        }
        return object("code", "1", "msg", quote("记录成功"), "member_id", String.valueOf(memberId),
                "type", type, "product_id", productId);
    }

    /** The dictionary's items of that kind whose ids pass the test. */
    private List<String> dictionary(String kind, Predicate<String> id) {
        return dictionary.stream().filter(d -> d.get("kind").equals(kind) && id.test(d.get("id")))
                .map(d -> object("c_id", d.get("id"), "c_name", quote(d.get("name"))))
                .collect(Collectors.toList());
    }

    private String listItem(Map<String, String> p) {
        return object("id", p.get("id"), "logo", quote(p.get("logo")), "name", quote(p.get("name")),
                "lowerLimitAmount", p.get("lower_amount"), "upperLimitAmount", p.get("upper_amount"),
                "lowerLimitStage", p.get("lower_stage"), "upperLimitStage", p.get("upper_stage"),
                "slogan", quote(p.get("slogan")), "star", p.get("star"));
    }

    private String detail(Map<String, String> p) {
        String info = object("id", p.get("id"), "name", quote(p.get("name")), "logo", quote(p.get("logo")),
                "lower_limit_amount", p.get("lower_amount"), "upper_limit_amount", p.get("upper_amount"),
                "rate", quote(p.get("rate")), "lower_limit_stage", p.get("lower_stage"),
                "upper_limit_stage", p.get("upper_stage"), "fast_lending_time", quote(p.get("lending_time")),
                "auditing", quote(p.get("auditing")), "url", quote(p.get("url")));
        return object("productInfo", info, "tag", array(dictionary("tag", List.of(p.get("tags").split(","))::contains)),
                "applicant", array(dictionary("applicant", List.of(p.get("applicants").split(","))::contains)));
    }

    /** One page of the items; pageNumber and pageSize default to 1 and 10. */
    private static String page(List<String> items, Map<String, String> request) {
        int number = Math.max(1, Integer.parseInt(request.getOrDefault("pageNumber", "1")));
        int size = Integer.parseInt(request.getOrDefault("pageSize", "10"));
        size = size < 1 ? 10 : size;
        int from = Math.min(items.size(), (number - 1) * size);
        List<String> list = items.subList(from, Math.min(items.size(), from + size));
        return object("pageNumber", String.valueOf(number), "pageSize", String.valueOf(size),
                "totalPage", String.valueOf((items.size() + size - 1) / size), "list", array(list));
    }

    private static String ok(String data) {
        return object("code", "1", "msg", quote("成功"), "data", data);
    }

    private static String refuse(String msg) {
        return object("code", "0", "msg", quote(msg));
    }

    /** A JSON object from name, value pairs whose values are JSON already. */
    private static String object(String... pairs) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            json.append(i == 0 ? "" : ",").append(quote(pairs[i])).append(':').append(pairs[i + 1]);
        }
        return json.append('}').toString();
    }

    private static String array(List<String> items) {
        return "[" + String.join(",", items) + "]";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** A number given as text; anything else fails the request with 400. */
    private static String number(String text) {
        return String.valueOf(Integer.parseInt(text));
    }

    private static Map<String, String> decodeForm(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        reply(exchange, 200, type, body);
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
