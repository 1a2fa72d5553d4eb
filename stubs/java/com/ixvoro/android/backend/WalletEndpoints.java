// Stands in for the backend's wallet and trade-password services: balance, bound WeChat/Alipay accounts, withdrawal, unpaid recharge orders.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The wallet lives on the account row, as SmsEndpoints keeps it: "walletBalance" (yuan as text,
 * absent means empty), "tradePassword", and the bound accounts' names "weiXinName" and "aliName".
 * This /wallet/particular, registered after SmsEndpoints', also names the bound accounts. Every
 * withdrawal and recharge order is a row of "walletRecords" (tradeId, user, kind,
 * paymentType, amount, fee, state). Payment channels are not reachable here, so a recharge order
 * stays "unpaid" and the balance does not rise; only test code may put money in. Trade passwords
 * arrive RSA-encrypted with the key of /security/publicKey and are six digits. Changing a set
 * password needs, in the same session, the old one checked or a "setTransPwd" SMS code checked,
 * within 10 minutes. The web pages that the app shows in its WebView (the record, the recharge page
 * that calls the app's JsObj.recharge, and the paying page of an order) are built from the same
 * rows.
 */
final class WalletEndpoints {

    static final String WRONG_TRADE_PASSWORD = "2501";
    static final String NO_TRADE_PASSWORD = "2508";
    static final String BAD_TRADE_PASSWORD = "2503";
    static final String NOT_ENOUGH = "2504";
    static final String BAD_AMOUNT = "2505";
    static final String NOT_BOUND = "2506";
    static final String NOT_ALLOWED = "2507";
    /** Share of the amount charged on a withdrawal, as /config/get "withdrawFeeRate" tells the app. */
    static final String WITHDRAW_FEE_RATE = "0.006";
    private static final Pattern TRADE_PASSWORD = Pattern.compile("\\d{6}");
    private static final long TEN_MINUTES = 10 * 60_000L;

    private final BackendServer server;
    private final BackendData data;
    /** When each session last checked its trade password rightly. */
    private final Map<String, Long> checkedAt = new HashMap<>();

    private WalletEndpoints(BackendServer server) {
        this.server = server;
        this.data = server.data();
    }

    static void register(BackendServer server) {
        WalletEndpoints w = new WalletEndpoints(server);
        server.route("/wallet/particular", false, w::particular);
        server.route("/config/get", false, r -> "withdrawFeeRate".equals(r.text("name")) ? WITHDRAW_FEE_RATE : null);
        server.route("/user/common/checkTradePwd", false, w::checkTradePwd);
        server.route("/user/common/saveTradePwd", false, w::saveTradePwd);
        server.route("/wallet/withdraw", false, w::withdraw);
        server.route("/wallet/channel/weiXinBind", false, w::bindWeiXin);
        server.route("/wallet/channel/unBind", false, w::unbind);
        server.route("/wallet/recharge", false, w::recharge);
        server.route("/walletPage/record", false, w::recordPage);
        server.route("/walletPage/recharge", false, w::rechargePage);
        server.route("/walletPage/paying", false, w::payingPage);
    }

    /** The caller's account row, which holds the wallet. */
    static ObjectNode wallet(BackendData data, String user) {
        return data.account(user);
    }

    private static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal balance(ObjectNode wallet) {
        return new BigDecimal(wallet.path("walletBalance").asText("0")).setScale(2, RoundingMode.HALF_UP);
    }

    private Object particular(BackendServer.Request r) {
        ObjectNode wallet = wallet(data, r.user);
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("numbers", balance(wallet).toPlainString());
        result.put("weiXinName", wallet.path("weiXinName").asText(null));
        result.put("aliName", wallet.path("aliName").asText(null));
        return result;
    }

    /** Whether the encrypted password sent is the wallet's; refused when none is set. */
    private boolean passwordMatches(BackendServer.Request r, ObjectNode wallet) throws BackendServer.BizException {
        if (!wallet.hasNonNull("tradePassword")) {
            throw new BackendServer.BizException(NO_TRADE_PASSWORD, "请先设置支付密码");
        }
        String password = server.security.decrypt(r.text("tradePassword"));
        return password != null && password.equals(wallet.get("tradePassword").asText());
    }

    private void requirePassword(BackendServer.Request r, ObjectNode wallet) throws BackendServer.BizException {
        if (!passwordMatches(r, wallet)) {
            throw new BackendServer.BizException(WRONG_TRADE_PASSWORD, "支付密码错误");
        }
    }

    private Object checkTradePwd(BackendServer.Request r) throws BackendServer.BizException {
        boolean matches = passwordMatches(r, wallet(data, r.user));
        if (matches) {
            checkedAt.put(r.token, System.currentTimeMillis());
        }
        return matches;
    }

    private Object saveTradePwd(BackendServer.Request r) throws BackendServer.BizException {
        ObjectNode wallet = wallet(data, r.user);
        if (wallet.hasNonNull("tradePassword") && !recentlyChecked(r)) {
            throw new BackendServer.BizException(NOT_ALLOWED, "请先验证原支付密码或短信验证码");
        }
        String password = server.security.decrypt(r.text("tradePassword"));
        if (password == null || !TRADE_PASSWORD.matcher(password).matches()) {
            throw new BackendServer.BizException(BAD_TRADE_PASSWORD, "支付密码须为6位数字");
        }
        wallet.put("tradePassword", password);
        ((ObjectNode) wallet.get("site")).put("isHasTradePwd", true);
        checkedAt.remove(r.token);
        return true;
    }

    private boolean recentlyChecked(BackendServer.Request r) {
        long now = System.currentTimeMillis();
        Long checked = checkedAt.get(r.token);
        if (checked != null && now - checked <= TEN_MINUTES) {
            return true;
        }
        ObjectNode code = null;
        for (JsonNode row : data.table("captchas")) {
            if (row.path("session").asText().equals(r.token) && row.path("type").asText().equals("setTransPwd")) {
                code = (ObjectNode) row;
            }
        }
        return code != null && code.path("validated").asBoolean() && now - code.path("sentAt").asLong() <= TEN_MINUTES;
    }

    /** Pays amount plus fee out of the balance to the bound account; a sum above the balance is refused. */
    private Object withdraw(BackendServer.Request r) throws BackendServer.BizException {
        ObjectNode wallet = wallet(data, r.user);
        requirePassword(r, wallet);
        if (!wallet.hasNonNull("weiXinName") && !wallet.hasNonNull("aliName")) {
            throw new BackendServer.BizException(NOT_BOUND, "需要绑定支付宝或微信才能提现");
        }
        BigDecimal amount = money(r.body.path("amount").asDouble());
        BigDecimal fee = money(r.body.path("fee").asDouble());
        if (amount.compareTo(new BigDecimal("0.01")) < 0 || fee.signum() < 0) {
            throw new BackendServer.BizException(BAD_AMOUNT, "最小提现金额不得小于0.01元");
        }
        BigDecimal balance = balance(wallet);
        BigDecimal total = amount.add(fee);
        if (total.compareTo(balance) > 0) {
            throw new BackendServer.BizException(NOT_ENOUGH, "余额不足");
        }
        wallet.put("walletBalance", balance.subtract(total).toPlainString());
        ObjectNode record = record(r.user, "withdraw", r.text("paymentType"), amount, "done");
        record.put("fee", fee.doubleValue());
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("tradeId", record.get("tradeId").asLong());
        return result;
    }

    private ObjectNode record(String user, String kind, String paymentType, BigDecimal amount, String state) {
        ObjectNode record = data.table("walletRecords").addObject();
        record.put("tradeId", data.table("walletRecords").size());
        record.put("user", user);
        record.put("kind", kind);
        record.put("paymentType", paymentType);
        record.put("amount", amount.doubleValue());
        record.put("state", state);
        record.put("time", System.currentTimeMillis());
        return record;
    }

    /** Binds the WeChat account that the authorization code stands for. */
    private Object bindWeiXin(BackendServer.Request r) throws BackendServer.BizException {
        String code = r.text("code");
        if (code == null || code.isEmpty()) {
            throw new BackendServer.BizException(NOT_BOUND, "微信授权失败");
        }
        String name = "微信用户" + code.substring(0, Math.min(4, code.length()));
        wallet(data, r.user).put("weiXinName", name);
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("name", name);
        result.put("type", "PT02");
        return result;
    }

    /**
     * Unbinds WeChat (PT02, or "Weixin" as the unbind screen names it) or Alipay (PT01, "Alipay")
     * after the trade password.
     */
    private Object unbind(BackendServer.Request r) throws BackendServer.BizException {
        ObjectNode wallet = wallet(data, r.user);
        requirePassword(r, wallet);
        String type = r.text("type");
        String field = "PT02".equals(type) || "Weixin".equals(type) ? "weiXinName"
                : "PT01".equals(type) || "Alipay".equals(type) ? "aliName" : null;
        if (field == null || !wallet.hasNonNull(field)) {
            return false;
        }
        wallet.remove(field);
        return true;
    }

    /** Makes an unpaid recharge order with WeChat's payment request; the balance does not change. */
    private Object recharge(BackendServer.Request r) throws BackendServer.BizException {
        BigDecimal amount = money(r.body.path("amount").asDouble());
        if (amount.signum() <= 0) {
            throw new BackendServer.BizException(BAD_AMOUNT, "充值金额须大于0");
        }
        ObjectNode record = record(r.user, "recharge", r.text("paymentType"), amount, "unpaid");
        ObjectNode pay = BackendServer.JSON.createObjectNode();
        pay.put("prepayid", "recharge-" + record.get("tradeId").asLong());
        pay.put("package", "Sign=WXPay");
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("tradeId", record.get("tradeId").asLong());
        result.put("data", pay.toString());
        result.put("success", true);
        return result;
    }

    /** An HTML page of the title and body. */
    static BackendServer.Raw page(String title, StringBuilder body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
        return new BackendServer.Raw("text/html;charset=UTF-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static String cell(JsonNode row, String field) {
        return "<td>" + row.path(field).asText("").replace("<", "&lt;") + "</td>";
    }

    /** The caller's withdrawals and recharge orders, newest first. */
    private Object recordPage(BackendServer.Request r) {
        StringBuilder body = new StringBuilder("<table><tr><th>tradeId</th><th>kind</th><th>paymentType</th>"
                + "<th>amount</th><th>fee</th><th>state</th></tr>");
        for (int i = data.table("walletRecords").size() - 1; i >= 0; i--) {
            JsonNode row = data.table("walletRecords").get(i);
            if (row.path("user").asText().equals(r.user)) {
                body.append("<tr>").append(cell(row, "tradeId")).append(cell(row, "kind")).append(cell(row, "paymentType"))
                        .append(cell(row, "amount")).append(cell(row, "fee")).append(cell(row, "state")).append("</tr>");
            }
        }
        return page("record", body.append("</table>"));
    }

    /** The balance and an amount to recharge through WeChat (PT02), handed to the app's JsObj. */
    private Object rechargePage(BackendServer.Request r) {
        StringBuilder body = new StringBuilder("<p id=\"balance\">").append(balance(wallet(data, r.user)).toPlainString())
                .append("</p><input id=\"amount\" type=\"number\" min=\"0.01\" step=\"0.01\">")
                .append("<button onclick=\"JsObj.recharge('PT02', document.getElementById('amount').value)\">WeChat</button>");
        return page("recharge", body);
    }

    /** The state of the recharge order named by tradeId, and the balance. */
    private Object payingPage(BackendServer.Request r) {
        StringBuilder body = new StringBuilder("<p id=\"balance\">").append(balance(wallet(data, r.user)).toPlainString()).append("</p>");
        for (JsonNode row : data.table("walletRecords")) {
            if (row.path("user").asText().equals(r.user) && row.path("tradeId").asText().equals(r.query.get("tradeId"))) {
                body.append("<p id=\"order\">").append(row.path("amount").asText()).append(' ')
                        .append(row.path("state").asText()).append("</p>");
            }
        }
        return page("paying", body);
    }
}
