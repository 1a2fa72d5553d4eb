// Stands in for the backend's inbound services: waybill and receiver lookups, inbound bills, storing scanned parcels, and the withheld (manual) notices that follow.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Works on the tables "waybills" (the parcels of each site, as HomeEndpoints reads them: billId,
 * billCode, siteCode, mobile, receiverName, expressCompanyCode, shelfName and shelfNum, the number
 * on the shelf (the pick-up code is both joined by "-"), status, inTime, sms SENT, FAILED or
 * WITHHELD, messageCount) and "waybillInfo" (the receivers the express companies know per waybill:
 * billCode, receiverName, receiverPhone, expressCompanyCode, and for a courier's dispatch list
 * dispCourier, his Q9 code, and dispArea). Stored parcels use the account's "smsBalance": one SMS
 * a notice sent. Tally (waybillArrange) puts parcels already in storage onto shelves and sends
 * their withheld notices.
 */
final class InboundEndpoints {

    /** The notice time code of "notify by hand later" (NotifyTimeTypeEnum.notice_without_send). */
    static final String WITHHOLD = "manualNotice";

    private InboundEndpoints() {
    }

    static void register(BackendServer server) {
        BackendData data = server.data();
        for (JsonNode row : data.table("waybills")) {
            if (!row.has("billId")) {
                ((ObjectNode) row).put("billId", nextBillId(data));
            }
        }
        server.route("/express/waybill/waybillMsg", false, request -> waybillMsg(data, request.user, request.body));
        server.route("/express/instorageOrder/lightBuild", false, request -> lightBuild(data, request.user, request.text("courierCode")));
        server.route("/express/instorageOrder/listUncompleted", false, request -> uncompleted(data, request.user));
        server.route("/express/instorageOrder/close", false, request -> close(data, request.user, request.text("instorageCode")));
        server.route("/waybill/receiverLabel/listLabelsByPhone", false, request -> labelsByPhone(data, request.user, request.text("receiverPhone")));
        server.route("/user/serviceSite/isOpenArrive", false, request -> checkCouriers(data, request.user));
        server.route("/user/serviceSite/isOpenDispatch", false, request -> checkCouriers(data, request.user));
        server.route("/express/waybill/lightStore", false, request -> lightStore(data, request.user, request.body.path("lightInstorageOrderDtos")));
        server.route("/express/waybill/checkByMobile", false, request -> inStorageByPhone(data, request.user, request.text("receiverPhone")));
        server.route("/wallet/notice/particular", false, request -> noticeBalance(data, request.user));
        server.route("/messageDelay/manualNotice/list", false, request -> withheld(data, request.user, request.body));
        server.route("/messageDelay/waybillArrange", false, request -> arrange(data, request.user, request.body.path("arrangeOrderDtos")));
        server.route("/messageDelay/arrangeMsg", false, request -> arrangeMsg(data, request.user, request.body));
        server.route("/messageDelay/manualNotice/send", false, request -> sendWithheld(data, request.user, request.body.path("billIds")));
        server.route("/express/instorageOrder/getInstorageInfoNew", false, request -> instorageInfo(data, request.user, request.body.path("templateId")));
        server.route("/user/serviceSite/getSendMsgDelayTime", false, request -> delayTimes(data));
        server.route("/express/waybill/dispList/import", false, request -> importDispatch(data, request.user, request.body));
        server.route("/express/waybill/batchWaybillMsg", false, request -> batchWaybillMsg(data, request.user, request.text("billCodes")));
    }

    private static long nextBillId(BackendData data) {
        long max = 1000;
        for (JsonNode row : data.table("waybills")) {
            max = Math.max(max, row.path("billId").asLong());
        }
        return max + 1;
    }

    private static String siteCode(BackendData data, String user) {
        return data.account(user).path("site").path("serviceSiteCode").asText();
    }

    /** The site's parcel still in storage under the waybill number, or null. */
    private static ObjectNode inStorage(BackendData data, String site, String billCode) {
        for (JsonNode row : data.table("waybills")) {
            if (site.equals(row.path("siteCode").asText()) && billCode.equals(row.path("billCode").asText())
                    && "IN_STORAGE".equals(row.path("status").asText())) {
                return (ObjectNode) row;
            }
        }
        return null;
    }

    private static String companyName(BackendData data, String code) {
        ObjectNode company = code == null ? null : data.find("expressCompanies", "code", code);
        return company == null ? null : company.path("name").asText();
    }

