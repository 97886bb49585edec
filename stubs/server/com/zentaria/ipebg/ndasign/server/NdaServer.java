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
    /** When each session token was issued; a token older than SESSION_MILLIS has expired. */
    private final Map<String, Long> issuedAt = new LinkedHashMap<>();
    static final long SESSION_MILLIS = 8 * 60 * 60 * 1000L;
    /** Sign flows started by startSign: formNo, documentId, empNo, contracts, state (SIGNING, SIGNED). */
    public final java.util.List<JsonObject> signs = new java.util.ArrayList<>();
    /** The SMS code last sent to each employee, as the phone would show it. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Agreement and liveness logs, as posted. */
    public final java.util.List<JsonObject> logs = new java.util.ArrayList<>();
    /** NDA forms by form number, as createNDAForm stored them, with their status. */
    public final Map<String, JsonObject> forms = new LinkedHashMap<>();
    private int formCount;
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
        for (JsonElement e : seed.getAsJsonArray("forms")) {
            forms.put(e.getAsJsonObject().get("formNO").getAsString(), e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("signs")) {
            signs.add(e.getAsJsonObject().deepCopy());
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

    /** A business error, answered as {state: "FAIL", code, msg, data}. */
    static class Failure extends RuntimeException {
        final String code;
        final Object data;

        Failure(String code, String msg) {
            this(code, msg, null);
        }

        Failure(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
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
        String page = page(request);
        if (page != null) {
            byte[] html = page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", request.path.endsWith(".json") ? "application/json" : "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, html.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(html);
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
            if (f.data != null) reply.add("data", GSON.toJsonTree(f.data));
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The pages the app's WebViews load, and the card-bin lookup that BankCardQuery asks; null for the API paths. */
    String page(Request r) {
        switch (r.path) {
            case "userAgreement":
                return "<html><body><h3>用户协议</h3><p>本人同意通过本应用以电子方式签署保密协议。</p></body></html>";
            case "ctsApi/userTemplateMatch": {
                StringBuilder html = new StringBuilder("<html><body><h3>" + r.get("empno") + "</h3>");
                for (String tid : r.get("tids").split(",")) {
                    for (JsonElement c : seed.getAsJsonArray("contracts")) {
                        if (c.getAsJsonObject().get("tempId").getAsString().equals(tid))
                            html.append("<p>").append(c.getAsJsonObject().get("contractName").getAsString()).append("</p>");
                    }
                }
                return html.append("<script>function checkValidValues(){return {errcode:\"0\"};}</script></body></html>").toString();
            }
            case "validateAndCacheCardInfo.json": {
                String cardNo = r.get("cardNo");
                JsonObject card = new JsonObject();
                card.addProperty("key", cardNo);
                card.addProperty("stat", "ok");
                card.addProperty("cardType", "DC");
                for (JsonElement b : seed.getAsJsonArray("banks")) {
                    if (cardNo.startsWith(b.getAsJsonObject().get("bin").getAsString()))
                        card.add("bank", b.getAsJsonObject().get("bankNo"));
                }
                card.addProperty("validated", card.has("bank") && luhn(cardNo));
                return card.toString();
            }
            default:
                return null;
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
            case "logInsert/agree_log":
            case "logInsert/save_log":
                r.body.addProperty("path", r.path);
                logs.add(r.body);
                return null;
            case "ndaApi/checkSignData": {
                JsonObject user = current(r);
                JsonArray waiting = new JsonArray();
                for (JsonElement c : seed.getAsJsonArray("contracts")) {
                    if (!signed(user, c.getAsJsonObject().get("conractId").getAsString())) waiting.add(c);
                }
                if (waiting.size() == 0) throw new Failure("ERR_SIGN_4001", "暂无待签署的合同");
                JsonObject vo = new JsonObject();
                vo.add("certifyType", user.get("certifyType"));
                vo.add("waitSignContacts", waiting);
                return vo;
            }
            case "ndaApi/getBankInfo": {
                current(r);
                JsonArray banks = new JsonArray();
                for (JsonElement b : seed.getAsJsonArray("banks")) {
                    JsonObject bank = b.getAsJsonObject().deepCopy();
                    if (!bank.remove("sites").toString().contains("\"" + r.get("siteId") + "\"")
                            || !bank.remove("employeeTypes").toString().contains("\"" + r.get("employeeType") + "\"")) continue;
                    bank.remove("bin");
                    banks.add(bank);
                }
                return banks.size() > 0 ? banks : new Coded("ERR_SIGN_4038", null);
            }
            case "auth/checkUser":
            case "auth/verifyPerson": {
                JsonObject user = current(r);
                boolean same = user.get("realname").getAsString().equals(r.get("Name")) && user.get("certNO").getAsString().equals(r.get("IdNum"));
                if (r.path.equals("auth/verifyPerson")) {
                    same &= user.get("mobile").getAsString().equals(r.get("Tel")) && user.get("bankCard").getAsString().equals(r.get("CardNum"));
                }
                if (!same) throw new Failure("ERR_CERTIFY_5000", "身份信息核验不通过");
                return null;
            }
            case "face_certify/checkFaceCache":
                return String.valueOf(faceOf(r).has("face"));
            case "face_certify/usauthupload": {
                JsonObject user = faceOf(r);
                if (r.get("imgbs") == null || r.get("imgbs").isEmpty()) throw new Failure("ERR_CERTIFY_5004", "请采集本人人脸照片");
                user.addProperty("face", r.get("imgbs"));
                return null;
            }
            case "face_certify/uslocauth": {
                JsonObject user = faceOf(r);
                if (!user.has("face")) throw new Failure("ERR_CERTIFY_5002", "未上传本人照片");
                if (r.get("imgbs") == null || r.get("imgbs").isEmpty()) throw new Failure("ERR_CERTIFY_5003", "人脸比对失败");
                return null;
            }
            case "contract/queryConfidentialitySetting": {
                JsonObject user = users.get(r.get("empNo"));
                if (user == null) throw new Failure("ERR_USER_2001", "用户不存在");
                JsonObject info = new JsonObject();
                info.addProperty("empNo", r.get("empNo"));
                info.addProperty("zhuananKey", user.get("siteId").getAsString());
                info.add("zhuanan", user.get("zhuanan"));
                return info;
            }
            case "ndaApi/startSign": {
                JsonObject user = current(r);
                JsonObject sign = new JsonObject();
                JsonObject form = null;
                if (!r.body.has("contractIds") || r.body.get("contractIds").isJsonNull()) {
                    for (JsonObject f : forms.values()) {
                        if (f.get("creator").equals(user.get("empNum")) && f.get("fromStatus").getAsString().equals("待签署")
                                && (r.get("formNo") == null || f.get("formNO").getAsString().equals(r.get("formNo")))) form = f;
                    }
                    if (form == null) throw new Failure("ERR_NDA_4005", "没有待签署的表单");
                }
                sign.addProperty("formNo", form != null ? form.get("formNO").getAsString() : "F" + (1000 + signs.size()));
                sign.addProperty("flowId", UUID.randomUUID().toString());
                sign.addProperty("documentId", form != null ? form.get("documentId").getAsString() : UUID.randomUUID().toString());
                sign.add("mobile", user.get("mobile"));
                sign.add("empNo", user.get("empNum"));
                sign.add("contractIds", r.body.get("contractIds"));
                boolean handSigned = r.get("signImg") != null && !r.get("signImg").isEmpty();
                if (handSigned) sign.add("signImg", r.body.get("signImg"));
                sign.addProperty("state", handSigned && form == null ? "SIGNED" : "SIGNING");
                signs.add(sign);
                return sign;
            }
            case "sms/mobileVerifyCode": {
                JsonObject user = current(r);
                String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
                smsCodes.put(user.get("empNum").getAsString(), code);
                return "SMS-" + code.hashCode();
            }
            case "sms/checkMobileVerifyCode":
                if (!r.get("identifyingCode").equals(smsCodes.get(current(r).get("empNum").getAsString())))
                    throw new Failure("ERR_SMS_6001", "验证码错误");
                return null;
            case "ndaApi/confirmationSigned": {
                String empNum = current(r).get("empNum").getAsString();
                if (r.get("verifySmsCode") == null || !r.get("verifySmsCode").equals(smsCodes.get(empNum)))
                    throw new Failure("ERR_SMS_6001", "验证码错误");
                for (JsonObject sign : signs) {
                    if (sign.get("documentId").getAsString().equals(r.get("documentId")) && sign.get("empNo").getAsString().equals(empNum)) {
                        sign.addProperty("state", "SIGNED");
                        smsCodes.remove(empNum);
                        if (forms.containsKey(sign.get("formNo").getAsString())) {
                            forms.get(sign.get("formNo").getAsString()).addProperty("fromStatus", "待见证");
                        }
                        return null;
                    }
                }
                throw new Failure("ERR_SIGN_4002", "签署流程不存在");
            }
            case "ndaApi/queryCorp": {
                current(r);
                JsonElement corp = seed.getAsJsonObject("corps").get(r.get("corpCode"));
                if (corp == null) throw new Failure("ERR_NDA_4001", "公司代码不存在");
                return corp;
            }
            case "userApi/getSiteProjo": {
                JsonObject user = current(r);
                JsonArray projects = new JsonArray();
                for (JsonElement p : seed.getAsJsonArray("projects")) {
                    if (p.getAsJsonObject().get("siteId").equals(user.get("siteId"))) projects.add(p);
                }
                return projects;
            }
            case "ndaApi/createNDAForm": {
                JsonObject user = current(r);
                JsonObject form = r.body.deepCopy();
                form.addProperty("formNO", "NDA" + (10001 + formCount++));
                form.addProperty("documentId", UUID.randomUUID().toString());
                form.add("creator", user.get("empNum"));
                form.add("signName", r.body.get("signuserName"));
                form.addProperty("fromStatus", "待签署");
                form.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
                forms.put(form.get("formNO").getAsString(), form);
                return form;
            }
            case "ndaApi/deleteNDAForm":
            case "ndaApi/queryFormInfoByFormNO": {
                current(r);
                JsonObject form = forms.get(r.get("formNO"));
                if (form == null) throw new Failure("ERR_NDA_4004", "表单不存在");
                if (r.path.equals("ndaApi/deleteNDAForm")) forms.remove(r.get("formNO"));
                JsonObject info = form.deepCopy();
                info.add("ndaNum", form.get("formNO"));
                info.add("status", form.get("fromStatus"));
                info.add("createDate", form.get("createTime"));
                return info;
            }
            case "ndaApi/getAgreement":
                current(r);
                return seed.get("ndaText");
            case "userApi/getUserImage": {
                JsonObject user = current(r);
                return user.has("face") ? user.get("face").getAsString() : "";
            }
            case "ndaApi/getTaskList": {
                JsonObject user = current(r);
                JsonArray tasks = new JsonArray();
                for (JsonObject form : forms.values()) {
                    if (form.get("jianZhengJobNO").equals(user.get("empNum")) && form.get("fromStatus").getAsString().equals("待见证")) {
                        JsonObject task = new JsonObject();
                        task.add("formNO", form.get("formNO"));
                        task.add("createTime", form.get("createTime"));
                        task.add("signUserName", form.get("signName"));
                        tasks.add(task);
                    }
                }
                return tasks;
            }
            case "ndaApi/rejectTask":
            case "ndaApi/approveTask": {
                JsonObject user = current(r);
                boolean approve = r.path.equals("ndaApi/approveTask");
                if (approve && (r.get("userSignUrl") == null || r.get("userSignUrl").isEmpty())) throw new Failure("ERR_NDA_4006", "请先签名");
                for (JsonElement formNo : r.body.getAsJsonArray("formNO")) {
                    JsonObject form = forms.get(formNo.getAsString());
                    if (form == null || !form.get("jianZhengJobNO").equals(user.get("empNum")) || !form.get("fromStatus").getAsString().equals("待见证"))
                        throw new Failure("ERR_NDA_4007", "任务不存在或已处理");
                }
                for (JsonElement formNo : r.body.getAsJsonArray("formNO")) {
                    JsonObject form = forms.get(formNo.getAsString());
                    form.addProperty("fromStatus", approve ? "已签署" : "已驳回");
                    if (approve) form.add("jianzhengSignUrl", r.body.get("userSignUrl"));
                }
                return null;
            }
            case "ndaApi/queryApplyNDAList": {
                JsonObject user = current(r);
                JsonArray records = new JsonArray();
                for (JsonObject sign : signs) {
                    if (sign.get("empNo").equals(user.get("empNum"))) records.add(report(user, sign, "documentId"));
                }
                return records;
            }
            case "ndaApi/downLoadFile": {
                JsonObject user = current(r);
                if (r.get("deviceInfo") == null || r.get("deviceInfo").isEmpty() || r.get("userLocation") == null || r.get("userLocation").isEmpty())
                    throw new Failure("ERR_SIGN_4003", "缺少设备或位置信息");
                for (JsonObject sign : signs) {
                    if (sign.get("documentId").getAsString().equals(r.get("fileId")) && sign.get("state").getAsString().equals("SIGNED")
                            && (sign.get("empNo").equals(user.get("empNum")) || user.get("role").getAsString().contains("ADMIN")))
                        return pdfZip(r.get("fileId"), users.get(sign.get("empNo").getAsString()), sign);
                }
                throw new Failure("ERR_SIGN_4004", "文件不存在");
            }
            case "ndaApi/getDeptCode": {
                current(r);
                JsonArray depts = new JsonArray();
                for (JsonObject user : users.values()) {
                    JsonObject dept = new JsonObject();
                    dept.add("siteId", user.get("siteId"));
                    dept.add("deptCode", user.get("deptCode"));
                    if (!depts.contains(dept)) depts.add(dept);
                }
                return depts;
            }
            case "ndaApi/queryContractList":
                current(r);
                return seed.get("contracts");
            case "ndaApi/signReportStatistical": {
                current(r);
                JsonObject stats = new JsonObject();
                int total = 0, signedCount = 0;
                for (JsonObject user : inDept(r)) {
                    total++;
                    if (signed(user, r.get("contractId"))) signedCount++;
                }
                stats.addProperty("site", r.get("siteId"));
                stats.addProperty("deptCode", r.body.getAsJsonArray("deptCode").get(0).getAsString());
                stats.addProperty("deptUserCount", total);
                stats.addProperty("signCount", signedCount);
                stats.addProperty("noSignCount", total - signedCount);
                return stats;
            }
            case "ndaApi/signReport": {
                current(r);
                JsonArray rows = new JsonArray();
                if (r.get("empNo") != null && !r.get("empNo").isEmpty()) {
                    JsonObject user = users.get(r.get("empNo"));
                    if (user == null) throw new Failure("ERR_USER_2001", "用户不存在");
                    for (JsonObject sign : signs) {
                        if (sign.get("empNo").equals(user.get("empNum"))) rows.add(report(user, sign, "caFileUrl"));
                    }
                } else {
                    boolean wantSigned = !"noSign".equals(r.get("signStatus"));
                    for (JsonObject user : inDept(r)) {
                        if (signed(user, r.get("contractId")) != wantSigned) continue;
                        JsonObject row = new JsonObject();
                        row.add("empNo", user.get("empNum"));
                        row.add("userName", user.get("realname"));
                        row.add("projValue", user.get("zhuanan"));
                        row.addProperty("signStatus", wantSigned ? "已完成" : "未签署");
                        row.addProperty("contractName", contractName(r.get("contractId")));
                        rows.add(row);
                    }
                }
                int size = Integer.parseInt(r.get("pageSize")), from = (Integer.parseInt(r.get("pageNO")) - 1) * size;
                JsonArray page = new JsonArray();
                for (int i = from; i < Math.min(rows.size(), from + size); i++) page.add(rows.get(i));
                return page;
            }
            case "ctsApi/previewContracts": {
                current(r);
                JsonObject user = users.get(r.get("empNO"));
                if (user == null) throw new Failure("ERR_USER_2001", "工号不存在");
                JsonArray previews = new JsonArray();
                for (JsonElement c : seed.getAsJsonArray("contracts")) {
                    JsonObject preview = c.getAsJsonObject().deepCopy();
                    preview.addProperty("htmlApp", "<html><body><h3>" + preview.get("contractName").getAsString() + "</h3><p>"
                            + user.get("realname").getAsString() + " (" + user.get("empNum").getAsString() + ")</p></body></html>");
                    previews.add(preview);
                }
                return previews;
            }
            default:
                throw new Failure("ERR-COMM-404", "unknown path " + r.path);
        }
    }

    /** Whether the user has a signed flow for the contract. */
    private boolean signed(JsonObject user, String contractId) {
        for (JsonObject sign : signs) {
            if (sign.get("empNo").equals(user.get("empNum")) && sign.get("state").getAsString().equals("SIGNED")
                    && sign.has("contractIds") && sign.get("contractIds").toString().contains("\"" + contractId + "\"")) return true;
        }
        return false;
    }

    /**
     * A sign flow as the record lists show it; the file id goes under the given name once it is
     * signed. An NDA form's flow has no contracts and is named after its form.
     */
    private JsonObject report(JsonObject user, JsonObject sign, String fileField) {
        boolean done = sign.get("state").getAsString().equals("SIGNED");
        StringBuilder names = new StringBuilder();
        if (!sign.get("contractIds").isJsonArray()) names.append("NDA ").append(sign.get("formNo").getAsString());
        for (JsonElement c : sign.get("contractIds").isJsonArray() ? sign.getAsJsonArray("contractIds") : new JsonArray()) {
            names.append(names.length() > 0 ? "," : "").append(c.getAsJsonObject().get("contractName").getAsString());
        }
        JsonObject row = new JsonObject();
        row.add("documentId", sign.get("documentId"));
        row.add("empNo", user.get("empNum"));
        row.add("userName", user.get("realname"));
        row.add("prodProj", user.get("zhuanan"));
        row.add("projValue", user.get("zhuanan"));
        row.addProperty("contractName", names.toString());
        row.addProperty("status", done ? "已完成" : "签署中");
        row.addProperty("signStatus", done ? "已完成" : "签署中");
        row.addProperty("signTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        if (done) row.add(fileField, sign.get("documentId"));
        if (done) row.add("caFileUrl", sign.get("documentId"));
        return row;
    }

    /**
     * The employees of the department (site and first dept code) a report asks for; with a project
     * list, only those on one of its projects, and with an entry date, only those hired on or after it.
     */
    private java.util.List<JsonObject> inDept(Request r) {
        java.util.List<JsonObject> members = new java.util.ArrayList<>();
        String dept = r.body.getAsJsonArray("deptCode").get(0).getAsString();
        String projects = "";
        for (JsonElement p : seed.getAsJsonArray("projects")) {
            if (r.body.has("projList") && r.body.get("projList").toString().contains("\"" + p.getAsJsonObject().get("projKey").getAsString() + "\""))
                projects += "\"" + p.getAsJsonObject().get("projValue").getAsString() + "\"";
        }
        String hiredFrom = r.get("ruzhiTime") == null ? "" : r.get("ruzhiTime");
        for (JsonObject user : users.values()) {
            if (user.get("deptCode").getAsString().equals(dept) && (r.get("siteId") == null || user.get("siteId").getAsString().equals(r.get("siteId")))
                    && (!r.body.has("projList") || user.has("zhuanan") && projects.contains("\"" + user.get("zhuanan").getAsString() + "\""))
                    && (hiredFrom.isEmpty() || user.has("ruzhiTime") && user.get("ruzhiTime").getAsString().compareTo(hiredFrom) >= 0))
                members.add(user);
        }
        return members;
    }

    private String contractName(String contractId) {
        for (JsonElement c : seed.getAsJsonArray("contracts")) {
            if (c.getAsJsonObject().get("conractId").getAsString().equals(contractId)) return c.getAsJsonObject().get("contractName").getAsString();
        }
        return "";
    }

    /** The signed contract as a one-page PDF, zipped and base64-encoded as downLoadFile answers. */
    private static String pdfZip(String fileId, JsonObject user, JsonObject sign) {
        String text = "Signed by " + user.get("empNum").getAsString() + " document " + fileId;
        String stream = "BT /F1 12 Tf 40 800 Td (" + text + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer << /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        try {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
                out.putNextEntry(new java.util.zip.ZipEntry(fileId + ".pdf"));
                out.write(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
                out.closeEntry();
            }
            return java.util.Base64.getEncoder().encodeToString(zip.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The logged-in user, when the name and ID number of a face request are theirs. */
    private JsonObject faceOf(Request r) {
        JsonObject user = current(r);
        if (!user.get("realname").getAsString().equals(r.get("name")) || !user.get("certNO").getAsString().equals(r.get("usid")))
            throw new Failure("ERR_CERTIFY_5001", "姓名或证件号不一致");
        return user;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** The logged-in user, from the token header; an expired token is answered with a new one for the same user. */
    private JsonObject current(Request r) {
        String empNum = r.token == null ? null : sessions.get(r.token);
        if (empNum == null) throw new Failure("ERR-COMM-9009", "token无效");
        if (System.currentTimeMillis() - issuedAt.get(r.token) > SESSION_MILLIS) throw new Failure("ERR-COMM-9009", "token已过期", issue(empNum));
        return users.get(empNum);
    }

    /** Ages every session issued so far past SESSION_MILLIS, as if the server had run that long. */
    public synchronized void expireSessions() {
        issuedAt.replaceAll((token, time) -> time - SESSION_MILLIS - 1);
    }

    private String issue(String empNum) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, empNum);
        issuedAt.put(token, System.currentTimeMillis());
        return token;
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
        String token = issue(user.get("empNum").getAsString());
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
