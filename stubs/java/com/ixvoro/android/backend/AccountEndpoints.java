// Stands in for the backend's account services: SMS codes, password reset by mobile, the site's information (completion, profile, mobile, ID verification), image upload and the code tables of the site forms.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SMS codes are rows of the table "captchas" (session, mobile, type, code, sentAt, validated): the
 * message that would go out is that row. A code belongs to the session that asked for it; a
 * caller without one gets a session cookie of its own, which logs no one in, so that the later
 * check and the password reset (which carry neither the number nor the code) find it. A code
 * lives 5 minutes, a number may have one code of a type a minute, and a checked code opens the
 * step after it for 10 minutes.
 */
final class AccountEndpoints {

    static final String BAD_MOBILE = "4001";
    static final String TOO_OFTEN = "4002";
    static final String NO_CODE = "4003";
    static final String CODE_EXPIRED = "4004";
    static final String WRONG_CODE = "4005";
    static final String NOT_VERIFIED = "4006";
    static final String UNKNOWN_MOBILE = "4007";
    static final String BAD_PASSWORD = "4008";
    static final String MOBILE_TAKEN = "4009";
    static final String INCOMPLETE = "4010";
    static final String NO_DEPOT = "4011";
    static final String BAD_ID = "4012";
    static final String NO_IMAGE = "4013";
    static final String BAD_STAR_USER = "4014";

    private static final long MINUTE = 60_000L;
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECKS = "10X98765432";

    private final BackendServer server;
    private final BackendData data;
    private final SecureRandom random = new SecureRandom();

    private AccountEndpoints(BackendServer server) {
        this.server = server;
        this.data = server.data();
    }

    static void register(BackendServer server) {
        AccountEndpoints a = new AccountEndpoints(server);
        server.route("/sms/sendCaptcha", true, r -> a.sendCaptcha(r, r.query.get("mobile"), r.query.get("type")));
        server.route("/sms/sendCaptchaAfterLogin", false,
                r -> a.sendCaptcha(r, a.site(r).path("mobile").asText(), r.query.get("type")));
        server.route("/sms/validateCaptcha", true, r -> a.validateCaptcha(r, r.query.get("smsCode"), r.query.get("type")));
        server.route("/user/common/updatePwdByMobile", true, a::resetPassword);
        server.route("/user/common/isMobileExist", true, r -> a.accountOfMobile(r.query.get("mobile")) != null);
        server.route("/user/serviceSite/updateMobile", false, a::updateMobile);
        server.route("/user/serviceSite/completeInfo", false, a::completeInfo);
        server.route("/user/serviceSite/updateInfo", false, a::updateInfo);
        server.route("/user/serviceSite/belongSite", false, a::belongSite);
        server.route("/user/serviceSite/verify/new", false, a::verify);
        server.route("/image/upload", false, a::uploadImage);
        server.route("/canton/listProvinces", false, r -> a.data.table("cantons"));
        server.route("/codeInfo/listAreas", false, r -> a.data.table("areaTypes"));
        server.route("/codeInfo/listServiceSiteType", false, r -> a.data.table("serviceSiteTypes"));
        server.route("/codeInfo/listProviders", true, r -> a.data.table("providers"));
        server.route("/user/serviceSite/simpleRegister", true, a::simpleRegister);
        server.route("/user/serviceSite/validateTwinkleUser", true, a::validateTwinkleUser);
    }

    private ObjectNode site(BackendServer.Request r) {
        return (ObjectNode) data.account(r.user).get("site");
    }

