// Stands in for the backend's abnormal-parcel services: problem parcels, rejects, cancelled signs, invalid signs and intercepted (special) waybills.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Works on "waybills" (see HomeEndpoints), "problems" (one row per report: siteCode, billCode,
 * problemTypeCode/Name, reason, courierName, registerTime, replyDetail, replyTime) and
 * "specialBills" (intercepted waybills: siteCode, id, billCode, billTypeCode/Name, createTime; once
 * the inbound scan meets one, inTime, expressCompanyCode and backReason, see RetreatEndpoints).
 * An invalid sign is a waybill with a "signErrorCode" of "invalidSignReasons" (code, name and the
 * saveType that mends it: "reSign" or "all"); its "invalidSign" flag stays set until it is mended.
 * Problem types are the "codeInfos" rows of typeCode WAYBILL_PROBLEM, which MessageEndpoints lists.
 */
final class ProblemEndpoints {

    private ProblemEndpoints() {
    }

    static void register(BackendServer server) {
        BackendData data = server.data();
        server.route("/waybill/problem/listAll", false, request -> listAll(data, request));
        server.route("/waybill/problem/getCourier", false, request -> couriers(data, request.text("expressCompanyCode")));
        server.route("/waybill/problem/scanMsg", false, request -> scanMsg(data, request.user, request.text("billCode"), request.text("type")));
        server.route("/waybill/problem/create", false, request -> createProblem(data, request.user, request.body));
        server.route("/waybill/problem/batchCreate", false, request -> batch(request.body.path("list"), item -> createProblem(data, request.user, item)));
        server.route("/express/waybill/abnormalPickup/batch", false, request -> batch(request.body.path("list"), item -> reject(data, request.user, item)));
        server.route("/express/waybill/abnormalPickup", false, request -> {
            reject(data, request.user, request.body);
            return BackendServer.JSON.createObjectNode().put("billCode", request.text("billCode"))
                    .put("expressCompanyCode", request.text("expressCompanyCode")).put("resultCode", 1).put("resultDesc", "成功")
                    .put("rejectTime", waybill(data, request.user, request.text("billCode")).path("rejectTime").asLong());
        });
        server.route("/express/waybill/batch/cancelSign", false, request -> cancelSign(data, request.user, request.body));
        server.route("/waybill/problem/getLastCourier", false, request -> lastCourier(data, request.user, request.text("billCode")));
        server.route("/user/serviceSite/getQ9Couriers", false, request -> q9Couriers(data, request.user));
        server.route("/waybillInvalid/errorMsg/list", false, request -> data.table("invalidSignReasons"));
        server.route("/waybillInvalid/list", false, request -> invalidSigns(data, request.user, request.body));
        server.route("/waybillInvalid/update/rePush", false, request -> mendInvalidSign(data, request.user, request.body, "reSign"));
        server.route("/waybillInvalid/update/allOperat", false, request -> mendInvalidSign(data, request.user, request.body, "all"));
        server.route("/user/serviceSiteSpecialBill/create", false, request -> createSpecialBills(data, request.user, request.body));
        server.route("/user/serviceSiteSpecialBill/list", false, request -> data.siteRows("specialBills", request.user));
        server.route("/user/serviceSiteSpecialBill/delete", false, request -> deleteSpecialBills(data, request.user, request.body.path("billCodes")));
    }

    /** The couriers of the express company who can take a problem parcel back. */
    private static Object couriers(BackendData data, String company) {
        ArrayNode result = BackendServer.JSON.createArrayNode();
        for (JsonNode courier : data.table("couriers")) {
            if (company == null || company.equals(courier.path("expressCompanyCode").asText())) {
                result.addObject().put("courierCode", courier.path("courierCode").asText())
                        .put("name", courier.path("courierName").asText())
                        .put("siteCode", courier.path("siteCode").asText())
                        .put("siteName", courier.path("siteName").asText())
                        .put("userId", courier.path("userId").asLong());
            }
        }
        return result;
    }

    private interface Item {
        void handle(JsonNode item) throws BackendServer.BizException;
    }

    private static String siteCode(BackendData data, String user) {
        return data.account(user).path("site").path("serviceSiteCode").asText();
    }

