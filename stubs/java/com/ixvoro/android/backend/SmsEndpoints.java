// Stands in for the backend's notice services: SMS and voice packages bought from the wallet and their trades, today's sends, batch notices, failed notices and message templates.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Balances live on the account row: "smsBalance" and "voiceBalance" (counts); packages are paid
 * from the account's wallet of {@link WalletEndpoints} (its walletBalance and tradePassword).
 * Packages are the "goodsMng" table (type sms or voice, count, totalSalePrice); every purchase and
 * every send of notices is a row of "smsTrades" (tradeType, the consumption screen's tab: UT01
 * bought, UT50 used; type, the row's own code: UT01 bought, UT05 SMS sent, whose row opens the
 * sent records of its day; accountType AC03 SMS or AC05 voice), every notice sent a row of
 * "smsRecords" (siteCode, billCode, status SUCCESS or FAIL, sendTime). Waybill rows are those of
 * {@link HomeEndpoints}; the balances themselves are answered by {@link InboundEndpoints}
 * (/wallet/notice/particular).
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
        server.route("/sms/chooseCombo", false, r -> s.comboPage(r.query.get("type")));
        server.route("/wallet/paySms", false, r -> s.pay(r, "sms", "smsPlanId", "smsBalance"));
        server.route("/wallet/payVoice", false, r -> s.pay(r, "voice", "voicePlanId", "voiceBalance"));
        server.route("/sms/trade/list", false, s::trades);
        server.route("/express/waybill/getBatchNoticeNum", false, s::batchNoticeNum);
        server.route("/express/waybill/batchNotice", false, s::batchNotice);
        server.route("/express/waybill/failMsg", false, s::failedNotices);
        server.route("/express/waybill/send/failMsg", false, s::resendFailed);
        server.route("/sms/record/list", false, s::records);
        server.route("/express/waybill/getPhoneSms", false, r -> s.phoneSms(r, r.query.get("ids")));
        server.route("/express/waybill/phone/callBack", false, s::phoneCallBack);
        server.route("/codeInfo/listByTypeCodeAndLength", false, r -> labels(s.data, r.query.get("typeCode")));
        server.route("/messageTemplateUser/list", false, r -> templates(s.data, r.user, r.text("code")));
        server.route("/messageTemplateUser/instorage/list", false, r -> templates(s.data, r.user, "instorage"));
        server.route("/messageTemplateUser/getTemplate", false, r -> s.template(r, r.text("code")));
        server.route("/messageTemplateUser/setDefault", false, s::setDefault);
        server.route("/messageTemplate/user/add", false, s::addTemplate);
        server.route("/messageTemplate/edit", false, s::editTemplate);
        server.route("/messageTemplate/user/delete", false, s::deleteTemplate);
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

    /** The packages of the type as a page; a tap hands the chosen one to the app's JsObj.purchaseSms. */
    private BackendServer.Raw comboPage(String type) {
        StringBuilder body = new StringBuilder("<ul>");
        for (JsonNode row : packages(type)) {
            body.append("<li><button onclick=\"JsObj.purchaseSms('").append(row.path("id").asText()).append("','")
                    .append(row.path("salePrice").asText()).append("','").append(row.path("totalSalePrice").asText()).append("','")
                    .append(row.path("count").asText()).append("','").append(row.path("type").asText()).append("')\">")
                    .append(row.path("name").asText().replace("<", "&lt;")).append(" ￥").append(row.path("totalSalePrice").asText())
                    .append("</button></li>");
        }
        return WalletEndpoints.page("选择套餐", body.append("</ul>"));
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
        BigDecimal balance = WalletEndpoints.balance(wallet);
        if (balance.compareTo(price) < 0) {
            throw new BackendServer.BizException(WalletEndpoints.NOT_ENOUGH, "余额不足，请充值");
        }
        wallet.put("walletBalance", balance.subtract(price).toPlainString());
        account.put(balanceField, account.path(balanceField).asInt() + plan.path("count").asInt());
        ObjectNode trade = trade(data, siteCode(r), "UT01", type.equals("sms") ? "AC03" : "AC05", plan.path("name").asText(), plan.path("count").asInt());
        trade.put("payFee", price.toPlainString());
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("tradeId", trade.path("tradeId").asInt());
        return result;
    }

    /** Adds a row of "smsTrades", named as the consumption screen's rows read them (SmsTradeListResModel.UserTradeDto). */
    static ObjectNode trade(BackendData data, String site, String type, String accountType, String name, int count) {
        ArrayNode trades = data.table("smsTrades");
        ObjectNode trade = trades.addObject();
        trade.put("tradeId", trades.size());
        trade.put("siteCode", site);
        trade.put("tradeType", type.equals("UT01") ? "UT01" : "UT50");
        trade.put("type", type);
        trade.put("accountType", accountType);
        trade.put("typeName", name);
        trade.put("numbers", String.valueOf(count));
        trade.put("recordTime", System.currentTimeMillis());
        return trade;
    }

    /** The site's trades of the tab's trade type (all when none is given), a page at a time. */
    private ObjectNode trades(BackendServer.Request r) {
        String type = r.text("type");
        List<JsonNode> rows = new ArrayList<>();
        for (JsonNode row : data.table("smsTrades")) {
            if (siteCode(r).equals(row.path("siteCode").asText()) && (type == null || type.equals(row.path("tradeType").asText()))) {
                rows.add(row);
            }
        }
        return BackendData.page(rows, r.body, 10);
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
        send(r, rows, "批量通知");
        return null;
    }

    /** Sends the parcels' notices, one SMS each, and records their use as one trade named so. */
    private void send(BackendServer.Request r, List<ObjectNode> rows, String name) throws BackendServer.BizException {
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
            record.put("content", notice(data, r.user, row));
            record.put("sendTime", System.currentTimeMillis());
        }
        trade(data, siteCode(r), "UT05", "AC03", name, rows.size());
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

    /** The failed notices of ids (comma separated) as texts for the station's own phone to send. */
    private ArrayNode phoneSms(BackendServer.Request r, String ids) {
        ArrayNode rows = BackendServer.JSON.createArrayNode();
        for (ObjectNode row : failed(r)) {
            if (ids != null && ("," + ids + ",").contains("," + row.path("billId").asText() + ",")) {
                rows.addObject().put("billId", row.path("billId").asLong()).put("phone", row.path("mobile").asText())
                        .put("smsContent", notice(data, r.user, row)).put("messageType", "sms");
            }
        }
        return rows;
    }

    /**
     * The phone's report on a notice it sent itself (status 0 failed, 2 sent, 1 delivered): a
     * delivered notice is no longer failed and joins the records; it costs no SMS of the balance.
     */
    private Object phoneCallBack(BackendServer.Request r) throws BackendServer.BizException {
        long id = r.body.path("billId").asLong();
        for (ObjectNode row : failed(r)) {
            if (row.path("billId").asLong() == id) {
                if (r.body.path("status").asInt() == 1) {
                    row.put("sms", "SENT");
                    data.table("smsRecords").addObject().put("siteCode", siteCode(r))
                            .put("billCode", row.path("billCode").asText()).put("receiverPhone", row.path("mobile").asText())
                            .put("status", "SUCCESS").put("content", r.text("smsContent")).put("sendTime", System.currentTimeMillis());
                }
                return null;
            }
        }
        throw new BackendServer.BizException("2514", "通知不存在");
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
                JsonNode known = data.find("expressCompanies", "code", row.path("expressCompanyCode").asText());
                item.put("expressCompanyName", known == null ? null : known.path("name").asText());
                item.put("receiverPhone", row.path("mobile").asText());
                item.put("shelfName", row.path("shelfName").asText(""));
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
        send(r, rows, "重发通知");
        return null;
    }

    /**
     * The site's sent notices, newest first: by send day (yyyy-MM-dd, both ends kept), company,
     * a text in the bill code or phone, and smsStatus (3 all, 1 failed, 0 parcel picked up).
     */
    private ObjectNode records(BackendServer.Request r) {
        String from = r.text("sendDateFrom"), to = r.text("sendDateTo"), company = r.text("expressCompanyCode");
        String search = r.text("searchInfo");
        int status = r.body.path("smsStatus").asInt(3);
        ArrayNode rows = BackendServer.JSON.createArrayNode();
        ArrayNode all = data.table("smsRecords");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonNode row = all.get(i);
            String day = java.time.Instant.ofEpochMilli(row.path("sendTime").asLong()).atZone(ZoneId.systemDefault())
                    .toLocalDate().toString();
            JsonNode waybill = data.find("waybills", "billCode", row.path("billCode").asText());
            if (!siteCode(r).equals(row.path("siteCode").asText())
                    || (from != null && !from.isEmpty() && day.compareTo(from) < 0)
                    || (to != null && !to.isEmpty() && day.compareTo(to) > 0)
                    || (company != null && !company.isEmpty() && (waybill == null
                        || !company.equals(waybill.path("expressCompanyCode").asText())))
                    || (search != null && !search.isEmpty() && !row.path("billCode").asText().contains(search)
                        && !row.path("receiverPhone").asText().contains(search))
                    || (status == 1 && !"FAIL".equals(row.path("status").asText()))
                    || (status == 0 && (waybill == null || "IN_STORAGE".equals(waybill.path("status").asText())))
                    || (status == 2)) {
                continue;
            }
            ObjectNode item = rows.addObject();
            item.put("billCode", row.path("billCode").asText());
            item.put("expressCompanyCode", waybill == null ? null : waybill.path("expressCompanyCode").asText());
            item.put("smsPhone", row.path("receiverPhone").asText());
            item.put("smsContent", row.path("content").asText(""));
            item.put("smsCharacter", String.valueOf(row.path("content").asText("").length()));
            item.put("smsTypeName", "入库通知");
            item.put("messageChannelType", "sms");
            item.put("isSendStatus", "FAIL".equals(row.path("status").asText()) ? 0 : 1);
            item.put("failReason", row.path("failReason").asText(""));
            item.put("createTime", row.path("sendTime").asLong());
        }
        return BackendData.page(rows, r.body, 10);
    }

    /** The labels (placeholders) a template of this kind may hold: rows of "codeInfos" with a remark. */
    static List<JsonNode> labels(BackendData data, String kind) {
        List<JsonNode> rows = new ArrayList<>();
        for (JsonNode row : data.table("codeInfos")) {
            if (row.path("typeCode").asText().equals(kind) && row.has("remark")) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The text a receiver gets: the site's sign and its default in-storage template filled for the parcel. */
    static String notice(BackendData data, String user, JsonNode waybill) {
        String content = "";
        for (JsonNode t : templates(data, user, "instorage")) {
            if (t.path("isDefault").asBoolean()) {
                content = t.path("content").asText();
            }
        }
        ObjectNode values = BackendServer.JSON.createObjectNode();
        values.put("shelfNum", ParcelEndpoints.place(waybill));
        values.put("expressCompanyCode", waybill.path("expressCompanyCode").asText());
        values.put("billCode", waybill.path("billCode").asText());
        for (JsonNode label : labels(data, "instorage")) {
            content = content.replace(label.path("remark").asText(), values.path(label.path("field").asText()).asText());
        }
        return data.account(user).path("site").path("configs").path("smsSign").asText() + content;
    }

    /**
     * The templates of one kind the site may use: the system ones and its own. The site's chosen
     * default (kept on its row under "defaultTemplates") is marked, else the system one; viewContent
     * is the content with each label's placeholder shown as its sample text, the shelf number's as
     * "[货号]", which the app fills with the shelf and start code typed. The default comes first:
     * the choice screen highlights and shows row 0 after each reload.
     */
    static List<ObjectNode> templates(BackendData data, String user, String kind) {
        JsonNode chosen = data.account(user).path("site").path("defaultTemplates").path(kind == null ? "" : kind);
        List<ObjectNode> rows = new ArrayList<>();
        for (JsonNode row : data.table("messageTemplates")) {
            boolean system = !row.hasNonNull("siteCode");
            if (row.path("code").asText().equals(kind) && (system
                    || data.account(user).path("site").path("serviceSiteCode").asText().equals(row.path("siteCode").asText()))) {
                ObjectNode item = ((ObjectNode) row).deepCopy();
                item.put("isSystem", system);
                item.put("isDefault", chosen.isMissingNode() ? system : chosen.asLong() == row.path("id").asLong());
                String view = row.path("content").asText();
                for (JsonNode label : labels(data, kind)) {
                    view = view.replace(label.path("remark").asText(),
                            "shelfNum".equals(label.path("field").asText()) ? "[货号]" : label.path("example").asText());
                }
                item.put("viewContent", view);
                rows.add(item);
            }
        }
        rows.sort((a, b) -> Boolean.compare(b.path("isDefault").asBoolean(), a.path("isDefault").asBoolean()));
        return rows;
    }

    /** The site's default template of a kind (its own choice, else the system one). */
    private ObjectNode template(BackendServer.Request r, String kind) throws BackendServer.BizException {
        List<ObjectNode> rows = templates(data, r.user, kind);
        if (rows.isEmpty()) {
            throw new BackendServer.BizException("2522", "模板不存在");
        }
        return rows.get(0);
    }

    private ObjectNode ownTemplate(BackendServer.Request r, long id) throws BackendServer.BizException {
        for (JsonNode row : data.table("messageTemplates")) {
            if (row.path("id").asLong() == id) {
                if (!siteCode(r).equals(row.path("siteCode").asText())) {
                    throw new BackendServer.BizException("2521", "系统模板不可修改");
                }
                return (ObjectNode) row;
            }
        }
        throw new BackendServer.BizException("2522", "模板不存在");
    }

    private void chooseDefault(BackendServer.Request r, String kind, long id) {
        ObjectNode site = (ObjectNode) account(r).get("site");
        (site.has("defaultTemplates") ? (ObjectNode) site.get("defaultTemplates") : site.putObject("defaultTemplates"))
                .put(kind, id);
    }

    private Object setDefault(BackendServer.Request r) throws BackendServer.BizException {
        String kind = r.text("code");
        long id = r.body.path("infoTemplateId").asLong();
        for (ObjectNode t : templates(data, r.user, kind)) {
            if (t.path("id").asLong() == id) {
                chooseDefault(r, kind, id);
                return null;
            }
        }
        throw new BackendServer.BizException("2522", "模板不存在");
    }

    /**
     * A template's title and content must be there, and every placeholder in the content (text
     * between two '#') must be a label of its kind.
     */
    private String checkedContent(BackendServer.Request r, String kind) throws BackendServer.BizException {
        String title = r.text("title"), content = r.text("content");
        if (title == null || title.trim().isEmpty() || content == null || content.trim().isEmpty()) {
            throw new BackendServer.BizException("2523", "请输入模板名称和内容");
        }
        String rest = content;
        for (JsonNode label : labels(data, kind)) {
            rest = rest.replace(label.path("remark").asText(), "");
        }
        if (rest.matches("(?s).*#[^#]+#.*")) {
            throw new BackendServer.BizException("2524", "模板含有不支持的标签");
        }
        return content;
    }

    private Object addTemplate(BackendServer.Request r) throws BackendServer.BizException {
        String kind = r.text("code");
        String content = checkedContent(r, kind);
        ArrayNode table = data.table("messageTemplates");
        long id = 1;
        for (JsonNode row : table) {
            id = Math.max(id, row.path("id").asLong() + 1);
        }
        table.addObject().put("id", id).put("code", kind).put("name", r.text("name")).put("title", r.text("title"))
                .put("content", content).put("siteCode", siteCode(r));
        if (r.body.path("saveAsDefault").asBoolean()) {
            chooseDefault(r, kind, id);
        }
        return null;
    }

    private Object editTemplate(BackendServer.Request r) throws BackendServer.BizException {
        ObjectNode row = ownTemplate(r, r.body.path("id").asLong());
        row.put("content", checkedContent(r, row.path("code").asText()));
        row.put("title", r.text("title"));
        if (r.body.path("saveAsDefault").asBoolean()) {
            chooseDefault(r, row.path("code").asText(), row.path("id").asLong());
        }
        return null;
    }

    /** Deletes one of the site's own templates; a deleted default falls back to the system one. */
    private Object deleteTemplate(BackendServer.Request r) throws BackendServer.BizException {
        ObjectNode row = ownTemplate(r, r.body.path("id").asLong());
        ArrayNode table = data.table("messageTemplates");
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == row) {
                table.remove(i);
            }
        }
        JsonNode defaults = account(r).path("site").path("defaultTemplates");
        if (defaults.path(row.path("code").asText()).asLong() == row.path("id").asLong()) {
            ((ObjectNode) defaults).remove(row.path("code").asText());
        }
        return null;
    }
}
