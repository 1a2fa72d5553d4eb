// Stands in for the backend's notice services: SMS and voice packages bought from the wallet, today's sends, batch notices and failed notices.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Balances live on the account row: "smsBalance" and "voiceBalance" (counts); packages are paid
 * from the account's wallet of {@link WalletEndpoints} (its balance and tradePassword). Packages
 * are the "goodsMng" table (type sms or voice, count, totalSalePrice); every purchase is a row of
 * "smsTrades", every notice sent a row of "smsRecords" (siteCode, billCode, status SUCCESS or
 * FAIL, sendTime). Waybill rows are those of {@link HomeEndpoints}; the balances themselves are
 * answered by {@link InboundEndpoints} (/wallet/notice/particular).
 */
final class SmsEndpoints {

    /** A wrong trade password; the app counts these towards its two-hour lock. */
    static final String WRONG_TRADE_PASSWORD = "2501";
    /** The site has fewer SMS left than the notices need. */
    static final String SMS_SHORT = "2511";

    private static final long DAY = 24L * 60 * 60 * 1000;

    private final BackendServer server;
    private final BackendData data;

    private SmsEndpoints(BackendServer server) {
        this.server = server;
        this.data = server.data();
    }

    static void register(BackendServer server) {
        SmsEndpoints s = new SmsEndpoints(server);
        server.route("/sms/daily/count", false, s::dailyCount);
        server.route("/goodsMng/list", false, r -> s.packages(r.query.get("type")));
        server.route("/wallet/paySms", false, r -> s.pay(r, "sms", "smsPlanId", "smsBalance"));
        server.route("/wallet/payVoice", false, r -> s.pay(r, "voice", "voicePlanId", "voiceBalance"));
        server.route("/sms/trade/list", false, s::trades);
        server.route("/express/waybill/getBatchNoticeNum", false, s::batchNoticeNum);
        server.route("/express/waybill/batchNotice", false, s::batchNotice);
        server.route("/express/waybill/failMsg", false, s::failedNotices);
        server.route("/express/waybill/send/failMsg", false, s::resendFailed);
    }

    private ObjectNode account(BackendServer.Request r) {
        return data.account(r.user);
    }

    private String siteCode(BackendServer.Request r) {
        return account(r).path("site").path("serviceSiteCode").asText();
    }

    /** Today's notices of the site by outcome; none are left in sending once the stand-in answers. */
    private ObjectNode dailyCount(BackendServer.Request r) {
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int success = 0, fail = 0;
        for (JsonNode row : data.table("smsRecords")) {
            if (siteCode(r).equals(row.path("siteCode").asText()) && row.path("sendTime").asLong() >= today) {
                success += "SUCCESS".equals(row.path("status").asText()) ? 1 : 0;
                fail += "FAIL".equals(row.path("status").asText()) ? 1 : 0;
            }
        }
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("successCount", success);
        result.put("inSendCount", 0);
        result.put("failCount", fail);
        return result;
    }