    /** The site's waybill of the code, or a refusal. */
    private static ObjectNode waybill(BackendData data, String user, String billCode) throws BackendServer.BizException {
        for (JsonNode row : data.table("waybills")) {
            if (row.path("billCode").asText().equals(billCode) && row.path("siteCode").asText().equals(siteCode(data, user))) {
                return (ObjectNode) row;
            }
        }
        throw new BackendServer.BizException("3001", "运单" + billCode + "不在本站");
    }

    /**
     * A scanned bill for one of the tabs: a problem may be any parcel of the site, a reject must
     * wait in storage, a cancelled sign must have been picked up.
     */
    static synchronized Object scanMsg(BackendData data, String user, String billCode, String type) throws BackendServer.BizException {
        ObjectNode bill = waybill(data, user, billCode);
        String status = bill.path("status").asText();
        if ("reject".equals(type) && !"IN_STORAGE".equals(status)) {
            throw new BackendServer.BizException("3002", "该快件不在库，不能拒收");
        }
        if ("cancelSign".equals(type) && !"PICKED_UP".equals(status)) {
            throw new BackendServer.BizException("3003", "该快件未签收");
        }
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("billCode", billCode);
        result.put("expressCompanyCode", bill.path("expressCompanyCode").asText());
        JsonNode company = data.find("expressCompanies", "code", bill.path("expressCompanyCode").asText());
        result.put("expressCompanyName", company == null ? null : company.path("name").asText());
        return result;
    }

    /** Records a problem report; it needs a bill code and a problem type. */
    static synchronized Object createProblem(BackendData data, String user, JsonNode report) throws BackendServer.BizException {
        String billCode = report.path("billCode").asText("");
        if (billCode.isEmpty()) {
            throw new BackendServer.BizException("3004", "请输入运单号");
        }
        if (report.path("problemTypeCode").asText("").isEmpty()) {
            throw new BackendServer.BizException("3005", "请选择问题件类型");
        }
        ObjectNode bill = waybill(data, user, billCode);
        ObjectNode row = data.table("problems").addObject();
        row.put("siteCode", siteCode(data, user));
        row.put("registerTime", System.currentTimeMillis());
        for (String field : new String[]{"billCode", "problemTypeCode", "problemTypeName", "reason", "courierName", "courierUserId", "q9CourierCode", "expressCompanyCode", "expressCompanyName"}) {
            if (report.hasNonNull(field)) {
                row.put(field, report.get(field).asText());
            }
        }
        bill.put("problem", true);
        return true;
    }

    /** A refused parcel leaves storage: it is marked REJECTED with its reason. */
    static synchronized void reject(BackendData data, String user, JsonNode item) throws BackendServer.BizException {
        if (item.path("rejectReasonCode").asText("").isEmpty()) {
            throw new BackendServer.BizException("3006", "请选择拒收原因");
        }
        ObjectNode bill = waybill(data, user, item.path("billCode").asText());
        if (!"IN_STORAGE".equals(bill.path("status").asText())) {
            throw new BackendServer.BizException("3002", "该快件不在库，不能拒收");
        }
        bill.put("status", "REJECTED");
        bill.put("rejectReasonCode", item.path("rejectReasonCode").asText());
        bill.put("rejectReason", item.path("rejectReason").asText());
        bill.put("rejectTime", System.currentTimeMillis());
    }

    /** Each item on its own: the answer lists billCode, successFlag and errMsg per item. */
    private static Object batch(JsonNode items, Item handler) {
        ArrayNode results = BackendServer.JSON.createArrayNode();
        for (JsonNode item : items) {
            ObjectNode result = results.addObject();
            result.put("billCode", item.path("billCode").asText());
            try {
                handler.handle(item);
                result.put("successFlag", true);
                result.put("errMsg", "成功");
            } catch (BackendServer.BizException e) {
                result.put("successFlag", false);
                result.put("errMsg", e.getMessage());
            }
        }
        return results;
    }

