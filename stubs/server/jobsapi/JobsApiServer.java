/*
 * Stand-in for the remote jobs API that the app's AsyncTasks call at fixed https addresses, which
 * can't be reached here. A small HTTPS server on 127.0.0.1:443 that answers location.php,
 * category.php and search/ from the sample jobs in jobs.tsv beside it (country, category, title,
 * company, city, date, link). The API's host names reach it through the hosts file in stubs/server
 * (-Djdk.net.hosts.file), and it serves with the key that -Djavax.net.ssl.keyStore names.
 */
package jobsapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;

public class JobsApiServer {

    static final int COUNTRY = 0, CATEGORY = 1, TITLE = 2, COMPANY = 3, CITY = 4, DATE = 5, LINK = 6;
    static final int PAGE = 10;
    static HttpsServer server;

    /** Starts the server once per class loader, from the project folder. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        List<String[]> jobs = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/server/jobsapi/jobs.tsv"), StandardCharsets.UTF_8)) {
            if (!line.isEmpty()) {
                jobs.add(line.split("\t"));
            }
        }
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/mapi/", exchange -> answer(exchange, jobs));
        server.start();
    }

    public static void main(String[] args) throws Exception {
        start();
    }

    static void answer(HttpExchange exchange, List<String[]> jobs) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String body;
        if (path.equals("/mapi/location.php")) {
            body = distinct(jobs, query.get("cc"), CITY, "location");
        } else if (path.equals("/mapi/category.php")) {
            body = distinct(jobs, "", CATEGORY, "category");
        } else if (path.equals("/mapi/search/")) {
            body = search(jobs, query);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** [{"name": value}, ...]: each value of one column once, over the jobs of a country or of all. */
    static String distinct(List<String[]> jobs, String country, int column, String name) {
        Set<String> values = new LinkedHashSet<>();
        for (String[] job : jobs) {
            if (matches(job[COUNTRY], country)) {
                values.add(job[column]);
            }
        }
        StringBuilder json = new StringBuilder("[");
        for (String value : values) {
            json.append(json.length() > 1 ? "," : "").append("{").append(quote(name)).append(":").append(quote(value)).append("}");
        }
        return json.append("]").toString();
    }

    /**
     * {"jobs": {"0": {...}, "1": {...}}}: the jobs of country co whose title or category holds the
     * keyword and whose city holds the location (a blank one matches any), PAGE of them from start.
     */
    static String search(List<String[]> jobs, Map<String, String> query) {
        String keyword = query.getOrDefault("keyword", "").toLowerCase();
        String location = query.getOrDefault("location", "").toLowerCase();
        int start = Integer.parseInt(query.getOrDefault("start", "0"));
        List<String[]> found = new ArrayList<>();
        for (String[] job : jobs) {
            if (matches(job[COUNTRY], query.get("co"))
                    && ((job[TITLE] + "\n" + job[CATEGORY]).toLowerCase().contains(keyword))
                    && job[CITY].toLowerCase().contains(location)) {
                found.add(job);
            }
        }
        StringBuilder json = new StringBuilder("{\"jobs\":{");
        for (int i = start; i < Math.min(found.size(), start + PAGE); i++) {
            String[] job = found.get(i);
            long days = Math.max(0, ChronoUnit.DAYS.between(LocalDate.parse(job[DATE]), LocalDate.now()));
            json.append(i > start ? "," : "").append(quote(String.valueOf(i - start))).append(":{")
                    .append("\"jobtitle\":").append(quote(job[TITLE]))
                    .append(",\"date\":").append(quote(job[DATE]))
                    .append(",\"company\":").append(quote(job[COMPANY]))
                    .append(",\"formattedLocationFull\":").append(quote(job[CITY]))
                    .append(",\"link\":").append(quote(job[LINK]))
                    .append(",\"formattedRelativeTime\":").append(quote(days == 0 ? "today" : days + (days == 1 ? " day ago" : " days ago")))
                    .append("}");
        }
        return json.append("}}").toString();
    }

    static boolean matches(String country, String wanted) {
        return wanted == null || wanted.isEmpty() || country.equalsIgnoreCase(wanted);
    }

    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