    /** The session a code is kept under: the caller's, or a new one handed out by cookie. */
    private String session(BackendServer.Request r) {
        if (r.token != null) {
            return r.token;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        r.setCookie = "JSESSIONID=" + token + "; Path=/; HttpOnly";
        return token;
    }

    private Object sendCaptcha(BackendServer.Request r, String mobile, String type) throws BackendServer.BizException {
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            throw new BackendServer.BizException(BAD_MOBILE, "手机号码格式不正确");
        }
        long now = System.currentTimeMillis();
        for (JsonNode row : data.table("captchas")) {
            if (mobile.equals(row.path("mobile").asText()) && String.valueOf(type).equals(row.path("type").asText())
                    && now - row.path("sentAt").asLong() < MINUTE) {
                throw new BackendServer.BizException(TOO_OFTEN, "验证码已发送，请60秒后再试");
            }
        }
        ObjectNode row = data.table("captchas").addObject();
        row.put("session", session(r));
        row.put("mobile", mobile);
        row.put("type", type);
        row.put("code", String.format("%06d", random.nextInt(1_000_000)));
        row.put("sentAt", now);
        row.put("validated", false);
        return null;
    }

    /** The newest code of a type sent in the session, or null. */
    private ObjectNode latest(String session, String type) {
        ObjectNode found = null;
        for (JsonNode row : data.table("captchas")) {
            if (row.path("session").asText().equals(session) && row.path("type").asText().equals(type)) {
                found = (ObjectNode) row;
            }
        }
        return found;
    }

    private Object validateCaptcha(BackendServer.Request r, String code, String type) throws BackendServer.BizException {
        ObjectNode row = r.token == null ? null : latest(r.token, type);
        if (row == null) {
            throw new BackendServer.BizException(NO_CODE, "请先获取验证码");
        }
        if (System.currentTimeMillis() - row.path("sentAt").asLong() > 5 * MINUTE) {
            throw new BackendServer.BizException(CODE_EXPIRED, "验证码已过期，请重新获取");
        }
        if (!row.path("code").asText().equals(code)) {
            throw new BackendServer.BizException(WRONG_CODE, "验证码错误");
        }
        row.put("validated", true);
        return null;
    }

    /** The checked code of a type in the session, still within its 10 minutes; refused otherwise. */
    private ObjectNode checked(BackendServer.Request r, String type) throws BackendServer.BizException {
        ObjectNode row = r.token == null ? null : latest(r.token, type);
        if (row == null || !row.path("validated").asBoolean()
                || System.currentTimeMillis() - row.path("sentAt").asLong() > 10 * MINUTE) {
            throw new BackendServer.BizException(NOT_VERIFIED, "请先完成短信验证");
        }
        return row;
    }

    private ObjectNode accountOfMobile(String mobile) {
        for (JsonNode account : data.table("accounts")) {
            if (account.path("userName").asText().equals(mobile) || account.path("site").path("mobile").asText().equals(mobile)) {
                return (ObjectNode) account;
            }
        }
        return null;
    }

    /** Sets the password of the number whose "forgetPwd" code the session checked; the code is used up. */
    private Object resetPassword(BackendServer.Request r) throws BackendServer.BizException {
        ObjectNode row = checked(r, "forgetPwd");
        ObjectNode account = accountOfMobile(row.path("mobile").asText());
        if (account == null) {
            throw new BackendServer.BizException(UNKNOWN_MOBILE, "该手机号未注册");
        }
        String password = server.security.decrypt(r.text("password"));
        if (password == null || password.isEmpty()) {
            throw new BackendServer.BizException(BAD_PASSWORD, "密码解密失败");
        }
        account.put("password", password);
        data.table("captchas").remove(indexOf(row));
        return null;
    }