    /** Puts picked-up parcels back in storage; all or nothing. */
    static synchronized Object cancelSign(BackendData data, String user, JsonNode items) throws BackendServer.BizException {
        List<ObjectNode> bills = new ArrayList<>();
        for (JsonNode item : items) {
            ObjectNode bill = waybill(data, user, item.path("billCode").asText());
            if (!"PICKED_UP".equals(bill.path("status").asText())) {
                throw new BackendServer.BizException("3003", "运单" + item.path("billCode").asText() + "未签收");
            }
            bills.add(bill);
        }
        for (ObjectNode bill : bills) {
            bill.put("status", "IN_STORAGE");
            bill.remove("pickupTime");
        }
        return true;
    }

    /**
     * The site's problem parcels, newest report first, one row per bill with all its reports, a
     * page at a time; filtered by bill code when one is given.
     */
    static synchronized Object listAll(BackendData data, BackendServer.Request request) {
        String billCode = request.text("billCode");
        Map<String, List<JsonNode>> byBill = new LinkedHashMap<>();
        List<ObjectNode> reports = data.siteRows("problems", request.user);
        reports.sort((a, b) -> Long.compare(b.path("registerTime").asLong(), a.path("registerTime").asLong()));
        for (JsonNode report : reports) {
            if (billCode == null || billCode.isEmpty() || billCode.equals(report.path("billCode").asText())) {
                byBill.computeIfAbsent(report.path("billCode").asText(), k -> new ArrayList<>()).add(report);
            }
        }
        return BackendData.page(byBill.values(), request.body, 20, all -> {
            ObjectNode row = all.get(0).deepCopy();
            row.put("submitProblemCount", all.size());
            row.putArray("waybillProblems").addAll(new ArrayList<>(all));
            JsonNode bill = data.find("waybills", "billCode", row.path("billCode").asText());
            if (bill != null) {
                row.put("statusCode", ParcelEndpoints.statusCode(bill));
                row.put("statusName", ParcelEndpoints.statusName(bill));
                row.put("backStatus", RetreatEndpoints.backStatus(bill));
            }
            return row;
        });
    }