    /**
     * The receiver of a waybill as its express company knows it, numbered on the shelf by the
     * site's rule (see ShelfEndpoints; "billCodeSuffix" and "receiverPhoneSuffix" take the last
     * four characters of the waybill or the receiver's phone; the app numbers "sum" and "custom"
     * itself); a parcel still in storage is refused.
     */
    private static ObjectNode waybillMsg(BackendData data, String user, JsonNode body) throws BackendServer.BizException {
        String billCode = body.path("billCode").asText();
        if (inStorage(data, siteCode(data, user), billCode) != null) {
            throw new BackendServer.BizException("2601", "该件已入库，请勿重复入库");
        }
        ObjectNode info = data.find("waybillInfo", "billCode", billCode);
        String company = info != null ? info.path("expressCompanyCode").asText() : body.path("expressCompanyCode").asText(null);
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("billCode", billCode);
        result.put("expressCompanyCode", company);
        result.put("expressCompanyName", companyName(data, company));
        result.put("receiverName", info == null ? null : info.path("receiverName").asText());
        result.put("receiverPhone", info == null ? null : info.path("receiverPhone").asText());
        result.put("shelfName", body.path("shelfName").asText(null));
        result.put("shelfNum", shelfNum(data, user, body.path("shelfName").asText(""), billCode, result.path("receiverPhone").asText("")));
        result.put("scanTime", System.currentTimeMillis());
        if (ProblemEndpoints.isIntercepted(data, user, billCode)) {
            result.put("billTypeCode", "intercept").put("billTypeName", "拦截件");
            // Met at the site: a return from now on (see RetreatEndpoints).
            for (ObjectNode row : data.siteRows("specialBills", user)) {
                if (row.path("billCode").asText().equals(billCode)) {
                    row.put("inTime", System.currentTimeMillis()).put("expressCompanyCode", company).put("backReason", "拦截件");
                }
            }
        }
        return result;
    }

    /** The number the site's rule gives the parcel on the shelf, null where the app numbers it. */
    private static String shelfNum(BackendData data, String user, String shelf, String billCode, String phone) {
        switch (data.account(user).path("site").path("configs").path("shelfNumType").asText("")) {
            case "week":
            case "month":
                return ShelfEndpoints.giveOut(data, shelf, ShelfEndpoints.prefix(data, user));
            case "billCodeSuffix":
                return billCode.substring(Math.max(0, billCode.length() - 4));
            case "receiverPhoneSuffix":
                return phone.length() < 4 ? null : phone.substring(phone.length() - 4);
            default:
                return null;
        }
    }

    /** Opens an inbound bill for a courier. */
    private static ObjectNode lightBuild(BackendData data, String user, String courierCode) {
        ObjectNode courier = courierCode == null ? null : data.find("couriers", "courierCode", courierCode);
        ObjectNode bill = BackendServer.JSON.createObjectNode();
        bill.put("instorageCode", "IN" + System.currentTimeMillis());
        bill.put("courierCode", courierCode);
        if (courier != null) {
            bill.put("courierName", courier.path("courierName").asText());
            bill.put("expressCompanyCode", courier.path("expressCompanyCode").asText());
            bill.put("expressCompanyName", courier.path("expressCompanyName").asText());
        }
        bill.put("createTime", System.currentTimeMillis());
        data.table("instorageOrders").add(bill.deepCopy().put("siteCode", siteCode(data, user)).put("status", "OPEN"));
        return bill;
    }

    /** The site's inbound bills still open, each with the number of parcels stored under it. */
    private static List<ObjectNode> uncompleted(BackendData data, String user) {
        String site = siteCode(data, user);
        List<ObjectNode> bills = new ArrayList<>();
        for (JsonNode row : data.table("instorageOrders")) {
            if (site.equals(row.path("siteCode").asText()) && "OPEN".equals(row.path("status").asText())) {
                ObjectNode bill = row.deepCopy();
                int actual = 0;
                for (JsonNode waybill : data.table("waybills")) {
                    actual += row.path("instorageCode").asText().equals(waybill.path("instorageCode").asText()) ? 1 : 0;
                }
                bill.put("billActual", actual);
                bills.add(bill);
            }
        }
        return bills;
    }

