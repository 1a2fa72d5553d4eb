// Stands in for the backend's returns and missorts: parcels waiting to be returned, return and missort labels, their print records and traces.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A return ("back") is a waybill of the site that {@link #pending} holds (see HomeEndpoints and
 * ParcelEndpoints), or an intercepted bill that the inbound scan met and that is not stored yet,
 * with optional sender fields (sendMan, sendManMobile, sendProvince, sendCity, sendCounty,
 * sendAddress) and backReason; its backStatus is 1 ("returnable" to the app) and turns 2
 * ("printed") once its label is printed. Its list item also carries the waybill's refusal and the
 * bill's latest problem report, which the return's detail shows. A missort ("wrong") is a row of the "missorts" table: a
 * bill left at the site by mistake, with siteCode, billCode, expressCompanyCode and the receiver's
 * accept* fields. Each label asked for is a row of "backOrWrongPrints" (recordId, type, billCode,
 * printed, createTime, printTime); the printer's callback marks it printed, and only printed rows
 * are listed as records.
 */
final class RetreatEndpoints {

    private static final String PRINTS = "backOrWrongPrints";
    /** The fields of a 76 x 130 mm return label, each naming the label value it prints. */
    private static final String TEMPLATE = """
            [{"fieldType":"TX","fieldName":"expressCompanyName","left":4,"top":4,"width":68,"height":4},
             {"fieldType":"BC","fieldName":"billCode","left":4,"top":12,"width":68,"height":15},
             {"fieldType":"TX","fieldName":"acceptMan","left":4,"top":34,"width":34,"height":4},
             {"fieldType":"TX","fieldName":"acceptManMobile","left":40,"top":34,"width":32,"height":4},
             {"fieldType":"TX","fieldName":"acceptAddress","left":4,"top":40,"width":68,"height":3},
             {"fieldType":"TX","fieldName":"sendMan","left":4,"top":48,"width":34,"height":3},
             {"fieldType":"TX","fieldName":"printTime","left":4,"top":123,"width":68,"height":3}]""";

    private RetreatEndpoints() {
    }

    static void register(BackendServer server) {
        BackendData data = server.data();
        server.route("/express/waybill/back/pendingBack", false, request -> BackendData.page(pending(data, request.user), request.body, 10));
        server.route("/express/waybill/back/pendingBack/single", false, request -> {
            ObjectNode row = returnOf(data, request.user, request.text("billCode"));
            if (row == null) {
                throw new BackendServer.BizException("2001", "未找到该退件");
            }
            return waitItem(data, request.user, row);
        });
        server.route("/express/waybill/backOrWrong/Info", false, request -> info(data, request));
        server.route("/express/waybill/backOrWrong/print", false, request -> print(data, request));
        server.route("/express/waybill/backOrWrong/printCallBack", false, request -> printed(data, request));
        server.route("/express/waybill/back/record", false, request -> BackendData.page(records(data, request.user, "back"), request.body, 10));
        server.route("/express/waybill/wrong/record", false, request -> BackendData.page(records(data, request.user, "wrong"), request.body, 10));
        server.route("/express/waybill/back/trace", false, request -> trace(data, request.user, request.text("billCode"), "back"));
        server.route("/express/waybill/wrong/trace", false, request -> trace(data, request.user, request.text("billCode"), "wrong"));
    }

    private static String site(BackendData data, String user) {
        return data.account(user).path("site").path("serviceSiteCode").asText();
    }

    /**
     * Whether the waybill waits to be returned: one held for return (WAIT_RETURN), or a BESTEXP
     * parcel still stored or refused, whose list row, problem report or intercept offers 退件.
     */
    static boolean pending(JsonNode row) {
        String status = row.path("status").asText();
        return "WAIT_RETURN".equals(status) || "BESTEXP".equals(row.path("expressCompanyCode").asText())
                && ("IN_STORAGE".equals(status) || "REJECTED".equals(status));
    }

    /** The waybill's backStatus as the app reads it: 0 no return, 1 returnable, 2 its label printed. */
    static int backStatus(JsonNode row) {
        return pending(row) ? row.path("backStatus").asInt(1) : 0;
    }

    /**
     * The site's returns: its pending waybills, and the intercepted bills its inbound scan has met
     * (see InboundEndpoints) that are not stored yet, as the scan sends those to 退件 at once.
     */
    static List<ObjectNode> returns(BackendData data, String user) {
        List<ObjectNode> items = new ArrayList<>();
        Set<String> stored = new HashSet<>();
        for (ObjectNode row : data.siteRows("waybills", user)) {
            stored.add(row.path("billCode").asText());
            if (pending(row)) {
                items.add(row);
            }
        }
        for (ObjectNode row : data.siteRows("specialBills", user)) {
            if (row.has("inTime") && !stored.contains(row.path("billCode").asText())) {
                items.add(row);
            }
        }
        return items;
    }