    /** Whether the bill is on the site's intercept list; inbound flags such a bill when it is scanned in. */
    static synchronized boolean isIntercepted(BackendData data, String user, String billCode) {
        for (JsonNode row : data.siteRows("specialBills", user)) {
            if (row.path("billCode").asText().equals(billCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Imports the bill codes of the text (separated by anything but letters and digits); a code
     * already on the list is reported as failed.
     */
    static synchronized Object createSpecialBills(BackendData data, String user, JsonNode body) {
        ArrayNode results = BackendServer.JSON.createArrayNode();
        ArrayNode table = data.table("specialBills");
        for (String code : body.path("billCodes").asText("").split("[^A-Za-z0-9]+")) {
            if (code.isEmpty()) {
                continue;
            }
            ObjectNode result = results.addObject();
            result.put("billCode", code);
            if (isIntercepted(data, user, code)) {
                result.put("success", false);
                result.put("msg", "运单已存在");
                continue;
            }
            ObjectNode row = table.addObject();
            row.put("id", table.size());
            row.put("siteCode", siteCode(data, user));
            row.put("billCode", code);
            row.put("billTypeCode", body.path("billTypeCode").asText(null));
            row.put("billTypeName", body.path("billTypeName").asText(null));
            row.put("createTime", System.currentTimeMillis());
            result.setAll(row);
            result.remove("siteCode");
            result.put("success", true);
        }
        return results;
    }

    private static synchronized Object deleteSpecialBills(BackendData data, String user, JsonNode billCodes) {
        List<String> codes = new ArrayList<>();
        billCodes.forEach(code -> codes.add(code.asText()));
        ArrayNode table = data.table("specialBills");
        for (int i = table.size() - 1; i >= 0; i--) {
            JsonNode row = table.get(i);
            if (row.path("siteCode").asText().equals(siteCode(data, user)) && codes.contains(row.path("billCode").asText())) {
                table.remove(i);
            }
        }
        return true;
    }

    /** The courier named in the bill's latest problem report of the site, or null. */
    static synchronized Object lastCourier(BackendData data, String user, String billCode) {
        JsonNode last = null;
        for (JsonNode report : data.siteRows("problems", user)) {
            if (report.path("billCode").asText().equals(billCode) && report.hasNonNull("courierName")
                    && (last == null || report.path("registerTime").asLong() >= last.path("registerTime").asLong())) {
                last = report;
            }
        }
        if (last == null) {
            return null;
        }
        ObjectNode courier = BackendServer.JSON.createObjectNode().put("name", last.path("courierName").asText());
        courier.put("userId", last.path("courierUserId").asLong());
        courier.put("q9CourierCode", last.path("q9CourierCode").asText(null));
        return courier;
    }

    /** The station's couriers who hold a code in the express company's own system (q9CourierCode). */
    static synchronized Object q9Couriers(BackendData data, String user) {
        ArrayNode result = BackendServer.JSON.createArrayNode();
        for (JsonNode courier : data.table("couriers")) {
            boolean bound = !courier.hasNonNull("station") || courier.get("station").asText().equals(user);
            if (bound && !courier.path("q9CourierCode").asText("").isEmpty()) {
                result.add(courier.deepCopy());
            }
        }
        return result;
    }

    /**
     * The site's invalid signs of parcels stored in the last seven days, a page at a time: the one of
     * a bill code when searched, else those of the reason (all when none) and mended state asked.
     */
    static synchronized Object invalidSigns(BackendData data, String user, JsonNode body) {
        String billCode = body.path("billCode").asText("");
        String errorCode = body.path("errorCode").asText("");
        long since = System.currentTimeMillis() - 7 * 24 * 3600_000L;
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode bill : data.siteRows("waybills", user)) {
            JsonNode reason = data.find("invalidSignReasons", "code", bill.path("signErrorCode").asText());
            boolean mended = !bill.path("invalidSign").asBoolean();
            if (reason == null || bill.path("inTime").asLong() < since || (billCode.isEmpty()
                    ? (!errorCode.isEmpty() && !errorCode.equals(reason.path("code").asText())) || mended != body.path("successFlag").asBoolean()
                    : !billCode.equals(bill.path("billCode").asText()))) {
                continue;
            }
            ObjectNode row = BackendServer.JSON.createObjectNode();
            row.put("billCode", bill.path("billCode").asText());
            row.put("expressCompanyCode", bill.path("expressCompanyCode").asText());
            JsonNode company = data.find("expressCompanies", "code", bill.path("expressCompanyCode").asText());
            row.put("expressCompany", company == null ? null : company.path("name").asText());
            row.put("status", bill.path("status").asText());
            row.put("instorageTime", bill.path("inTime").asText());
            row.put("scanDate", bill.path("inTime").asLong());
            row.put("errorCode", reason.path("code").asText());
            row.put("errorMessage", reason.path("name").asText());
            row.put("saveType", reason.path("saveType").asText());
            row.put("successFlag", mended);
            found.add(row);
        }
        return BackendData.page(found, body, 10);
    }

    /**
     * Mends an open invalid sign through one of the station's Q9 couriers, by re-pushing the sign
     * ("reSign") or by cancelling it, re-dispatching and re-arriving the parcel ("all"), as its
     * reason asks.
     */
    static synchronized Object mendInvalidSign(BackendData data, String user, JsonNode body, String saveType) throws BackendServer.BizException {
        ObjectNode bill = waybill(data, user, body.path("billCode").asText());
        JsonNode reason = data.find("invalidSignReasons", "code", bill.path("signErrorCode").asText());
        if (reason == null || !bill.path("invalidSign").asBoolean()) {
            throw new BackendServer.BizException("3007", "该运单没有待处理的无效签收");
        }
        if (!saveType.equals(reason.path("saveType").asText())) {
            throw new BackendServer.BizException("3008", "all".equals(saveType) ? "该运单只需补签收" : "该运单需一键补签收");
        }
        String courierCode = body.path("courierCode").asText();
        for (JsonNode courier : (ArrayNode) q9Couriers(data, user)) {
            if (courier.path("courierCode").asText().equals(courierCode)) {
                bill.put("invalidSign", false);
                bill.put("signCourierCode", courierCode);
                bill.put("signMendTime", System.currentTimeMillis());
                return true;
            }
        }
        throw new BackendServer.BizException("3009", "快递员不存在");
    }
}