    /** Closes an open inbound bill of the site; an unknown or closed one is refused. */
    private static boolean close(BackendData data, String user, String code) throws BackendServer.BizException {
        for (JsonNode row : data.table("instorageOrders")) {
            if (siteCode(data, user).equals(row.path("siteCode").asText()) && row.path("instorageCode").asText().equals(code)
                    && "OPEN".equals(row.path("status").asText())) {
                ((ObjectNode) row).put("status", "CLOSED");
                return true;
            }
        }
        throw new BackendServer.BizException("2603", "入库单不存在或已关闭");
    }

    /** The labels that the site gave the receiver with this phone. */
    private static List<ObjectNode> labelsByPhone(BackendData data, String user, String phone) {
        String site = siteCode(data, user);
        List<ObjectNode> labels = new ArrayList<>();
        for (JsonNode link : data.table("receiverLabelLinks")) {
            if (site.equals(link.path("siteCode").asText()) && link.path("receiverPhone").asText().equals(phone)) {
                ObjectNode label = BackendServer.JSON.createObjectNode();
                label.put("labelCode", link.path("labelCode").asText());
                ObjectNode known = data.find("receiverLabels", "labelCode", link.path("labelCode").asText());
                label.put("labelName", known == null ? null : known.path("labelName").asText());
                label.put("receiverPhone", phone);
                label.put("receiverName", link.path("receiverName").asText(null));
                labels.add(label);
            }
        }
        return labels;
    }

    /**
     * Whether arrival and dispatch scans can be uploaded for the partner company: status "0" when
     * the station has no partner courier, "-1" (with its code) when one has no Q9 code, else "1".
     */
    private static ObjectNode checkCouriers(BackendData data, String user) {
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("status", "0");
        for (JsonNode row : data.table("couriers")) {
            boolean bound = !row.hasNonNull("station") || row.get("station").asText().equals(user);
            if (bound && "BESTEXP".equals(row.path("expressCompanyCode").asText())) {
                if (row.path("q9CourierCode").asText("").isEmpty()) {
                    result.put("status", "-1");
                    result.put("courierCode", row.path("courierCode").asText());
                    return result;
                }
                result.put("status", "1");
            }
        }
        return result;
    }

    /**
     * Stores each parcel with its shelf and its number on it, as sent.
     * A parcel already in storage fails with its own result; the others notify their receiver at
     * once (one SMS, FAILED when none is left or the parcel has no phone) unless the notice is withheld.
     */
    private static ObjectNode lightStore(BackendData data, String user, JsonNode waybills) {
        String site = siteCode(data, user);
        ArrayNode results = BackendServer.JSON.createArrayNode();
        int stored = 0, sent = 0;
        for (JsonNode goods : waybills) {
            String billCode = goods.path("billCode").asText();
            ObjectNode result = results.addObject();
            result.put("billCode", billCode);
            result.put("expressCompanyCode", goods.path("expressCompanyCode").asText());
            result.put("expressCompanyName", goods.path("expressCompanyName").asText());
            if (inStorage(data, site, billCode) != null) {
                result.put("resultCode", 0);
                result.put("resultDesc", "该件已入库");
                continue;
            }
            long billId = nextBillId(data);
            ObjectNode row = data.table("waybills").addObject();
            row.put("billId", billId);
            row.put("billCode", billCode);
            row.put("instorageCode", goods.path("instorageCode").asText(null));
            row.put("siteCode", site);
            row.put("mobile", goods.path("receiverPhone").asText());
            row.put("receiverName", goods.path("receiverName").asText());
            row.put("expressCompanyCode", goods.path("expressCompanyCode").asText());
            row.put("shelfName", goods.path("shelfName").asText());
            row.put("shelfNum", goods.path("shelfNum").asText(""));
            row.put("status", "IN_STORAGE");
            row.put("inTime", System.currentTimeMillis());
            row.put("messageCount", 0);
            if (WITHHOLD.equals(goods.path("delayTimeSendMsg").asText())) {
                row.put("sms", "WITHHELD");
            } else {
                sent += notify(data, user, row);
            }
            result.put("resultCode", 1);
            result.put("resultDesc", "入库成功");
            stored++;
        }
        used(data, user, sent);
        ObjectNode response = BackendServer.JSON.createObjectNode();
        response.put("billActual", stored);
        response.set("instorageResults", results);
        return response;
    }

