// Stands in for the services around the app's shell: the update server (check and package download), the closing-time questionnaire, the DianJia survey, waybill photo keys, the image (OSS) upload server, the app log upload and the log service with its credentials (STS) server.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The update server answers in its own JSON (not the envelope) from the table "appVersions"
 * (packageName, versionCode, versionName, forceBelow, description, hideOnMain): a client whose
 * revision is below versionCode has an update, forced when it is below forceBelow too. The package
 * it downloads is made from the row, with the MD5 the check announced.
 */
final class ShellEndpoints {

    static final String CHECK = "/NEARBY/v1/ApkCheckUpdateService/ApkCheckUpdate";
    static final String DOWNLOAD = "/NEARBY/v1/ApkCheckUpdateService/ApkDownloadUpdateFile";
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private ShellEndpoints() {
    }

    static void register(BackendServer server) {
        BackendData data = server.data();
        server.route(CHECK, true, r -> check(data, unquote(r.query.get("packageName")), unquote(r.query.get("revision"))));
        server.route(DOWNLOAD, true, r -> download(data, r.query.get("pkgname"), r.query.get("revision")));
        server.route("/user/serviceSite/closeTime/survey", false, r -> survey(data, r, "isPopUp", "isForceSurvey"));
        server.route("/user/serviceSite/dianjia/survey", false, r -> survey(data, r, "hasDianJiaSurvey"));
        server.route("/user/serviceSite/dianjia/validateAccount", false,
                r -> data.find("dianjiaAccounts", "dianjiaAccount", r.text("dianjiaAccount")) != null);
        // Asked during registration too, before anyone is logged in; null when the number has no DianJia account.
        server.route("/user/serviceSite/dianjia/getUserInfo", true, r -> data.find("dianjiaAccounts", "dianjiaAccount", r.text("dianjiaAccount")));
        server.route("/express/waybill/savePhotoKey", false, r -> savePhotoKey(data, r));
        server.route("/upload/appLog", false, r -> appLog(data, r));
        server.route("/imgupload/put", true, r -> signUpload(r));
        server.route("/imageUpload", true, r -> signUpload(r));
        server.route("/oss/object", true, r -> storeObject(data, r));
        server.route("/sts/common/regist", true, r -> stsCredentials(data, r));
        for (String store : new String[]{"normalstore", "netmonitorstore", "ocrlogstore"}) {
            server.route("/logstores/" + store + "/track", true, r -> track(data, store, r));
        }
    }

    /**
     * The image server's first step: answers, in its Location header, the signed address to which
     * the picture of ossKey is then put.
     */
    private static BackendServer.Raw signUpload(BackendServer.Request r) throws BackendServer.BizException {
        String key = r.query.get("ossKey");
        if (key == null || key.isEmpty()) {
            throw new BackendServer.BizException("4104", "ossKey为空");
        }
        BackendServer.Raw answer = new BackendServer.Raw("application/json", "{}".getBytes(StandardCharsets.UTF_8));
        answer.location = "http://" + r.host + "/oss/object?key=" + key + "&signature=" + md5(("put " + key).getBytes(StandardCharsets.UTF_8));
        return answer;
    }

