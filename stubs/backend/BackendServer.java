// Stands in for the app's backend server (not available here): a small HTTP server on loopback serving the ApiService paths from store.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Map;

/**
 * Serves every path as a method named in the store's "methods" table. A read answers the records
 * of its collection whose filter fields equal the request's values (and whose "contains" fields hold
 * the request's text, ignoring case: a search), wrapped as the table says (none: 404, or an empty list where the method says "empty": 200); a
 * write stores what it gets and answers with it; a remove drops the records its key names. Sign-in, sign-up and OTP work on the "users"
 * collection. The store file (stubs/backend/store.json, or the system property backend.store) is
 * read at start and written back after each write.
 */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static HttpServer server;
    private static JsonObject store;
    private static Path storePath;

    private BackendServer() {
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port) and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        storePath = Paths.get(System.getProperty("backend.store", "stubs/backend/store.json"));
        try (Reader reader = Files.newBufferedReader(storePath, StandardCharsets.UTF_8)) {
            store = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Runs the server from the command line: BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        int code;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            JsonObject params = readParams(exchange);
            synchronized (BackendServer.class) {
                JsonObject result = serve(path, params);
                code = result.get("code").getAsInt();
                answer = result;
            }
        } catch (RuntimeException e) {
            code = 400;
            answer = new JsonObject();
            answer.addProperty("message", String.valueOf(e.getMessage()));
        }
        JsonElement body = answer.has("body") ? answer.get("body") : answer;
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The request's parameters: query string, form fields or a JSON object body. */
    private static JsonObject readParams(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        addForm(params, exchange.getRequestURI().getRawQuery());
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
            }
        } else {
            addForm(params, body);
        }
        return params;
    }

    private static void addForm(JsonObject params, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.addProperty(key, value);
        }
    }

    private static JsonObject serve(String path, JsonObject params) {
        JsonObject methods = store.getAsJsonObject("methods");
        JsonObject method = null;
        for (Map.Entry<String, JsonElement> entry : methods.entrySet()) {
            JsonObject m = entry.getValue().getAsJsonObject();
            if (entry.getKey().equals(path) || (m.has("paths") && m.getAsJsonArray("paths").contains(new com.google.gson.JsonPrimitive(path)))) {
                method = m;
                break;
            }
        }
        if (method == null) {
            return reply(404, message(404, "No method " + path + " in the store"));
        }
        String kind = method.has("kind") ? method.get("kind").getAsString() : "read";
        switch (kind) {
            case "write":
                return write(method, params);
            case "update":
                return update(method, params);
            case "remove":
                return remove(method, params);
            case "changePassword":
                return changePassword(method, params);
            case "signUp":
                return signUp(method, params);
            case "requestOtp":
                return requestOtp(method, params);
            case "verifyOtp":
                return verifyOtp(method, params);
            case "login":
                return login(method, params);
            case "rank":
                return rank(method, params);
            case "parent":
                return parent(method, params);
            default:
                return read(method, params);
        }
    }

    private static JsonObject read(JsonObject method, JsonObject params) {
        JsonArray found = select(method, params);
        if (found.size() == 0 && !(method.has("empty") && method.get("empty").getAsInt() == 200)) {
            return reply(404, message(404, "No data"));
        }
        JsonElement body = wrap(method, found);
        if (method.has("lists")) {
            // Further lists of the answer: {answer field: collection}, filtered as the method's records.
            for (Map.Entry<String, JsonElement> list : method.getAsJsonObject("lists").entrySet()) {
                body.getAsJsonObject().add(list.getKey(), select(list.getValue().getAsString(), method, params));
            }
        }
        return reply(200, body);
    }

    /**
     * The rank of the latest of the request's stored results (for a test: its attempts, the last one
     * being the one just submitted): one more than the number of results with a higher "score"
     * field, out of all of them.
     */
    private static JsonObject rank(JsonObject method, JsonObject params) {
        JsonArray found = select(method, params);
        if (found.size() == 0) {
            return reply(404, message(404, "No data"));
        }
        String score = method.get("score").getAsString();
        double latest = found.get(found.size() - 1).getAsJsonObject().get(score).getAsDouble();
        int higher = 0;
        for (JsonElement r : found) {
            if (r.getAsJsonObject().get(score).getAsDouble() > latest) {
                higher++;
            }
        }
        JsonObject rank = new JsonObject();
        rank.addProperty("rank", higher + 1);
        rank.addProperty("total", found.size());
        JsonArray one = new JsonArray();
        one.add(rank);
        return reply(200, wrap(method, one));
    }

    /** The records of the method's collection whose filter fields equal the request's values. */
    private static JsonArray select(JsonObject method, JsonObject params) {
        return select(method.get("collection").getAsString(), method, params);
    }

    private static JsonArray select(String name, JsonObject method, JsonObject params) {
        JsonArray found = new JsonArray();
        JsonArray records = collection(name);
        for (JsonElement record : records) {
            if (matches(record.getAsJsonObject(), method, params)) {
                found.add(record);
            }
        }
        return found;
    }

    private static boolean matches(JsonObject record, JsonObject method, JsonObject params) {
        if (method.has("contains")) {
            for (Map.Entry<String, JsonElement> f : method.getAsJsonObject("contains").entrySet()) {
                String text = params.has(f.getKey()) && !params.get(f.getKey()).isJsonNull() ? params.get(f.getKey()).getAsString().toLowerCase() : "";
                JsonElement value = record.get(f.getValue().getAsString());
                if (value == null || value.isJsonNull() || !value.getAsString().toLowerCase().contains(text)) {
                    return false;
                }
            }
        }
        if (!method.has("filter")) {
            return true;
        }
        for (Map.Entry<String, JsonElement> f : method.getAsJsonObject("filter").entrySet()) {
            String param = f.getKey();
            String field = f.getValue().getAsString();
            if (!params.has(param) || params.get(param).isJsonNull()) {
                continue;
            }
            String wanted = params.get(param).getAsString();
            if (!record.has(field) || record.get(field).isJsonNull() || !record.get(field).getAsString().equals(wanted)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Wraps the records as the response model reads them: the "shape" object of the method, where
     * "$list" stands for all records, "$first" for the first one and "$count" for their number.
     * Without a shape the records go under "data" with status 200.
     */
    private static JsonElement wrap(JsonObject method, JsonArray records) {
        JsonElement shape = method.has("shape") ? method.get("shape") : JsonParser.parseString("{\"status\":200,\"message\":\"Success\",\"data\":\"$list\"}");
        return fill(shape, records);
    }

    private static JsonElement fill(JsonElement shape, JsonArray records) {
        if (shape.isJsonPrimitive() && shape.getAsJsonPrimitive().isString()) {
            switch (shape.getAsString()) {
                case "$list":
                    return records;
                case "$first":
                    return records.get(0);
                case "$count":
                    return new com.google.gson.JsonPrimitive(records.size());
                default:
                    if (shape.getAsString().startsWith("$first.")) {
                        JsonElement v = records.get(0).getAsJsonObject().get(shape.getAsString().substring(7));
                        return v == null ? com.google.gson.JsonNull.INSTANCE : v;
                    }
                    return shape;
            }
        }
        if (shape.isJsonObject()) {
            JsonObject out = new JsonObject();
            shape.getAsJsonObject().entrySet().forEach(e -> out.add(e.getKey(), fill(e.getValue(), records)));
            return out;
        }
        return shape;
    }

    /**
     * The record above the request's one (the parameter the method's "child" names holds its id):
     * the record of the filtered collection whose id is that one's parent_id; none above the top.
     */
    private static JsonObject parent(JsonObject method, JsonObject params) {
        String child = param(params, method.get("child").getAsString());
        JsonArray records = select(method, params);
        JsonArray found = new JsonArray();
        for (JsonElement record : records) {
            if (child != null && child.equals(str(record.getAsJsonObject(), "id"))) {
                for (JsonElement above : records) {
                    if (String.valueOf(str(record.getAsJsonObject(), "parent_id")).equals(str(above.getAsJsonObject(), "id"))) {
                        found.add(above);
                    }
                }
            }
        }
        return reply(200, wrap(method, found));
    }

    /** Stores the request as a new record of the method's collection and answers with it. */
    private static JsonObject write(JsonObject method, JsonObject params) {
        JsonObject record = params.deepCopy();
        JsonArray records = collection(method.get("collection").getAsString());
        if (!record.has("id")) {
            int next = records.size() + 1;
            while (hasId(records, String.valueOf(next))) {
                next++;
            }
            record.addProperty("id", String.valueOf(next));
        }
        if (method.has("token")) {
            // A new random token for the request (for example a class's join token), in the named field.
            record.addProperty(method.get("token").getAsString(), newToken());
        }
        records.add(record);
        save();
        JsonArray one = new JsonArray();
        one.add(record);
        JsonElement shape = method.has("shape") ? method.get("shape") : JsonParser.parseString("{\"status\":200,\"message\":\"Saved\",\"data\":\"$first\"}");
        return reply(200, fill(shape, one));
    }

    private static boolean hasId(JsonArray records, String id) {
        for (JsonElement r : records) {
            if (id.equals(str(r.getAsJsonObject(), "id"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the stored records whose "key" fields equal the request's values (for example a doubt
     * by its id) and answers with the first of them.
     */
    private static JsonObject remove(JsonObject method, JsonObject params) {
        for (String param : method.getAsJsonObject("key").keySet()) {
            if (param(params, param) == null) {
                return reply(404, message(404, "No such record"));
            }
        }
        JsonObject byKey = new JsonObject();
        byKey.add("filter", method.get("key"));
        JsonArray records = collection(method.get("collection").getAsString());
        JsonArray found = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            if (matches(records.get(i).getAsJsonObject(), byKey, params)) {
                found.add(records.remove(i));
            }
        }
        if (found.size() == 0) {
            return reply(404, message(404, "No such record"));
        }
        save();
        JsonElement shape = method.has("shape") ? method.get("shape") : JsonParser.parseString("{\"status\":200,\"message\":\"Removed\",\"data\":\"$first\"}");
        return reply(200, fill(shape, found));
    }

    /**
     * Merges the request into the stored records whose "key" fields equal the request's values
     * (for example a profile update into its user) and answers with the first of them.
     */
    private static JsonObject update(JsonObject method, JsonObject params) {
        JsonObject byKey = new JsonObject();
        byKey.add("filter", method.get("key"));
        JsonArray found = new JsonArray();
        for (JsonElement r : collection(method.get("collection").getAsString())) {
            if (matches(r.getAsJsonObject(), byKey, params)) {
                JsonObject record = r.getAsJsonObject();
                params.entrySet().forEach(e -> {
                    String field = method.has("rename") && method.getAsJsonObject("rename").has(e.getKey())
                            ? method.getAsJsonObject("rename").get(e.getKey()).getAsString() : e.getKey();
                    record.add(field, e.getValue());
                });
                found.add(record);
            }
        }
        if (found.size() == 0) {
            return reply(404, message(404, "No such record"));
        }
        save();
        JsonElement shape = method.has("shape") ? method.get("shape") : JsonParser.parseString("{\"status\":200,\"message\":\"Updated\",\"data\":\"$first\"}");
        return reply(200, fill(shape, found));
    }

    /** Sets a user's password when the OTP stored for the email matches; the OTP is used up. */
    private static JsonObject changePassword(JsonObject method, JsonObject params) {
        String login = param(params, "email");
        JsonArray otps = collection("otps");
        for (int i = 0; i < otps.size(); i++) {
            JsonObject otp = otps.get(i).getAsJsonObject();
            if (login != null && login.equals(str(otp, "login")) && str(otp, "otp").equals(param(params, "otp"))) {
                JsonObject user = findUser(login);
                if (user == null) {
                    break;
                }
                otps.remove(i);
                user.addProperty("password", param(params, "password"));
                save();
                return reply(200, message(200, "Password changed"));
            }
        }
        return reply(404, message(404, "Wrong OTP"));
    }

    /** Adds a user unless the email or phone is taken (error 101 / 102, as the app reads them). */
    private static JsonObject signUp(JsonObject method, JsonObject params) {
        for (JsonElement u : collection("users")) {
            JsonObject user = u.getAsJsonObject();
            if (param(params, "email") != null && param(params, "email").equals(str(user, "email"))) {
                return reply(200, error(101, "Email already registered"));
            }
            if (param(params, "phone") != null && param(params, "phone").equals(str(user, "phone"))) {
                return reply(200, error(102, "Phone already registered"));
            }
        }
        JsonObject user = params.deepCopy();
        JsonArray users = collection("users");
        user.addProperty("userid", String.valueOf(users.size() + 1));
        user.addProperty("id", user.get("userid").getAsString());
        user.addProperty("token", newToken());
        users.add(user);
        save();
        return reply(200, userAnswer(method, user));
    }

    /**
     * Makes a 4-digit OTP (the length the app checks) for a stored user's phone (or email) and stores it in the "otps"
     * collection of the store file, where a tester reads it. Unknown users get 404; a user with
     * "disabled": "1" gets 400, as the app reads it.
     */
    private static JsonObject requestOtp(JsonObject method, JsonObject params) {
        String login = param(params, "phone") != null ? param(params, "phone") : param(params, "email");
        JsonObject user = findUser(login);
        if (user == null) {
            return reply(404, message(404, "No such user"));
        }
        if ("1".equals(str(user, "disabled"))) {
            return reply(400, message(400, "Account disabled"));
        }
        JsonObject otp = new JsonObject();
        otp.addProperty("login", login);
        otp.addProperty("otp", String.format("%04d", RANDOM.nextInt(10_000)));
        JsonArray otps = collection("otps");
        for (int i = otps.size() - 1; i >= 0; i--) {
            if (login.equals(str(otps.get(i).getAsJsonObject(), "login"))) {
                otps.remove(i);
            }
        }
        otps.add(otp);
        save();
        System.out.println("[backend] OTP for " + login + ": " + otp.get("otp").getAsString());
        return reply(200, message(200, "OTP sent"));
    }

    /**
     * Checks the OTP stored for the phone (or email); it is used up on success unless "keep" is set.
     * A wrong OTP answers a body with status 400 and the message "Wrong OTP", which the app reads.
     */
    private static JsonObject verifyOtp(JsonObject method, JsonObject params) {
        String login = param(params, "phone") != null ? param(params, "phone") : param(params, "email");
        JsonArray otps = collection("otps");
        for (int i = 0; i < otps.size(); i++) {
            JsonObject otp = otps.get(i).getAsJsonObject();
            if (login != null && login.equals(str(otp, "login")) && str(otp, "otp").equals(param(params, "otp"))) {
                if (!method.has("keep")) {
                    otps.remove(i);
                    save();
                }
                JsonObject user = findUser(login);
                return reply(200, userAnswer(method, user));
            }
        }
        return reply(200, message(400, "Wrong OTP"));
    }

    /**
     * Password sign-in: the stored user whose email (or phone) and password equal the request's.
     * A wrong pair answers error 401 with a message, as a sign-up clash answers its error code.
     */
    private static JsonObject login(JsonObject method, JsonObject params) {
        JsonObject user = findUser(param(params, "email"));
        if (user == null || !String.valueOf(str(user, "password")).equals(param(params, "password"))) {
            return reply(200, error(401, "Invalid email or password"));
        }
        return reply(200, userAnswer(method, user));
    }

    private static JsonObject userAnswer(JsonObject method, JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        JsonArray one = new JsonArray();
        one.add(copy);
        JsonElement shape = method.has("shape") ? method.get("shape") : JsonParser.parseString("{\"status\":200,\"message\":\"Success\",\"data\":\"$first\"}");
        return fill(shape, one).getAsJsonObject();
    }

    private static JsonObject findUser(String login) {
        for (JsonElement u : collection("users")) {
            JsonObject user = u.getAsJsonObject();
            if (login != null && (login.equals(str(user, "phone")) || login.equals(str(user, "email")))) {
                return user;
            }
        }
        return null;
    }

    private static JsonArray collection(String name) {
        JsonObject collections = store.getAsJsonObject("collections");
        if (!collections.has(name)) {
            collections.add(name, new JsonArray());
        }
        return collections.getAsJsonArray(name);
    }

    /** Writes the store whole: a reader of the file sees the old store or the new one. */
    private static void save() {
        Path next = storePath.resolveSibling(storePath.getFileName() + ".new");
        try {
            try (Writer writer = Files.newBufferedWriter(next, StandardCharsets.UTF_8)) {
                GSON.toJson(store, writer);
            }
            Files.move(next, storePath, java.nio.file.StandardCopyOption.REPLACE_EXISTING, java.nio.file.StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + storePath, e);
        }
    }

    private static String newToken() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String param(JsonObject params, String key) {
        return params.has(key) && !params.get(key).isJsonNull() ? params.get(key).getAsString() : null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject message(int status, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", text);
        return o;
    }

    private static JsonObject error(int error, String text) {
        JsonObject o = message(200, text);
        o.addProperty("error", error);
        return o;
    }

    private static JsonObject reply(int code, JsonElement body) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.add("body", body);
        return r;
    }
}