    private List<JsonNode> packages(String type) {
        List<JsonNode> rows = new ArrayList<>();
        for (JsonNode row : data.table("goodsMng")) {
            if (type == null || type.equals(row.path("type").asText())) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Buys a package: the trade password must match, and the wallet must hold the package's
     * price; then the price leaves the wallet and the package's count joins the balance.
     */
    private ObjectNode pay(BackendServer.Request r, String type, String planField, String balanceField)
            throws BackendServer.BizException {
        ObjectNode account = account(r);
        ObjectNode wallet = WalletEndpoints.wallet(data, r.user);
        if (!wallet.hasNonNull("tradePassword")) {
            throw new BackendServer.BizException(WalletEndpoints.NO_TRADE_PASSWORD, "请先设置支付密码");
        }
        String password = server.security.decrypt(r.text("tradePassword"));
        if (!wallet.get("tradePassword").asText().equals(password)) {
            throw new BackendServer.BizException(WRONG_TRADE_PASSWORD, "支付密码错误");
        }
        JsonNode plan = null;
        for (JsonNode row : packages(type)) {
            if (row.path("id").asText().equals(r.text(planField))) {
                plan = row;
            }
        }
        if (plan == null) {
            throw new BackendServer.BizException("2512", "套餐不存在");
        }
        BigDecimal price = new BigDecimal(plan.path("totalSalePrice").asText("0"));
        BigDecimal balance = BigDecimal.valueOf(wallet.path("balance").asDouble());
        if (balance.compareTo(price) < 0) {
            throw new BackendServer.BizException(WalletEndpoints.NOT_ENOUGH, "余额不足，请充值");
        }
        wallet.put("balance", balance.subtract(price).setScale(2, RoundingMode.HALF_UP).doubleValue());
        account.put(balanceField, account.path(balanceField).asInt() + plan.path("count").asInt());
        ArrayNode trades = data.table("smsTrades");
        ObjectNode trade = trades.addObject();
        trade.put("tradeId", trades.size());
        trade.put("siteCode", siteCode(r));
        trade.put("type", type);
        trade.put("count", plan.path("count").asInt());
        trade.put("amount", price.toPlainString());
        trade.put("tradeTime", System.currentTimeMillis());
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("tradeId", trades.size());
        return result;
    }

    private ObjectNode trades(BackendServer.Request r) {
        ArrayNode rows = BackendServer.JSON.createArrayNode();
        for (JsonNode row : data.table("smsTrades")) {
            if (siteCode(r).equals(row.path("siteCode").asText())) {
                rows.add(row);
            }
        }
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("records", rows.size());
        result.set("rows", rows);
        return result;
    }

    /**
     * The site's parcels still in storage stored in the span of a batch-notice type: "0" today,
     * "1" yesterday, "2" three or more days ago, "3" seven or more days ago.
     */
    private List<ObjectNode> unsigned(BackendServer.Request r, String type) {
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long from, to;
        switch (type == null ? "" : type) {
            case "0": from = today; to = today + DAY; break;
            case "1": from = today - DAY; to = today; break;
            case "2": from = Long.MIN_VALUE; to = today - 2 * DAY; break;
            case "3": from = Long.MIN_VALUE; to = today - 6 * DAY; break;
            default: return new ArrayList<>();
        }
        List<ObjectNode> rows = new ArrayList<>();
        for (JsonNode row : data.table("waybills")) {
            long in = row.path("inTime").asLong();
            if (siteCode(r).equals(row.path("siteCode").asText()) && "IN_STORAGE".equals(row.path("status").asText())
                    && in >= from && in < to) {
                rows.add((ObjectNode) row);
            }
        }
        return rows;
    }

    private ObjectNode batchNoticeNum(BackendServer.Request r) {
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("notSignedTodayNum", String.valueOf(unsigned(r, "0").size()));
        result.put("notSignedYesterdayNum", String.valueOf(unsigned(r, "1").size()));
        result.put("notSignedThreeBeforeNum", String.valueOf(unsigned(r, "2").size()));
        result.put("notSignedSevenBeforeNum", String.valueOf(unsigned(r, "3").size()));
        return result;
    }

    /** Sends one SMS to each parcel of the span; refused when the SMS balance cannot cover them all. */
    private Object batchNotice(BackendServer.Request r) throws BackendServer.BizException {
        List<ObjectNode> rows = unsigned(r, r.text("type"));
        if (rows.isEmpty()) {
            throw new BackendServer.BizException("2513", "没有需要通知的运单");
        }
        send(r, rows);
        return null;
    }

    private void send(BackendServer.Request r, List<ObjectNode> rows) throws BackendServer.BizException {
        ObjectNode account = account(r);
        int balance = account.path("smsBalance").asInt();
        if (balance < rows.size()) {
            throw new BackendServer.BizException(SMS_SHORT, "短信余量不足，请购买短信");
        }
        account.put("smsBalance", balance - rows.size());
        for (ObjectNode row : rows) {
            row.put("sms", "SENT");
            ObjectNode record = data.table("smsRecords").addObject();
            record.put("siteCode", siteCode(r));
            record.put("billCode", row.path("billCode").asText());
            record.put("receiverPhone", row.path("mobile").asText());
            record.put("status", "SUCCESS");
            record.put("sendTime", System.currentTimeMillis());
        }
    }

    private List<ObjectNode> failed(BackendServer.Request r) {
        List<ObjectNode> rows = new ArrayList<>();
        ArrayNode waybills = data.table("waybills");
        for (int i = 0; i < waybills.size(); i++) {
            ObjectNode row = (ObjectNode) waybills.get(i);
            if (siteCode(r).equals(row.path("siteCode").asText()) && "FAILED".equals(row.path("sms").asText())) {
                if (!row.has("billId")) {
                    row.put("billId", i + 1);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    private ObjectNode failedNotices(BackendServer.Request r) {
        ArrayNode items = BackendServer.JSON.createArrayNode();
        String company = r.text("expressCompanyCode");
        for (ObjectNode row : failed(r)) {
            if (company == null || company.equals(row.path("expressCompanyCode").asText())) {
                ObjectNode item = items.addObject();
                item.put("billId", row.path("billId").asLong());
                item.put("billCode", row.path("billCode").asText());
                item.put("expressCompanyCode", row.path("expressCompanyCode").asText());
                item.put("receiverPhone", row.path("mobile").asText());
                item.put("shelfNum", row.path("shelfNum").asText());
                item.put("instorageTime", row.path("inTime").asText());
                item.put("failReason", row.path("smsFailReason").asText("号码无法接通"));
            }
        }
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("total", items.size());
        result.put("records", 1);
        result.set("rows", items);
        return result;
    }

    /** Resends the failed notices of failIds (comma separated), or all of them when none are named. */
    private Object resendFailed(BackendServer.Request r) throws BackendServer.BizException {
        String ids = r.text("failIds");
        List<ObjectNode> rows = new ArrayList<>();
        for (ObjectNode row : failed(r)) {
            if (ids == null || ids.isEmpty() || ("," + ids + ",").contains("," + row.path("billId").asText() + ",")) {
                rows.add(row);
            }
        }
        send(r, rows);
        return null;
    }
}
