package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * State of the server stand-in: the tables read from the seed file (stubs/server/data.json, one JSON
 * array per table) plus everything posted since start, sessions, verification codes and uploads;
 * also the views of users that several endpoints answer with.
 */
public class Store {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    /** "signup:<mobile-or-email>" / "forget:<mobile-or-email>" -> code */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, ServerStandIn.Raw> uploads = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 10000;
    /** This server's own URL. */
    final String base;

    /** base: this server's own URL, put in for "${base}" in the seed (links the app opens as they are). */
    Store(File data, String base) throws IOException {
        this.base = base;
        String text = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8).replace("${base}", base);
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = t(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
        }
    }

    /** A table, created empty when the seed has none. */
    List<JsonObject> t(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) tables.put(name, rows = new ArrayList<>());
        return rows;
    }

    JsonObject find(String table, String key, int id) {
        for (JsonObject o : t(table)) if (i(o, key) == id) return o;
        return null;
    }

    List<JsonObject> where(String table, String key, int id) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : t(table)) if (i(o, key) == id) l.add(o);
        return l;
    }

    JsonObject need(String table, String key, int id) {
        JsonObject o = find(table, key, id);
        if (o == null) throw new ServerStandIn.Fail(key + " " + id + " is not exist", "NOT_EXIST");
        return o;
    }

    int newId() {
        return nextId++;
    }

    String newCode(String key, String account) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key + ":" + account, code);
        ServerStandIn.log("code " + account + " " + code);
        return code;
    }

    /** Stores an upload; returns the path it is served under. */
    String saveUpload(byte[] data, String name) {
        String ext = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".png";
        String path = "/upload/" + newId() + ext;
        uploads.put(path, new ServerStandIn.Raw(ext.equals(".png") ? "image/png" : ext.equals(".jpg") || ext.equals(".jpeg")
                ? "image/jpeg" : ext.equals(".txt") ? "text/plain;charset=UTF-8" : "application/octet-stream", data));
        return path;
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return (int) e.getAsDouble();
        } catch (RuntimeException x) {
            return 0;
        }
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** One page of a list, the paging object the app's *_Result / ResultBean models read. */
    static JsonObject page(List<? extends JsonElement> all, ServerStandIn.Req r, int defSize) {
        int size = Math.max(1, r.i("pageSize", defSize)), num = Math.max(0, r.i("pageNum", 0));
        JsonArray items = new JsonArray();
        for (int k = num * size; k < Math.min(all.size(), (num + 1) * size); k++) items.add(all.get(k));
        int maxPage = (all.size() + size - 1) / size;
        JsonObject p = new JsonObject();
        p.addProperty("maxPage", maxPage);
        p.addProperty("pageNum", num);
        p.addProperty("firstPageBarNum", 0);
        p.addProperty("endPageBarNum", Math.max(0, maxPage - 1));
        p.addProperty("pageSize", size);
        p.addProperty("total", all.size());
        p.addProperty("requestUrl", r.path);
        p.addProperty("showMaxPageBar", false);
        p.add("items", items);
        return p;
    }

    /** The account a login name, mobile or email belongs to. */
    JsonObject account(String name) {
        if (name == null || name.isEmpty()) return null;
        for (JsonObject u : t("users")) {
            if (name.equals(s(u, "userMobile")) || name.equalsIgnoreCase(s(u, "email")) || name.equals(s(u, "userAccount"))) return u;
        }
        return null;
    }

    /** The approved reporter record of a user, or null. */
    JsonObject reporterOf(int userId) {
        for (JsonObject rep : where("reporters", "userId", userId)) if (i(rep, "status") == 1) return rep;
        return null;
    }

    JsonObject attention(int userId, int attentionUserId) {
        for (JsonObject a : where("attentions", "userId", userId)) if (i(a, "attentionUserId") == attentionUserId) return a;
        return null;
    }

    /** The user as USER (/user/getUserInfo.do) answers it: the User models of both generations. */
    JsonObject user(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        JsonObject rep = reporterOf(i(u, "userId"));
        o.addProperty("reporterId", rep == null ? 0 : i(rep, "reporterId"));
        o.addProperty("isReporter", rep != null);
        o.addProperty("reporter", rep != null);
        o.addProperty("isVip", b(u, "isVip"));
        o.addProperty("vip", b(u, "isVip"));
        o.addProperty("vipStatus", i(u, "vipStatus"));
        o.addProperty("isEnabled", true);
        o.addProperty("status", 1);
        if (!o.has("userName")) o.addProperty("userName", s(u, "userAlias"));
        if (!o.has("userAccount")) o.addProperty("userAccount", s(u, "userMobile").isEmpty() ? s(u, "email") : s(u, "userMobile"));
        if (!o.has("lastUpdateTime")) o.addProperty("lastUpdateTime", s(u, "createTime"));
        return o;
    }

    /**
     * A user's public profile as seen by viewer: UserInfo (MyModel), Follow_Item / Fans_Item rows
     * (attentionId, userId, attentionUserId filled by the caller).
     */
    JsonObject profile(JsonObject u, int viewer) {
        int id = i(u, "userId");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("userId", id);
        o.addProperty("userPicture", s(u, "userPicture"));
        o.addProperty("userDescription", s(u, "description"));
        o.addProperty("userAlias", s(u, "userAlias"));
        JsonObject rep = reporterOf(id);
        o.addProperty("reporterId", rep == null ? 0 : i(rep, "reporterId"));
        o.addProperty("companyName", s(u, "companyName"));
        o.addProperty("attentionCount", where("attentions", "userId", id).size());
        o.addProperty("fansCount", where("attentions", "attentionUserId", id).size());
        o.addProperty("isAttention", viewer != 0 && attention(viewer, id) != null);
        o.addProperty("creationTime", s(u, "createTime"));
        return o;
    }
}