    /** The object store: keeps the picture's size under its key when the signature is the one handed out. */
    private static BackendServer.Raw storeObject(BackendData data, BackendServer.Request r) throws BackendServer.BizException {
        String key = r.query.get("key");
        if (key == null || !md5(("put " + key).getBytes(StandardCharsets.UTF_8)).equals(r.query.get("signature"))) {
            throw new BackendServer.BizException("4105", "签名错误");
        }
        ObjectNode row = data.table("ossObjects").addObject();
        row.put("key", key);
        row.put("size", r.raw.length);
        row.put("bytes", r.raw);
        return new BackendServer.Raw("application/json", "{}".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The log service's credentials server: when the form's key signs its project, uid and data
     * (md5(project + uid + md5(data))), hands out a security token valid for an hour, in its own
     * JSON (code, and data holding the credentials as a JSON text).
     */
    private static BackendServer.Raw stsCredentials(BackendData data, BackendServer.Request r) {
        String project = r.query.get("project");
        String uid = r.query.get("uid");
        String given = r.query.get("data");
        ObjectNode answer = BackendServer.JSON.createObjectNode();
        if (project == null || uid == null || given == null
                || !md5((project + uid + md5(given.getBytes(StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8)).equals(r.query.get("key"))) {
            answer.put("code", 403).put("data", "");
        } else {
            String token = java.util.UUID.randomUUID().toString();
            data.table("stsTokens").addObject().put("token", token).put("project", project).put("uid", uid);
            ObjectNode credentials = BackendServer.JSON.createObjectNode().put("AccessKeyId", "STS." + uid)
                    .put("AccessKeySecret", md5(token.getBytes(StandardCharsets.UTF_8))).put("SecurityToken", token)
                    .put("Expiration", java.time.Instant.now().plusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            answer.put("code", 200).put("data", credentials.toString());
        }
        return new BackendServer.Raw("application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The log service: keeps each log of a batch with its store and the batch's topic. */
    private static BackendServer.Raw track(BackendData data, String store, BackendServer.Request r) {
        for (JsonNode log : r.body.path("__logs__")) {
            ObjectNode row = data.table("slsLogs").addObject();
            row.put("logStore", store).put("topic", r.body.path("__topic__").asText());
            row.set("log", log);
        }
        return new BackendServer.Raw("application/json", "{}".getBytes(StandardCharsets.UTF_8));
    }

    /** The check form sends every value in double quotes. */
    private static String unquote(String value) {
        return value == null ? null : value.replace("\"", "");
    }

    /** The newest version of a package, or null. */
    private static JsonNode latest(BackendData data, String packageName) {
        JsonNode latest = null;
        for (JsonNode row : data.table("appVersions")) {
            if (row.path("packageName").asText().equals(packageName)
                    && (latest == null || row.path("versionCode").asInt() > latest.path("versionCode").asInt())) {
                latest = row;
            }
        }
        return latest;
    }

    private static byte[] apk(JsonNode version) {
        return ("package " + version.path("packageName").asText() + " " + version.path("versionName").asText()
                + " (" + version.path("versionCode").asInt() + ")").getBytes(StandardCharsets.UTF_8);
    }

    private static BackendServer.Raw check(BackendData data, String packageName, String revision) {
        JsonNode latest = latest(data, packageName);
        int current = revision == null || revision.isEmpty() ? 0 : Integer.parseInt(revision);
        ObjectNode answer = BackendServer.JSON.createObjectNode();
        boolean hasUpdate = latest != null && current < latest.path("versionCode").asInt();
        answer.put("hasupdate", hasUpdate);
        answer.put("currentrevision", current);
        if (hasUpdate) {
            byte[] apk = apk(latest);
            answer.put("forceupdate", current < latest.path("forceBelow").asInt());
            answer.put("description", latest.path("description").asText());
            answer.put("versionname", latest.path("versionName").asText());
            answer.put("hideonmain", latest.path("hideOnMain").asBoolean());
            answer.put("apkfilename", packageName + "-" + latest.path("versionCode").asInt() + ".apk");
            answer.put("apkfilemd5", md5(apk));
            answer.put("apkfilelength", apk.length);
        }
        return new BackendServer.Raw("application/json;charset=UTF-8",
                answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static BackendServer.Raw download(BackendData data, String packageName, String revision) {
        JsonNode latest = latest(data, packageName);
        if (latest == null || Integer.parseInt(revision) >= latest.path("versionCode").asInt()) {
            return new BackendServer.Raw("text/plain", new byte[0]);
        }
        return new BackendServer.Raw("application/vnd.android.package-archive", apk(latest));
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps the answers and clears the site's flags that asked for them. */
    private static boolean survey(BackendData data, BackendServer.Request r, String... flags) {
        ObjectNode row = data.table("surveys").addObject();
        row.put("user", r.user);
        row.set("answer", r.body);
        ObjectNode site = (ObjectNode) data.account(r.user).get("site");
        for (String flag : flags) {
            site.put(flag, false);
        }
        return true;
    }

    private static Object savePhotoKey(BackendData data, BackendServer.Request r) throws BackendServer.BizException {
        if (r.body.size() == 0) {
            throw new BackendServer.BizException("4102", "照片信息为空");
        }
        ObjectNode row = data.table("waybillPhotos").addObject();
        row.put("user", r.user);
        row.setAll((ObjectNode) r.body);
        return null;
    }

    /** Stores the name and size of each uploaded log file. */
    private static Object appLog(BackendData data, BackendServer.Request r) throws BackendServer.BizException {
        String body = r.raw == null ? "" : new String(r.raw, StandardCharsets.ISO_8859_1);
        Matcher m = FILE_NAME.matcher(body);
        int files = 0;
        while (m.find()) {
            ObjectNode row = data.table("appLogs").addObject();
            row.put("user", r.user);
            row.put("fileName", m.group(1));
            row.put("bytes", r.raw.length);
            files++;
        }
        if (files == 0) {
            throw new BackendServer.BizException("4103", "没有上传文件");
        }
        return null;
    }
}