    /** Sends one SMS for the parcel when it has a phone and the account has one left, kept among the sent notices; 1 when sent. */
    private static int notify(BackendData data, String user, ObjectNode row) {
        ObjectNode account = data.account(user);
        int balance = account.path("smsBalance").asInt(0);
        if (balance > 0 && !row.path("mobile").asText("").isEmpty()) {
            account.put("smsBalance", balance - 1);
            row.put("sms", "SENT");
            row.put("messageCount", row.path("messageCount").asInt(0) + 1);
            data.table("smsRecords").addObject().put("siteCode", row.path("siteCode").asText())
                    .put("billCode", row.path("billCode").asText()).put("receiverPhone", row.path("mobile").asText())
                    .put("status", "SUCCESS").put("content", SmsEndpoints.notice(data, user, row)).put("sendTime", System.currentTimeMillis());
            return 1;
        }
        row.put("sms", "FAILED");
        return 0;
    }

    /** The SMS that one request sent, kept as one use in the site's trades. */
    private static void used(BackendData data, String user, int sent) {
        if (sent > 0) {
            SmsEndpoints.trade(data, siteCode(data, user), "UT05", "AC03", "入库通知", sent);
        }
    }

    /** The receiver's other parcels waiting at the site. */
    private static List<ObjectNode> inStorageByPhone(BackendData data, String user, String phone) {
        String site = siteCode(data, user);
        List<ObjectNode> rows = new ArrayList<>();
        for (JsonNode row : data.table("waybills")) {
            if (site.equals(row.path("siteCode").asText()) && "IN_STORAGE".equals(row.path("status").asText())
                    && row.path("mobile").asText().equals(phone)) {
                ObjectNode parcel = BackendServer.JSON.createObjectNode();
                parcel.put("billCode", row.path("billCode").asText());
                parcel.put("shelfName", row.path("shelfName").asText(""));
                parcel.put("shelfNum", row.path("shelfNum").asText());
                parcel.put("receiverPhone", phone);
                parcel.put("expressCompanyCode", row.path("expressCompanyCode").asText());
                parcel.put("expressCompanyName", companyName(data, row.path("expressCompanyCode").asText()));
                parcel.put("statusCode", "IN_STORAGE");
                rows.add(parcel);
            }
        }
        return rows;
    }

    private static ObjectNode noticeBalance(BackendData data, String user) {
        ObjectNode account = data.account(user);
        ObjectNode balance = BackendServer.JSON.createObjectNode();
        balance.put("smsLeft", account.path("smsBalance").asInt(0));
        balance.put("voiceLeft", account.path("voiceBalance").asInt(0));
        return balance;
    }

    /** The site's parcels in storage whose notice is withheld, a page at a time. */
    private static ObjectNode withheld(BackendData data, String user, JsonNode body) {
        String site = siteCode(data, user);
        List<JsonNode> rows = new ArrayList<>();
        for (JsonNode row : data.table("waybills")) {
            if (site.equals(row.path("siteCode").asText()) && "IN_STORAGE".equals(row.path("status").asText())
                    && "WITHHELD".equals(row.path("sms").asText())) {
                rows.add(row);
            }
        }
        return BackendData.page(rows, body, 20, row -> {
            ObjectNode vo = BackendServer.JSON.createObjectNode();
            vo.put("billId", row.path("billId").asLong());
            vo.put("billCode", row.path("billCode").asText());
            vo.put("instorageTime", row.path("inTime").asLong());
            vo.put("receiverName", row.path("receiverName").asText(null));
            vo.put("receiverPhone", row.path("mobile").asText());
            vo.put("expressCompanyCode", row.path("expressCompanyCode").asText());
            vo.put("expressCompanyName", companyName(data, row.path("expressCompanyCode").asText()));
            vo.put("statusCode", "IN_STORAGE");
            vo.put("messageCount", row.path("messageCount").asInt(0));
            return vo;
        });
    }

    /** Notifies the withheld parcels given; refused as a whole when the SMS left do not cover them. */
    private static boolean sendWithheld(BackendData data, String user, JsonNode billIds) throws BackendServer.BizException {
        ObjectNode account = data.account(user);
        String site = siteCode(data, user);
        List<ObjectNode> rows = new ArrayList<>();
        for (JsonNode id : billIds) {
            for (JsonNode row : data.table("waybills")) {
                if (site.equals(row.path("siteCode").asText()) && row.path("billId").asLong() == id.asLong()
                        && "WITHHELD".equals(row.path("sms").asText())) {
                    rows.add((ObjectNode) row);
                }
            }
        }
        if (account.path("smsBalance").asInt(0) < rows.size()) {
            throw new BackendServer.BizException("3001", "短信余额不足，请先充值");
        }
        int sent = 0;
        for (ObjectNode row : rows) {
            sent += notify(data, user, row);
        }
        used(data, user, sent);
        return true;
    }