    /** The site's parcels waiting to be returned, latest in first. */
    private static List<ObjectNode> pending(BackendData data, String user) {
        List<ObjectNode> items = returns(data, user);
        items.sort(Comparator.comparingLong((ObjectNode r) -> r.path("inTime").asLong()).reversed());
        List<ObjectNode> result = new ArrayList<>();
        for (ObjectNode row : items) {
            result.add(waitItem(data, user, row));
        }
        return result;
    }

    private static ObjectNode returnOf(BackendData data, String user, String billCode) {
        for (ObjectNode row : returns(data, user)) {
            if (row.path("billCode").asText().equals(billCode)) {
                return row;
            }
        }
        return null;
    }

    private static ObjectNode missortOf(BackendData data, String user, String billCode) {
        for (ObjectNode row : data.siteRows("missorts", user)) {
            if (row.path("billCode").asText().equals(billCode)) {
                return row;
            }
        }
        return null;
    }

    private static String companyName(BackendData data, String code) {
        ObjectNode company = data.find("expressCompanies", "code", code);
        return company == null ? null : company.path("name").asText();
    }

    private static ObjectNode copy(ObjectNode from, ObjectNode to, String... fields) {
        for (String field : fields) {
            if (from.has(field)) {
                to.set(field, from.get(field));
            }
        }
        return to;
    }

    private static final String[] SENDER = {"billCode", "expressCompanyCode", "sendMan", "sendManMobile",
            "sendProvince", "sendCity", "sendCounty", "sendAddress"};
    private static final String[] RECEIVER = {"billCode", "expressCompanyCode", "acceptMan", "acceptManMobile",
            "acceptProvince", "acceptCity", "acceptCounty", "acceptAddress"};

    /** A waybill's id, or a number made from its bill code when it has none or is an intercepted bill. */
    private static long idOf(ObjectNode row) {
        long code = Math.abs(row.path("billCode").asText().hashCode());
        return row.has("status") ? row.path("id").asLong(code) : code;
    }

    private static ObjectNode waitItem(BackendData data, String user, ObjectNode row) {
        ObjectNode item = copy(row, BackendServer.JSON.createObjectNode(), SENDER);
        item.put("id", idOf(row));
        item.put("instorageTime", row.path("inTime").asLong());
        item.put("expressCompanyName", companyName(data, row.path("expressCompanyCode").asText()));
        item.put("statusCode", ParcelEndpoints.statusCode(row));
        item.put("backReasonName", row.path("backReason").asText(row.path("rejectReason").asText(
                ProblemEndpoints.isIntercepted(data, user, row.path("billCode").asText()) ? "拦截件" : null)));
        item.put("backStatus", row.path("backStatus").asInt(1));
        copy(row, item, "rejectReason", "rejectTime");
        JsonNode report = null;
        for (JsonNode problem : data.siteRows("problems", user)) {
            if (problem.path("billCode").asText().equals(row.path("billCode").asText())
                    && (report == null || problem.path("registerTime").asLong() >= report.path("registerTime").asLong())) {
                report = problem;
            }
        }
        return report == null ? item : copy((ObjectNode) report, item, "problemTypeCode", "problemTypeName", "registerTime", "replyDetail");
    }

    /** A scanned bill: a return when the site holds it for return, else a missort, else refused. */
    private static ObjectNode info(BackendData data, BackendServer.Request request) throws BackendServer.BizException {
        String billCode = request.text("billCode");
        ObjectNode row = returnOf(data, request.user, billCode);
        String type = "back";
        if (row == null) {
            row = missortOf(data, request.user, billCode);
            type = "wrong";
        }
        if (row == null) {
            throw new BackendServer.BizException("2001", "该单号不是退件或错分件");
        }
        ObjectNode item = copy(row, copy(row, BackendServer.JSON.createObjectNode(), SENDER), RECEIVER);
        item.put("type", type);
        item.put("expressCompanyName", companyName(data, row.path("expressCompanyCode").asText()));
        return item;
    }

