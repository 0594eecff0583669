package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's REST API server, which can't be had here: a small working replacement
 * that serves every endpoint of app.api.ApiService under /v1/ from stubs/server/api-data.json,
 * keeping likes and users in memory. Paths in the data that start with "/" are served as URLs on
 * this server; /images/NAME is read from stubs/server/images.
 */
public final class ApiServer {
    private final JsonObject data;
    private final String apiKey;
    private final Path imageDir;
    private final Map<Integer, Map<Integer, Boolean>> votes = new HashMap<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private HttpServer server;

    public ApiServer(Path dataFile, String apiKey) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(dataFile), StandardCharsets.UTF_8)) {
            this.data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        this.apiKey = apiKey;
        this.imageDir = dataFile.resolveSibling("images");
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, error("server_error", String.valueOf(e.getMessage()), 500));
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (path.startsWith("/images/")) {
            Path file = imageDir.resolve(path.substring(8)).normalize();
            if (!file.startsWith(imageDir) || !Files.isRegularFile(file)) {
                send(exchange, 404, error("not_found", "No such image.", 404));
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            byte[] bytes = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        if (!path.startsWith("/v1/")) {
            send(exchange, 404, error("not_found", "Unknown path.", 404));
            return;
        }
        if (!apiKey.equals(exchange.getRequestHeaders().getFirst("x-api-key"))) {
            send(exchange, 401, error("unauthorized", "Invalid API key.", 401));
            return;
        }
        String route = path.substring(4);
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = method.equals("GET") ? new JsonObject() : readBody(exchange);
        Matcher m;
        JsonObject result = new JsonObject();
        if (route.equals("version") && method.equals("GET")) {
            result.add("version", data.get("version"));
        } else if (route.equals("animes/ranking")) {
            result.add("animes", ranking(a -> true, host));
        } else if ((m = match("animes/(\\d+)", route)) != null) {
            JsonObject anime = anime(Integer.parseInt(m.group(1)));
            if (anime == null) {
                send(exchange, 404, error("not_found", "No anime with id " + m.group(1) + ".", 404));
                return;
            }
            result.add("anime", render(anime, host));
        } else if (route.equals("seasons")) {
            JsonArray seasons = new JsonArray();
            for (JsonElement season : data.getAsJsonArray("seasons")) {
                JsonObject copy = season.getAsJsonObject().deepCopy();
                int id = copy.get("id").getAsInt();
                copy.add("animes", animes(a -> a.get("season_id").getAsInt() == id, host));
                seasons.add(copy);
            }
            result.add("seasons", seasons);
        } else if (route.equals("seasons/animes")) {
            int latest = latestSeasonId();
            result.add("animes", animes(a -> a.get("season_id").getAsInt() == latest, host));
        } else if ((m = match("seasons/(\\d+)/animes", route)) != null) {
            int id = Integer.parseInt(m.group(1));
            if (!hasId(data.getAsJsonArray("seasons"), id)) {
                send(exchange, 404, error("not_found", "No season with id " + id + ".", 404));
                return;
            }
            result.add("animes", animes(a -> a.get("season_id").getAsInt() == id, host));
        } else if ((m = match("seasons/(\\d+)/animes/ranking", route)) != null) {
            int id = Integer.parseInt(m.group(1));
            result.add("animes", ranking(a -> a.get("season_id").getAsInt() == id, host));
        } else if ((m = match("animes/bookmark/([\\d,]*)", route)) != null) {
            List<String> ids = Arrays.asList(m.group(1).split(","));
            result.add("animes", animes(a -> ids.contains(a.get("id").getAsString()), host));
        } else if ((m = match("tags/(\\d+)/animes", route)) != null) {
            int id = Integer.parseInt(m.group(1));
            result.add("animes", animes(a -> hasTag(a, id), host));
        } else if ((m = match("animes/(\\d+)/(like|dislike)", route)) != null && !method.equals("GET")) {
            int id = Integer.parseInt(m.group(1));
            if (anime(id) == null || !body.has("user_id")) {
                send(exchange, anime(id) == null ? 404 : 400, error("bad_request", "Unknown anime or missing user_id.", 400));
                return;
            }
            Map<Integer, Boolean> animeVotes = votes.computeIfAbsent(id, k -> new HashMap<>());
            int userId = body.get("user_id").getAsInt();
            if (method.equals("DELETE")) {
                animeVotes.remove(userId);
            } else {
                animeVotes.put(userId, m.group(2).equals("like"));
            }
            result.addProperty("success", true);
        } else if ((m = match("animes/(\\d+)/like", route)) != null) {
            int id = Integer.parseInt(m.group(1));
            Boolean vote = votes.getOrDefault(id, Map.of()).get(Integer.parseInt(query.getOrDefault("userId", "0")));
            JsonObject status = new JsonObject();
            status.add("is_like", vote == null ? JsonNull.INSTANCE : new Gson().toJsonTree(vote));
            result.add("status", status);
        } else if (route.equals("users") && method.equals("POST")) {
            if (!body.has("uid")) {
                send(exchange, 400, error("bad_request", "Missing uid.", 400));
                return;
            }
            JsonObject user = users.computeIfAbsent(body.get("uid").getAsString(), uid -> {
                JsonObject created = new JsonObject();
                created.addProperty("id", users.size() + 1);
                created.addProperty("uid", uid);
                created.add("name", body.get("name"));
                return created;
            });
            result.add("user", user);
        } else if (route.equals("search")) {
            String q = query.getOrDefault("q", "").trim().toLowerCase();
            result.add("animes", animes(a -> !q.isEmpty() && (text(a, "name_tc").contains(q) || text(a, "name_jp").contains(q)), host));
        } else if (route.equals("videos")) {
            JsonArray videos = new JsonArray();
            for (JsonElement video : data.getAsJsonArray("videos")) {
                videos.add(withHost(video.getAsJsonObject().deepCopy(), host));
            }
            result.add("videos", videos);
        } else {
            send(exchange, 404, error("not_found", "Unknown endpoint " + method + " " + route + ".", 404));
            return;
        }
        send(exchange, 200, result);
    }

    private static Matcher match(String regex, String route) {
        Matcher m = Pattern.compile(regex).matcher(route);
        return m.matches() ? m : null;
    }

    private static String text(JsonObject anime, String key) {
        return anime.get(key).getAsString().toLowerCase();
    }

    private static boolean hasId(JsonArray items, int id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasTag(JsonObject anime, int tagId) {
        for (JsonElement tag : anime.getAsJsonArray("tags")) {
            if (tag.getAsInt() == tagId) {
                return true;
            }
        }
        return false;
    }

    private int latestSeasonId() {
        JsonObject latest = null;
        for (JsonElement season : data.getAsJsonArray("seasons")) {
            JsonObject s = season.getAsJsonObject();
            if (latest == null || s.get("date").getAsString().compareTo(latest.get("date").getAsString()) > 0) {
                latest = s;
            }
        }
        return latest == null ? 0 : latest.get("id").getAsInt();
    }

    private JsonObject anime(int id) {
        for (JsonElement anime : data.getAsJsonArray("animes")) {
            if (anime.getAsJsonObject().get("id").getAsInt() == id) {
                return anime.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> select(Predicate<JsonObject> filter, String host) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement anime : data.getAsJsonArray("animes")) {
            if (filter.test(anime.getAsJsonObject())) {
                list.add(render(anime.getAsJsonObject(), host));
            }
        }
        return list;
    }

    private JsonArray animes(Predicate<JsonObject> filter, String host) {
        JsonArray array = new JsonArray();
        select(filter, host).forEach(array::add);
        return array;
    }

    /** Orders by like count, most liked first, and numbers the places from 1. */
    private JsonArray ranking(Predicate<JsonObject> filter, String host) {
        List<JsonObject> list = select(filter, host);
        list.sort(Comparator.comparingInt((JsonObject a) -> a.get("like_count").getAsInt()).reversed());
        JsonArray array = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).addProperty("rank", i + 1);
            array.add(list.get(i));
        }
        return array;
    }

    /** The anime with its tags resolved and the users' likes and dislikes added to its counts. */
    private JsonObject render(JsonObject anime, String host) {
        JsonObject copy = withHost(anime.deepCopy(), host);
        JsonArray tags = new JsonArray();
        for (JsonElement tagId : anime.getAsJsonArray("tags")) {
            for (JsonElement tag : data.getAsJsonArray("tags")) {
                if (tag.getAsJsonObject().get("id").getAsInt() == tagId.getAsInt()) {
                    tags.add(tag);
                }
            }
        }
        copy.add("tags", tags);
        int likes = 0;
        int dislikes = 0;
        for (Boolean vote : votes.getOrDefault(anime.get("id").getAsInt(), Map.of()).values()) {
            if (vote) {
                likes++;
            } else {
                dislikes++;
            }
        }
        copy.addProperty("like_count", anime.get("like_count").getAsInt() + likes);
        copy.addProperty("dislike_count", anime.get("dislike_count").getAsInt() + dislikes);
        return copy;
    }

    private static JsonObject withHost(JsonObject item, String host) {
        for (String key : new ArrayList<>(item.keySet())) {
            JsonElement value = item.get(key);
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().startsWith("/")) {
                item.addProperty(key, host + value.getAsString());
            }
        }
        return item;
    }

    private static JsonObject error(String error, String description, int code) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("description", description);
        body.addProperty("code", code);
        body.addProperty("message", error);
        return body;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement body = text.isBlank() ? null : JsonParser.parseString(text);
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