    /**
     * The parcel in storage that a tally scans: its receiver and company, on the shelf the tally
     * puts it and numbered there by the site's rule as the waybill lookup numbers; a waybill not
     * in storage at the site is refused.
     */
    private static ObjectNode arrangeMsg(BackendData data, String user, JsonNode body) throws BackendServer.BizException {
        String billCode = body.path("billCode").asText();
        ObjectNode row = inStorage(data, siteCode(data, user), billCode);
        if (row == null) {
            throw new BackendServer.BizException("2602", "该件未入库，不能理货");
        }
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("billCode", billCode);
        result.put("expressCompanyCode", row.path("expressCompanyCode").asText());
        result.put("expressCompanyName", companyName(data, row.path("expressCompanyCode").asText()));
        result.put("receiverName", row.path("receiverName").asText(null));
        result.put("receiverPhone", row.path("mobile").asText());
        result.put("shelfName", body.path("shelfName").asText(null));
        result.put("shelfNum", shelfNum(data, user, body.path("shelfName").asText(""), billCode, row.path("mobile").asText("")));
        result.put("statusCode", "IN_STORAGE");
        result.put("scanTime", System.currentTimeMillis());
        if (ProblemEndpoints.isIntercepted(data, user, billCode)) {
            result.put("billTypeCode", "intercept").put("billTypeName", "拦截件");
        }
        return result;
    }

    /**
     * Puts each parcel in storage on its new shelf and number, takes the
     * receiver the tally gives, and sends the notice it still owes; a waybill not in storage fails.
     * At most 50 parcels a request, the batch TallyGoodsPresenter sends.
     */
    private static ObjectNode arrange(BackendData data, String user, JsonNode orders) throws BackendServer.BizException {
        if (orders.size() > 50) {
            throw new BackendServer.BizException("2605", "每次最多理货50件");
        }
        String site = siteCode(data, user);
        ArrayNode results = BackendServer.JSON.createArrayNode();
        int arranged = 0, sent = 0;
        for (JsonNode order : orders) {
            ObjectNode result = results.addObject();
            result.put("billCode", order.path("billCode").asText());
            result.put("expressCompanyCode", order.path("expressCompanyCode").asText());
            ObjectNode row = inStorage(data, site, order.path("billCode").asText());
            if (row == null) {
                result.put("resultCode", 0);
                result.put("resultDesc", "该件未入库");
                continue;
            }
            row.put("shelfName", order.path("shelfName").asText());
            row.put("shelfNum", order.path("shelfNum").asText());
            if (!order.path("receiverPhone").asText("").isEmpty()) {
                row.put("mobile", order.path("receiverPhone").asText());
            }
            if ("WITHHELD".equals(row.path("sms").asText())) {
                sent += notify(data, user, row);
            }
            result.put("resultCode", 1);
            result.put("resultDesc", "理货成功");
            arranged++;
        }
        used(data, user, sent);
        ObjectNode response = BackendServer.JSON.createObjectNode();
        response.put("billActual", arranged);
        response.set("instorageResults", results);
        return response;
    }

    /**
     * The site's inbound settings: its notice way and shelf-number rule, and the inbound template
     * asked for (else the site's default, else the system one) with each label shown as its example,
     * the pick code as the placeholder "[货号]" that the app fills.
     */
    private static ObjectNode instorageInfo(BackendData data, String user, JsonNode templateId) {
        JsonNode site = data.account(user).path("site");
        long wanted = templateId.asLong(site.path("defaultTemplates").path("instorage").asLong(-1));
        ObjectNode template = null;
        for (JsonNode row : data.table("messageTemplates")) {
            boolean usable = !row.hasNonNull("siteCode") || siteCode(data, user).equals(row.path("siteCode").asText());
            if (usable && "instorage".equals(row.path("code").asText())
                    && (row.path("id").asLong() == wanted || template == null && !row.hasNonNull("siteCode"))) {
                template = row.deepCopy();
            }
        }
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("sendWay", site.path("configs").path("sendWay").asText(null));
        result.put("shelfNumType", site.path("configs").path("shelfNumType").asText(null));
        if (template != null) {
            String view = template.path("content").asText();
            for (JsonNode label : data.table("codeInfos")) {
                if ("instorage".equals(label.path("typeCode").asText())) {
                    view = view.replace(label.path("remark").asText(),
                            "shelfNum".equals(label.path("field").asText()) ? "[货号]" : label.path("example").asText());
                }
            }
            result.set("messageTemplateVo", template.put("viewContent", view));
        }
        return result;
    }