    private static ObjectNode print(BackendData data, BackendServer.Request request) throws BackendServer.BizException {
        String type = request.text("type");
        String billCode = request.text("billCode");
        ObjectNode row = "wrong".equals(type) ? missortOf(data, request.user, billCode) : returnOf(data, request.user, billCode);
        if (row == null && billCode == null && !"wrong".equals(type)) {
            // The pending list asks by the id it was given for the return.
            for (ObjectNode item : returns(data, request.user)) {
                if (idOf(item) == request.body.path("recordId").asLong(-1)) {
                    row = item;
                }
            }
        }
        if (row == null) {
            throw new BackendServer.BizException("2001", "未找到该运单");
        }
        ArrayNode prints = data.table(PRINTS);
        long recordId = prints.size() + 1;
        ObjectNode record = prints.addObject();
        record.put("recordId", recordId);
        record.put("siteCode", site(data, request.user));
        record.put("type", "wrong".equals(type) ? "wrong" : "back");
        billCode = row.path("billCode").asText();
        record.put("billCode", billCode);
        record.put("printed", false);
        record.put("createTime", System.currentTimeMillis());

        ObjectNode label = copy(row, copy(row, BackendServer.JSON.createObjectNode(), SENDER), RECEIVER);
        // What the screen typed over the stored addresses wins.
        copy((ObjectNode) request.body, label, "sendMan", "sendManMobile", "sendAddress", "acceptMan", "acceptManMobile", "acceptAddress");
        label.put("recordId", recordId);
        label.put("type", record.path("type").asText());
        label.put("sortingCode", billCode);
        label.put("expressCompanyName", companyName(data, row.path("expressCompanyCode").asText()));
        label.put("width", "76");
        label.put("height", "130");
        label.put("printMsg", TEMPLATE);
        label.put("printTime", System.currentTimeMillis());
        return label;
    }

    /** The printer's callback: the record and, for a return, its waybill count as printed. */
    private static boolean printed(BackendData data, BackendServer.Request request) throws BackendServer.BizException {
        String site = site(data, request.user);
        for (JsonNode node : data.table(PRINTS)) {
            ObjectNode record = (ObjectNode) node;
            if (record.path("recordId").asLong() == request.body.path("recordId").asLong(-1)
                    && site.equals(record.path("siteCode").asText())) {
                record.put("printed", true);
                record.put("printTime", System.currentTimeMillis());
                ObjectNode row = "back".equals(record.path("type").asText())
                        ? returnOf(data, request.user, record.path("billCode").asText()) : null;
                if (row != null) {
                    row.put("backStatus", 2);
                }
                return true;
            }
        }
        throw new BackendServer.BizException("2001", "未找到打印记录");
    }

    /** Printed labels of one type, latest first. */
    private static List<ObjectNode> records(BackendData data, String user, String type) {
        List<ObjectNode> printed = new ArrayList<>();
        for (ObjectNode record : data.siteRows(PRINTS, user)) {
            if (type.equals(record.path("type").asText()) && record.path("printed").asBoolean()) {
                printed.add(record);
            }
        }
        printed.sort(Comparator.comparingLong((ObjectNode r) -> r.path("printTime").asLong()).reversed());
        List<ObjectNode> items = new ArrayList<>();
        for (ObjectNode record : printed) {
            String billCode = record.path("billCode").asText();
            ObjectNode row = null;
            for (ObjectNode r : data.siteRows("back".equals(type) ? "waybills" : "missorts", user)) {
                if (r.path("billCode").asText().equals(billCode)) {
                    row = r;
                }
            }
            ObjectNode item = row == null ? BackendServer.JSON.createObjectNode() : copy(row, BackendServer.JSON.createObjectNode(), "back".equals(type) ? SENDER : RECEIVER);
            item.put("billCode", billCode);
            item.put("expressCompanyName", companyName(data, item.path("expressCompanyCode").asText()));
            if (row != null && row.has("inTime")) {
                item.put("instorageTime", row.path("inTime").asLong());
            }
            if ("back".equals(type)) {
                item.put("backTime", record.path("printTime").asLong());
                item.put("backStatus", 2);
                item.put("backReasonName", row == null ? null : row.path("backReason").asText(null));
            } else {
                item.put("printTime", record.path("printTime").asLong());
            }
            items.add(item);
        }
        return items;
    }

    private static ObjectNode trace(BackendData data, String user, String billCode, String type) {
        ObjectNode result = BackendServer.JSON.createObjectNode();
        ArrayNode trace = result.putArray("trace");
        for (ObjectNode row : data.siteRows("back".equals(type) ? "waybills" : "missorts", user)) {
            if (row.path("billCode").asText().equals(billCode) && row.has("inTime")) {
                trace.addObject().put("acceptTime", row.path("inTime").asLong()).put("remark", "快件已入库");
            }
        }
        for (ObjectNode record : data.siteRows(PRINTS, user)) {
            if (record.path("billCode").asText().equals(billCode) && type.equals(record.path("type").asText())
                    && record.path("printed").asBoolean()) {
                trace.addObject().put("acceptTime", record.path("printTime").asLong())
                        .put("remark", "back".equals(type) ? "退件面单已打印" : "错分件面单已打印");
            }
        }
        return result;
    }
}