    private int indexOf(JsonNode row) {
        int i = 0;
        for (JsonNode each : data.table("captchas")) {
            if (each == row) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Binds a new number: the current one was checked ("validateMobileApp") and the code sent to
     * the new one ("updateMobileApp") is the one given.
     */
    private Object updateMobile(BackendServer.Request r) throws BackendServer.BizException {
        checked(r, "validateMobileApp");
        String mobile = r.text("mobile");
        ObjectNode sent = latest(r.token, "updateMobileApp");
        if (sent == null || !sent.path("mobile").asText().equals(mobile)) {
            throw new BackendServer.BizException(NO_CODE, "请先获取验证码");
        }
        if (!sent.path("code").asText().equals(r.text("smsCode"))) {
            throw new BackendServer.BizException(WRONG_CODE, "验证码错误");
        }
        ObjectNode owner = accountOfMobile(mobile);
        if (owner != null && !owner.path("userName").asText().equals(r.user)) {
            throw new BackendServer.BizException(MOBILE_TAKEN, "该手机号已被使用");
        }
        site(r).put("mobile", mobile);
        return null;
    }

    /** Copies the text fields given (and the coordinates as numbers) into the site. */
    private static void copy(JsonNode body, ObjectNode site, String... fields) {
        for (String field : fields) {
            JsonNode value = body.get(field);
            if (value != null && !value.isNull() && !value.asText().isEmpty()) {
                if (field.equals("latitude") || field.equals("longitude")) {
                    site.put(field, value.asDouble());
                } else {
                    site.put(field, value.asText());
                }
            }
        }
    }

    private String codeName(String table, String code) {
        ObjectNode row = code == null ? null : data.find(table, "code", code);
        return row == null ? null : row.path("name").asText();
    }

    /** The first form of the site's information; afterwards the site counts as complete. */
    private Object completeInfo(BackendServer.Request r) throws BackendServer.BizException {
        for (String field : new String[]{"serviceSiteName", "address", "areaTypeCode", "serviceTypeCode"}) {
            if (r.text(field) == null || r.text(field).isEmpty()) {
                throw new BackendServer.BizException(INCOMPLETE, "请填写完整的服务点信息");
            }
        }
        ObjectNode site = site(r);
        copy(r.body, site, "serviceSiteName", "address", "province", "city", "county", "latitude", "longitude",
                "gaodeShortAddress", "openHourBegin", "openHourEnd", "telephone", "areaTypeCode", "serviceTypeCode",
                "siteCode", "siteName", "dianjiaAccount");
        for (String type : new String[]{"areaType", "serviceType"}) {
            String name = codeName(type.equals("areaType") ? "areaTypes" : "serviceSiteTypes", r.text(type + "Code"));
            if (name != null) {
                site.put(type + "Name", name);
            }
        }
        site.put("hasCompleteInfo", true);
        return site;
    }

    private Object updateInfo(BackendServer.Request r) throws BackendServer.BizException {
        if (r.text("serviceSiteName") == null || r.text("address") == null) {
            throw new BackendServer.BizException(INCOMPLETE, "请填写完整的服务点信息");
        }
        ObjectNode site = site(r);
        copy(r.body, site, "serviceSiteName", "address", "province", "city", "county", "street", "latitude", "longitude",
                "gaodeShortAddress", "openHourBegin", "openHourEnd", "telephone", "areaTypeCode", "areaTypeName",
                "serviceTypeCode", "serviceTypeName");
        return site;
    }

    /** The depot serving an address: one of the same county, else of the same city. */
    private Object belongSite(BackendServer.Request r) throws BackendServer.BizException {
        JsonNode where = r.text("city") != null ? r.body : site(r);
        JsonNode cityMatch = null;
        for (JsonNode depot : data.table("depots")) {
            if (depot.path("city").asText().equals(where.path("city").asText())) {
                if (depot.path("county").asText().equals(where.path("county").asText())) {
                    return result(depot);
                }
                cityMatch = cityMatch == null ? depot : cityMatch;
            }
        }
        if (cityMatch == null) {
            throw new BackendServer.BizException(NO_DEPOT, "该地址暂无所属网点");
        }
        return result(cityMatch);
    }

    private static ObjectNode result(JsonNode depot) {
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("siteCode", depot.path("siteCode").asText());
        result.put("siteName", depot.path("siteName").asText());
        result.put("siteAddress", depot.path("address").asText());
        result.put("managerPhone", depot.path("managerPhone").asText());
        return result;
    }

    /** True when the number is an 18-character ID number whose last character checks its 17 digits. */
    static boolean validIdNumber(String number) {
        if (number == null || !number.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(number.charAt(17)) == ID_CHECKS.charAt(sum % 11);
    }

    private boolean uploadedBy(String url, String user) {
        ObjectNode image = url == null ? null : data.find("images", "url", url);
        return image != null && image.path("user").asText().equals(user);
    }

    /** Verifies the site's keeper: a name, a valid ID number and both sides uploaded by this user. */
    private Object verify(BackendServer.Request r) throws BackendServer.BizException {
        if (r.text("credentialName") == null || r.text("credentialName").isEmpty() || !validIdNumber(r.text("credentialNum"))) {
            throw new BackendServer.BizException(BAD_ID, "身份证号码不正确");
        }
        if (!uploadedBy(r.text("credentialPhoto"), r.user) || !uploadedBy(r.text("credentialNationalEmblem"), r.user)) {
            throw new BackendServer.BizException(NO_IMAGE, "请上传身份证正反面照片");
        }
        ObjectNode site = site(r);
        site.put("verified", true);
        site.put("credentialName", r.text("credentialName"));
        return true;
    }

    /** Stores the uploaded file's name, size and content and answers its address. */
    private Object uploadImage(BackendServer.Request r) throws BackendServer.BizException {
        String body = r.raw == null ? "" : new String(r.raw, StandardCharsets.ISO_8859_1);
        Matcher m = FILE_NAME.matcher(body);
        if (!m.find()) {
            throw new BackendServer.BizException(NO_IMAGE, "没有上传文件");
        }
        String url = "/image/" + UUID.randomUUID().toString().replace("-", "") + "/" + m.group(1);
        ObjectNode image = data.table("images").addObject();
        image.put("url", url);
        image.put("user", r.user);
        image.put("size", r.raw.length);
        image.put("bytes", r.filePart());
        return url;
    }

    /**
     * Opens an account for the number whose "userRegister" code the session checked: the number
     * is its user name, the site waits for its information (hasCompleteInfo false); the code is
     * used up.
     */
    private Object simpleRegister(BackendServer.Request r) throws BackendServer.BizException {
        ObjectNode row = checked(r, "userRegister");
        String mobile = row.path("mobile").asText();
        if (!mobile.equals(r.text("mobile"))) {
            throw new BackendServer.BizException(NOT_VERIFIED, "请先完成短信验证");
        }
        if (accountOfMobile(mobile) != null) {
            throw new BackendServer.BizException(MOBILE_TAKEN, "该手机号已注册");
        }
        String password = server.security.decrypt(r.text("password"));
        if (password == null || password.isEmpty()) {
            throw new BackendServer.BizException(BAD_PASSWORD, "密码解密失败");
        }
        ObjectNode account = data.table("accounts").addObject();
        account.put("userName", mobile).put("password", password).put("state", "normal");
        account.putObject("site").put("userId", 10000 + data.table("accounts").size()).put("mobile", mobile)
                .put("userTypeCode", "SERVICE_SITE").put("hasCompleteInfo", false).put("verified", false)
                .putObject("configs");
        data.table("captchas").remove(indexOf(row));
        return true;
    }

    /**
     * Checks a star user of a provider (table "twinkleUsers": username, password,
     * serviceProviderCode and the user's station) and answers the station, without the password.
     */
    private Object validateTwinkleUser(BackendServer.Request r) throws BackendServer.BizException {
        String password = server.security.decrypt(r.text("password"));
        for (JsonNode user : data.table("twinkleUsers")) {
            if (user.path("username").asText().equals(r.text("username"))
                    && user.path("serviceProviderCode").asText().equals(r.text("serviceProviderCode"))
                    && user.path("password").asText().equals(password)) {
                ObjectNode result = ((ObjectNode) user).deepCopy();
                result.remove("password");
                return result;
            }
        }
        throw new BackendServer.BizException(BAD_STAR_USER, "星火用户名或密码错误");
    }
}