    /** The notice delays offered: whole days (in hours) and hours, from the code table. */
    private static ObjectNode delayTimes(BackendData data) {
        ObjectNode result = BackendServer.JSON.createObjectNode();
        ArrayNode days = result.putArray("sendMsgDelayHour");
        ArrayNode hours = result.putArray("sendMsgDelayMin");
        for (JsonNode row : data.table("codeInfos")) {
            String type = row.path("typeCode").asText();
            if (type.equals("MSG_DELAY_TIME_APP_HOUR") || type.equals("MSG_DELAY_TIME_APP_MIN")) {
                (type.endsWith("HOUR") ? days : hours).addObject().put("code", row.path("code").asText()).put("name", row.path("name").asText());
            }
        }
        return result;
    }

    /**
     * The parcels that the courier with this Q9 code dispatches (in the area given) and the site
     * has not stored yet, numbered on the shelf from its current number and carrying the notice
     * settings asked for, under an inbound bill opened for the courier. Only a courier authorised
     * for dispatch import may be imported.
     */
    private static List<ObjectNode> importDispatch(BackendData data, String user, JsonNode body) throws BackendServer.BizException {
        String q9 = body.path("q9CourierCode").asText();
        JsonNode courier = null;
        for (JsonNode row : data.table("couriers")) {
            boolean bound = !row.hasNonNull("station") || row.get("station").asText().equals(user);
            courier = bound && q9.equals(row.path("q9CourierCode").asText()) ? row : courier;
        }
        if (courier == null || !courier.path("isAccredit").asBoolean()) {
            throw new BackendServer.BizException("2604", courier == null ? "快递员不存在" : "该快递员未授权派件导入");
        }
        String shelf = body.path("shelfName").asText("");
        String num = shelf.isEmpty() ? null : ShelfEndpoints.currentShelfNum(data, shelf, ShelfEndpoints.prefix(data, user));
        List<ObjectNode> rows = new ArrayList<>();
        for (JsonNode info : data.table("waybillInfo")) {
            String area = body.path("dispArea").asText("");
            if (q9.equals(info.path("dispCourier").asText()) && (area.isEmpty() || area.equals(info.path("dispArea").asText()))
                    && inStorage(data, siteCode(data, user), info.path("billCode").asText()) == null) {
                ObjectNode row = parcelInfo(data, info);
                row.put("shelfName", shelf).put("shelfNum", num).put("sendWay", body.path("sendWay").asText(null))
                        .put("smsTemplateId", body.path("smsTemplateId").asText(null))
                        .put("delayTimeSendMsg", body.path("delayTimeSendMsg").asText(null));
                num = num == null ? null : ShelfEndpoints.next(num);
                rows.add(row);
            }
        }
        String bill = rows.isEmpty() ? null : lightBuild(data, user, courier.path("courierCode").asText()).path("instorageCode").asText();
        rows.forEach(row -> row.put("instorageCode", bill));
        return rows;
    }

    /** The receivers of the waybills given (numbers apart by commas, line breaks or spaces); an unknown or stored one carries its failure. */
    private static List<ObjectNode> batchWaybillMsg(BackendData data, String user, String billCodes) {
        List<ObjectNode> rows = new ArrayList<>();
        for (String billCode : (billCodes == null ? "" : billCodes).split("[,\\s]+")) {
            ObjectNode info = billCode.trim().isEmpty() ? null : data.find("waybillInfo", "billCode", billCode.trim());
            ObjectNode row = info == null ? BackendServer.JSON.createObjectNode().put("billCode", billCode.trim()) : parcelInfo(data, info);
            if (info == null) {
                row.put("failError", "未查询到运单信息");
            } else if (inStorage(data, siteCode(data, user), billCode.trim()) != null) {
                row.put("failError", "该件已入库");
            }
            if (!billCode.trim().isEmpty()) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static ObjectNode parcelInfo(BackendData data, JsonNode info) {
        String company = info.path("expressCompanyCode").asText();
        return BackendServer.JSON.createObjectNode().put("billCode", info.path("billCode").asText())
                .put("expressCompanyCode", company).put("expressCompanyName", companyName(data, company))
                .put("receiverName", info.path("receiverName").asText(null)).put("receiverPhone", info.path("receiverPhone").asText(null))
                .put("scanTime", String.valueOf(System.currentTimeMillis()));
    }
}
