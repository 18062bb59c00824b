// Stand-in for the plug-in's API servers: a small HTTP server that answers every servant request from a JSON data
// file held in memory, selecting, paging and changing that content; it also serves the files beside the data file
// (pictures), as the image host. Start: java apiserver.ApiServer PORT DATA.json
//
// The data file (see sample-data.json beside this file):
//   banners        focus pictures (H11)               tags        [{id, name, sortid, topics: [feed items]}] (H13, H20)
//   user           {irage, tags: [tag ids], birthday}  recommend   {position, feed: [feed items], userlist: [users]}
//   top            pinned feed items (H21)             columns     [{columnId, columnImage, columnTitle,
//   activities     {hotactivitylist, interestingactivitylist}       columnIntroduction, barrage, stars, topics}]
//   interesttests  interest tests, newest first        smallvideos small-video cards (H14)
//   relations      {userId: relation} (1 followed, 2 follows the user, 3 both; else the relation given with that
//                  user in the data) kept by follow / unfollow and shown on every item of that user
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
    private final JsonObject data;
    private final File files;
    private final HttpServer server;
    private final Map<String, Integer> recommendCursor = new HashMap<>();
    private int pvCount;

    private ApiServer(int port, String json, File files) throws IOException {
        data = JsonParser.parseString(json).getAsJsonObject();
        this.files = files;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on the port (0: a free one) with the data given as JSON text. */
    public static ApiServer start(int port, String json) throws IOException {
        return start(port, json, null);
    }

    /** The same, also serving the files (pictures) of a folder at their paths, as the image host. */
    public static ApiServer start(int port, String json, File files) throws IOException {
        ApiServer apiServer = new ApiServer(port, json, files);
        apiServer.server.start();
        return apiServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        File dataFile = new File(args[1]).getAbsoluteFile();
        ApiServer apiServer = start(Integer.parseInt(args[0]),
                new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8), dataFile.getParentFile());
        System.out.println("young API server on " + apiServer.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        File file = files == null ? null : new File(files, exchange.getRequestURI().getPath()).getCanonicalFile();
        if (file != null && file.isFile() && file.getPath().startsWith(files.getCanonicalPath() + File.separator)) {
            byte[] bytes = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            return;
        }
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        }
        String path = exchange.getRequestURI().getPath();
        JsonObject reply = new JsonObject();
        reply.addProperty("returncode", 0);
        reply.addProperty("message", "");
        int status = 200;
        try {
            synchronized (data) {
                if (!answer(path.substring(path.lastIndexOf('/') + 1), params, reply)) {
                    status = 404;
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            reply.addProperty("returncode", 500);
            reply.addProperty("message", String.valueOf(e));
        }
        byte[] body = (reply.size() == 0 ? "" : new Gson().toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private boolean answer(String endpoint, Map<String, String> params, JsonObject reply) {
        switch (endpoint) {
            case "GetActivityList":
                if (!data.has("activities")) {
                    reply.remove("returncode"); // nothing to say: the reply is empty
                    reply.remove("message");
                    return true;
                }
                reply.add("result", object("activities"));
                return true;
            case "userlivecheck":
                reply.add("result", new JsonObject());
                return true;
            case "Follow":
                // 1 I follow, 2 follows me, 3 both: following keeps the other side
                reply.addProperty("result", relate(params.get("otheruserid"), (relationOf(params.get("otheruserid")) & 2) | 1));
                return true;
            case "UnFollower":
                reply.addProperty("RelationLevel", relate(params.get("followid"), relationOf(params.get("followid")) & 2));
                return true;
            case "getYoungColunmHotList":
                return columnTopics(params, "likecount", reply);
            case "getYoungColunmNewList":
                return columnTopics(params, "publishtime", reply);
            case "getYoungColunmInfoList":
                JsonArray infos = new JsonArray();
                for (JsonElement column : array("columns")) {
                    infos.add(columnInfo(column.getAsJsonObject()));
                }
                reply.add("list", infos);
                return true;
            case "getYoungColumnBarrage": {
                JsonObject column = column(params.get("columnId"));
                if (column == null) {
                    return false;
                }
                reply.add("info", columnInfo(column));
                reply.add("list", list(column, "barrage"));
                return true;
            }
            case "getColumnBigCoffee": {
                JsonObject column = column(params.get("columnId"));
                if (column == null) {
                    return false;
                }
                JsonArray stars = new JsonArray();
                for (JsonElement star : list(column, "stars")) {
                    JsonObject copy = star.getAsJsonObject().deepCopy();
                    Integer relation = relation(copy.get("userId"));
                    if (relation != null) {
                        copy.addProperty("isFollow", relation);
                    }
                    stars.add(copy);
                }
                reply.add("list", stars);
                return true;
            }
            case "addTopicLickCount":
                reply.addProperty("result", String.valueOf(raise(params.get("topicId"), "viewcount", false)));
                return true;
            case "zanadd":
                if (raise(params.get("topicid"), null, true) < 0) {
                    reply.addProperty("returncode", 1);
                    reply.addProperty("message", "no topic " + params.get("topicid"));
                }
                return true;
            case "youngfocuspic":
                reply.add("result", listResult(array("banners")));
                return true;
            case "getInterestList":
                reply.add("result", interestTests(params));
                return true;
            case "yintelrecommend":
                reply.add("result", recommend(params));
                return true;
            case "tagtopiclist":
                reply.add("result", tagTopics(params));
                return true;
            case "youngtabvideolist": {
                JsonObject result = new JsonObject();
                result.add("videolist", page(array("smallvideos"), 1, number(params.get("pagesize"), 30)));
                reply.add("result", result);
                return true;
            }
            case "AddHelp":
                reply.addProperty("result", "");
                return true;
            case "UpdateUserBirthday":
                user().addProperty("birthday", params.get("birthday"));
                return true;
            case "UpdateFollowAge":
                user().addProperty("irage", params.get("youngfollowage"));
                return true;
            case "FollowTag": {
                JsonArray tags = new JsonArray();
                for (String id : params.getOrDefault("yougthtags", "").split(",")) {
                    if (!id.trim().isEmpty()) {
                        List<JsonObject> known = new ArrayList<>();
                        collect(array("tags"), "id", id.trim(), known);
                        if (known.isEmpty()) {
                            reply.addProperty("returncode", 1);
                            reply.addProperty("message", "no tag " + id.trim());
                            return true;
                        }
                        tags.add(id.trim());
                    }
                }
                user().add("tags", tags);
                user().addProperty("irage", params.get("attnminage") + "-" + params.get("attnmaxage"));
                return true;
            }
            case "younghobbies":
                reply.add("result", hobbies());
                return true;
            case "GetAppYongTopicByIdsForTop":
                reply.add("result", withRelations(array("top")));
                return true;
            default:
                return false;
        }
    }

    // ---- content ----

    private JsonObject recommend(Map<String, String> params) {
        JsonObject recommend = object("recommend");
        String device = params.getOrDefault("deviceid", "");
        int cursor = "0".equals(params.get("operation")) ? 0 : recommendCursor.getOrDefault(device, 0);
        JsonArray feed = list(recommend, "feed");
        int count = number(params.get("count"), 30);
        JsonArray items = new JsonArray();
        for (int i = cursor; i < feed.size() && items.size() < count; i++) {
            items.add(feed.get(i));
        }
        recommendCursor.put(device, cursor + items.size());
        JsonObject result = new JsonObject();
        result.addProperty("position", recommend.has("position") ? recommend.get("position").getAsInt() : 0);
        result.addProperty("pvid", "pv-" + (++pvCount));
        result.add("feedlist", withRelations(items));
        result.add("userlist", withRelations(list(recommend, "userlist")));
        return result;
    }

    private JsonObject tagTopics(Map<String, String> params) {
        JsonObject result = new JsonObject();
        result.addProperty("position", 0);
        result.addProperty("pvid", "pv-" + (++pvCount));
        JsonArray topics = new JsonArray();
        for (JsonElement tag : array("tags")) {
            if (tag.getAsJsonObject().get("id").getAsString().equals(params.get("tagid"))) {
                topics = list(tag.getAsJsonObject(), "topics");
            }
        }
        result.add("feedlist", withRelations(page(topics, number(params.get("pageindex"), 1),
                number(params.get("pagesize"), 12))));
        return result;
    }

    private boolean columnTopics(Map<String, String> params, final String order, JsonObject reply) {
        JsonObject column = column(params.get("columnId"));
        if (column == null) {
            return false;
        }
        List<JsonElement> sorted = new ArrayList<>();
        list(column, "topics").forEach(sorted::add);
        sorted.sort(Comparator.comparing((JsonElement topic) -> {
            JsonElement value = topic.getAsJsonObject().get(order);
            return value == null ? "" : value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()
                    ? String.format("%012d", value.getAsLong()) : value.getAsString();
        }).reversed());
        JsonArray topics = new JsonArray();
        sorted.forEach(topics::add);
        int size = number(params.get("pagesize"), 10);
        int index = number(params.get("pageindex"), 1);
        JsonObject result = new JsonObject();
        result.addProperty("pagecount", (topics.size() + size - 1) / size);
        result.addProperty("pageindex", index);
        result.addProperty("rowcount", topics.size());
        result.add("list", page(topics, index, size));
        reply.add("result", result);
        return true;
    }

    private JsonObject interestTests(Map<String, String> params) {
        JsonArray tests = array("interesttests");
        long before = Long.parseLong(params.getOrDefault("pageTimeStamp", "0"));
        int size = number(params.get("pageSize"), 20);
        JsonArray list = new JsonArray();
        long lastDate = 0;
        for (int i = 0; i < tests.size() && list.size() < size; i++) {
            JsonObject test = tests.get(i).getAsJsonObject();
            long date = test.has("date") ? test.get("date").getAsLong() : tests.size() - i;
            if (before == 0 || date < before) {
                list.add(test);
                lastDate = date;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("lastDate", lastDate);
        result.add("list", list);
        return result;
    }

    private JsonObject hobbies() {
        JsonArray chosen = list(user(), "tags");
        JsonArray mine = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonElement element : array("tags")) {
            JsonObject tag = new JsonObject();
            for (String key : new String[]{"id", "name", "sortid"}) {
                if (element.getAsJsonObject().has(key)) {
                    tag.add(key, element.getAsJsonObject().get(key));
                }
            }
            (chosen.contains(new JsonPrimitive(tag.get("id").getAsString())) ? mine : others).add(tag);
        }
        JsonObject result = new JsonObject();
        result.addProperty("irage", user().has("irage") ? user().get("irage").getAsString() : "");
        result.add("mytaglist", mine);
        result.add("recomtaglist", others);
        return result;
    }

    private int relate(String userId, int relation) {
        if (!data.has("relations")) {
            data.add("relations", new JsonObject());
        }
        data.getAsJsonObject("relations").addProperty(userId, relation);
        return relation;
    }

    /** The stored relation, else the one the data gives with that user, else none (0). */
    private int relationOf(String userId) {
        Integer stored = relation(new JsonPrimitive(userId == null ? "" : userId));
        return stored != null ? stored : givenRelation(userId);
    }

    private int givenRelation(String userId) {
        List<JsonObject> users = new ArrayList<>();
        collect(data, "userid", userId, users);
        collect(data, "userId", userId, users);
        int found = 0;
        for (JsonObject user : users) {
            JsonElement relation = user.has("relation") ? user.get("relation") : user.get("isFollow");
            if (relation != null) {
                found = Math.max(found, relation.getAsInt());
            }
        }
        return found;
    }

    private Integer relation(JsonElement userId) {
        JsonObject relations = data.getAsJsonObject("relations");
        if (userId == null || relations == null || !relations.has(userId.getAsString())) {
            return null;
        }
        return relations.get(userId.getAsString()).getAsInt();
    }

    private JsonArray withRelations(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            JsonObject copy = item.getAsJsonObject().deepCopy();
            Integer relation = relation(copy.get("userid"));
            if (relation != null) {
                copy.addProperty("relation", relation);
            }
            out.add(copy);
        }
        return out;
    }

    /**
     * Raises a count on every copy of the topic (feed, tag lists, pinned and column topics): the given field, or for a
     * like the topic's likecount (column topics) or prizecount (feed items), and marks it liked. Gives the new count,
     * -1 when there is no such topic.
     */
    private int raise(String topicId, String field, boolean like) {
        List<JsonObject> copies = new ArrayList<>();
        collect(data, "topicid", topicId, copies);
        int count = -1;
        for (JsonObject topic : copies) {
            String key = field != null ? field : topic.has("likecount") ? "likecount" : "prizecount";
            count = (topic.has(key) ? topic.get(key).getAsInt() : 0) + 1;
            topic.addProperty(key, count);
            if (like) {
                topic.addProperty("iszan", 1);
            }
        }
        return count;
    }

    /** Every object in the content whose field key holds this value. */
    private static void collect(JsonElement element, String key, String value, List<JsonObject> found) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(child -> collect(child, key, value, found));
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsString().equals(value)) {
                found.add(object);
            }
            object.entrySet().forEach(entry -> collect(entry.getValue(), key, value, found));
        }
    }

    private JsonObject column(String columnId) {
        for (JsonElement column : array("columns")) {
            if (column.getAsJsonObject().get("columnId").getAsString().equals(columnId)) {
                return column.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject columnInfo(JsonObject column) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"columnId", "columnImage", "columnTitle", "columnIntroduction"}) {
            if (column.has(key)) {
                info.add(key, column.get(key));
            }
        }
        return info;
    }

    private static JsonObject listResult(JsonArray list) {
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    private static JsonArray page(JsonArray items, int index, int size) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (index - 1) * size); i < items.size() && page.size() < size; i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private JsonObject user() {
        if (!data.has("user")) {
            data.add("user", new JsonObject());
        }
        return data.getAsJsonObject("user");
    }

    private JsonObject object(String key) {
        return data.has(key) ? data.getAsJsonObject(key) : new JsonObject();
    }

    private JsonArray array(String key) {
        return list(data, key);
    }

    private static JsonArray list(JsonObject object, String key) {
        return object.has(key) ? object.getAsJsonArray(key) : new JsonArray();
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
