/*
 * Stand-in for the NDA Sign server (not the real one): a plain JDK HTTP server answering the
 * NdaApiService paths that the app's jobs call, in HttpResult form {state, code, msg, data}.
 * Every answer is computed from its in-memory state (seeded from seed.json beside this file)
 * and the request. Tests and the start command run it in-process; main() runs it alone.
 */
package com.zentaria.ipebg.ndasign.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class NdaServer {
    private static final Gson GSON = new Gson();
    private final HttpServer http;
    /** Employees by employee number; each holds its profile, password, card number and tokens. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Session tokens the server issued, to the employee number they belong to. */
    public final Map<String, String> sessions = new LinkedHashMap<>();
    /** Uploaded files by id. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    final JsonObject seed;

    public NdaServer(int port) throws IOException {
        seed = JsonParser.parseReader(new InputStreamReader(
                NdaServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("employees")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            user.addProperty("pwdMd5", md5(user.remove("password").getAsString()));
            users.put(user.get("empNum").getAsString(), user);
        }
        JsonObject version = seed.getAsJsonObject("version");
        files.put(version.get("file").getAsString(), version.get("content").getAsString().getBytes(StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The base URL to give the app as the system property ndasign.server. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        NdaServer server = new NdaServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("NDA Sign server stand-in at " + server.url());
    }

    /** One request: the path (decoded and trimmed, as some app paths end in a space), its body or query, the token header. */
    static class Request {
        String path;
        JsonObject body = new JsonObject();
        byte[] raw;
        Map<String, String> query = new LinkedHashMap<>();
        String token;

        String get(String name) {
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /** A success answered with its own code. */
    static class Coded {
        final String code;
        final Object data;

        Coded(String code, Object data) {
            this.code = code;
            this.data = data;
        }
    }

    /** A business error, answered as {state: "FAIL", code, msg}. */
    static class Failure extends RuntimeException {
        final String code;

        Failure(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8").trim().replaceFirst("^/+", "");
        request.token = exchange.getRequestHeaders().getFirst("token");
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                request.query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        request.raw = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (request.raw.length > 0 && type != null && type.contains("json")) {
            JsonElement parsed = JsonParser.parseString(new String(request.raw, StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) request.body = parsed.getAsJsonObject();
        }
        if (exchange.getRequestMethod().equals("GET") && request.path.startsWith("files/")) {
            byte[] file = files.get(request.path.substring(6));
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                if (file != null) os.write(file);
            }
            return;
        }
        if (type != null && type.startsWith("multipart/")) {
            request.raw = filePart(request.raw, type.substring(type.indexOf("boundary=") + 9));
        }
        JsonObject reply = new JsonObject();
        try {
            Object data;
            synchronized (this) {
                data = answer(request);
            }
            reply.addProperty("state", "SUCCESS");
            reply.addProperty("code", data instanceof Coded ? ((Coded) data).code : "0");
            if (data instanceof Coded) data = ((Coded) data).data;
            reply.addProperty("msg", "ok");
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (Failure f) {
            reply.addProperty("state", "FAIL");
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    Object answer(Request r) {
        switch (r.path) {
            case "login": {
                JsonObject user = users.get(r.get("user"));
                if (user == null) throw new Failure("ERR_USER_2001", "用户不存在");
                if (!user.get("pwdMd5").getAsString().equalsIgnoreCase(r.get("pwd")))
                    throw new Failure("ERR_USER_2002", "密码错误");
                return userInfo(user);
            }
            case "userApi/validEmployee": {
                JsonObject user = users.get(r.get("empNO"));
                if (user == null || !user.get("cardNum").getAsString().equals(r.get("cardNum")))
                    throw new Failure("ERR_USER_2003", "卡号错误");
                return null;
            }
            case "userApi/remotelogin":
                return userInfo(byField("remoteToken", r.get("szfToken"), r.get("username")));
            case "userApi/akdlogin":
                return userInfo(byField("akdToken", r.get("akdToken"), null));
            case "userApi/getQuestions":
                return seed.get("questions");
            case "userApi/checkJubNum": {
                String jobNum = r.get("jobNum");
                if (users.containsKey(jobNum)) throw new Failure("ERR_USER_2005", "该工号已注册");
                staff(jobNum);
                return null;
            }
            case "userApi/uploadImg": {
                String id = r.get("fileId") == null || r.get("fileId").isEmpty() ? UUID.randomUUID().toString() : r.get("fileId");
                files.put(id, r.raw);
                JsonObject file = new JsonObject();
                file.addProperty("fileId", id);
                file.addProperty("fileUrl", url() + "files/" + id);
                return file;
            }
            case "userApi/register": {
                boolean employee = "YES".equals(r.get("userType"));
                String account = employee ? r.get("empNO") : r.get("mobile");
                if (account == null || users.containsKey(account)) throw new Failure("ERR_USER_2005", "该账号已注册");
                if (!r.get("password").equals(r.get("rePassword"))) throw new Failure("ERR_USER_2006", "两次密码不一致");
                if (r.get("fileUrl") == null || r.get("fileUrl").isEmpty()) throw new Failure("ERR_USER_2007", "请上传手持证件照");
                JsonObject user = employee ? staff(account).deepCopy() : new JsonObject();
                user.addProperty("empNum", account);
                user.addProperty("pwdMd5", r.get("password"));
                user.addProperty("mobile", r.get("mobile"));
                user.addProperty("questionId", questionId(r.get("question")));
                user.addProperty("answer", r.get("answer"));
                user.addProperty("photoUrl", r.get("fileUrl"));
                user.addProperty("userTypeString", r.get("userType"));
                user.addProperty("role", "USER");
                users.put(account, user);
                return null;
            }
            case "userApi/verifyQuestion":
                for (JsonObject user : users.values()) {
                    if (user.get("questionId").getAsString().equals(r.get("id")) && user.get("answer").getAsString().equals(r.get("answer"))) return null;
                }
                throw new Failure("ERR_USER_2008", "答案错误");
            case "userApi/resetPassword": {
                JsonObject user = users.get(r.get("userName"));
                if (user == null) throw new Failure("ERR_USER_2001", "用户不存在");
                if (!user.get("questionId").getAsString().equals(r.get("questionId")) || !user.get("answer").getAsString().equals(r.get("answer")))
                    throw new Failure("ERR_USER_2008", "答案错误");
                if (!r.get("password").equals(r.get("rePassword"))) throw new Failure("ERR_USER_2006", "两次密码不一致");
                user.addProperty("pwdMd5", r.get("password"));
                return null;
            }
            case "ndaApi/getUserInfoByJobNO": {
                current(r);
                JsonObject user = users.get(r.get("jobNO"));
                if (user == null) throw new Failure("ERR_USER_2036", "用户不存在或已停用");
                return baseInfo(user);
            }
            case "userApi/checkUpdate": {
                JsonObject release = new JsonObject();
                release.addProperty("version", seed.getAsJsonObject("version").get("version").getAsString());
                release.addProperty("downloadUrl", downloadUrl());
                return release;
            }
            case "userApi/checkVersion": {
                if (Integer.parseInt(seed.getAsJsonObject("version").get("version").getAsString()) <= Integer.parseInt(r.get("versionCode")))
                    return new Coded("APP_NO_UPDATE_TIP", null);
                JsonObject app = new JsonObject();
                app.addProperty("appUrl", downloadUrl());
                return new Coded("APP_UPDATE_TIP", app);
            }
            case "ndaApi/getDownLoadURL":
                return downloadUrl();
            case "userApi/updateUserInfo": {
                JsonObject user = current(r);
                user.addProperty("photoUrl", r.get("photoUrl"));
                return "OK";
            }
            default:
                throw new Failure("ERR-COMM-404", "unknown path " + r.path);
        }
    }

    /** The logged-in user, from the token header. */
    private JsonObject current(Request r) {
        String empNum = r.token == null ? null : sessions.get(r.token);
        if (empNum == null) throw new Failure("ERR-COMM-9009", "token无效");
        return users.get(empNum);
    }

    private String downloadUrl() {
        return url() + "files/" + seed.getAsJsonObject("version").get("file").getAsString();
    }

    /** The user's details as getUserInfoByJobNO returns them. */
    private static JsonObject baseInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        String[][] names = {{"signuserName", "realname"}, {"empNO", "empNum"}, {"idCard", "certNO"}, {"deptCostCode", "deptCost"},
                {"siteId", "siteId"}, {"role", "role"}, {"deptCode", "deptCode"}, {"companyName", "companyName"}, {"shiyeQun", "shiyeQun"},
                {"mobile", "mobile"}, {"cijituan", "cijituan"}, {"chanpinchu", "chanpinchu"}, {"postLevel", "postLevel"}, {"sex", "sex"},
                {"headShip", "headShip"}};
        for (String[] name : names) {
            if (user.has(name[1])) info.add(name[0], user.get(name[1]));
        }
        return info;
    }

    /** The company's staff record for an employee number that may register. */
    private JsonObject staff(String jobNum) {
        for (JsonElement e : seed.getAsJsonArray("staff")) {
            if (e.getAsJsonObject().get("empNum").getAsString().equals(jobNum)) return e.getAsJsonObject();
        }
        throw new Failure("ERR_USER_2004", "工号不存在");
    }

    private String questionId(String title) {
        for (JsonElement e : seed.getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("questionTitle").getAsString().equals(title)) return e.getAsJsonObject().get("questionId").getAsString();
        }
        throw new Failure("ERR_USER_2009", "请设置问题");
    }

    /** The content of the first part of a multipart body. */
    private static byte[] filePart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The employee whose given token field holds the value (and whose number matches, when one is given). */
    private JsonObject byField(String field, String value, String empNum) {
        for (JsonObject user : users.values()) {
            if (user.has(field) && user.get(field).getAsString().equals(value)
                    && (empNum == null || empNum.equals(user.get("empNum").getAsString()))) {
                return user;
            }
        }
        throw new Failure("ERR-COMM-9009", "token无效");
    }

    /** The user as the login calls return it: the profile without secrets, with a newly issued token. */
    private JsonObject userInfo(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.get("empNum").getAsString());
        JsonObject info = new JsonObject();
        for (String key : new String[]{"empNum", "realname", "userTypeString", "sex", "mobile", "companyName",
                "photoUrl", "certType", "certNO", "postLevel", "headShip", "deptCode", "cijituan", "shiyeQun",
                "chanpinchu", "siteId", "deptCost", "dispatchCorporate", "employeeType", "role"}) {
            if (user.has(key)) info.add(key, user.get(key));
        }
        info.addProperty("token", token);
        return info;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
