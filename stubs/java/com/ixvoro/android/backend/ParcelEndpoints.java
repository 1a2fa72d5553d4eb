// Stands in for the backend's parcel handling: outbound (scan, phone or pick-up code, mass), the parcel list, search, detail with its log, cancel sign and batch operations.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.BinaryNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Works on the "waybills" table (see HomeEndpoints): each row is one parcel of a site, with its
 * status IN_STORAGE, PICKED_UP, REJECTED or WAIT_RETURN, "mobile", optional "pickupCode",
 * "receiverName", "problem", "shelfName" and "shelfNum" (the place on the shelf) and a "log" of what
 * was done to it. The app sees the status as a code: 10 waiting, 30 retained (waiting for more
 * than {@link #RETENTION_DAYS} days), 20 picked up, 40 rejected, 60 waiting to be returned.
 * A pick-up answers resultCode 1 when done and 0 with the reason when refused.
 */
final class ParcelEndpoints {

    static final int RETENTION_DAYS = 3;
    private static final long DAY = 24L * 60 * 60 * 1000;

    private ParcelEndpoints() {
    }

    static void register(BackendServer server) {
        BackendData data = server.data();
        server.route("/express/waybill/optionalPickup", false, request -> scanPickup(data, request));
        server.route("/express/waybill/confirmPickup", false, request -> {
            ObjectNode row = parcel(data, request.user, request.text("billCode"), request.text("expressCompanyCode"));
            String refusal = row == null ? "未找到该快件" : pickUp(row, pickupType(request), true, true);
            return refusal != null ? refused(refusal).put("billCode", request.text("billCode")) : done(withCompanyNames(data, item(row)));
        });
        server.route("/express/waybill/phonePickup", false, request -> waiting(data, request));
        server.route("/express/waybill/normalPickup", false, request -> pickUpAll(data, request, "waybills"));
        server.route("/express/waybill/batchPickup", false, request -> pickUpAll(data, request, "waybills"));
        server.route("/express/waybill/listWaitAndRetention", false, request -> waitAndRetention(data, request));
        server.route("/express/waybill/list", false, request -> list(data, request));
        server.route("/express/waybill/search", false, request -> search(data, request));
        server.route("/express/waybill/detailWithLog", false, request -> detail(data, request));
        server.route("/express/waybill/cancelSign", false, request -> cancelSign(data, request));
        server.route("/express/waybill/batch/operation", false, request -> batch(data, request));
        server.route("/express/waybill/edit", false, request -> {
            ObjectNode row = parcel(data, request.user, request.text("billCode"), null);
            if (row == null || !waiting(row)) {
                throw new BackendServer.BizException("2068", "该快件已出库，不能修改");
            }
            for (String[] field : new String[][]{{"receiverName", "receiverName"}, {"receiverPhone", "mobile"},
                    {"expressCompanyCode", "expressCompanyCode"}, {"shelfName", "shelfName"}, {"remark", "remark"}}) {
                if (request.text(field[0]) != null) {
                    row.put(field[1], request.text(field[0]));
                }
            }
            if (request.text("shelfNum") != null) {
                row.put("shelfNum", request.text("shelfNum"));
            }
            log(row, "EDIT", "修改快件信息", System.currentTimeMillis());
            return item(row).put("resultCode", 1);
        });
        server.route("/express/waybill/movestorageDetail", false, request -> {
            ObjectNode row = parcel(data, request.user, request.text("billCode"), request.text("expressCompanyCode"));
            if (row == null || !waiting(row)) {
                throw new BackendServer.BizException("2001", "未找到在库的该快件");
            }
            return withCompanyNames(data, item(row));
        });
        server.route("/express/waybill/movestorage", false, request -> {
            for (JsonNode moved : request.body) {
                ObjectNode row = parcel(data, request.user, moved.path("billCode").asText(), moved.path("expressCompanyCode").asText(null));
                if (row == null || !waiting(row)) {
                    throw new BackendServer.BizException("2004", "【" + moved.path("billCode").asText() + "】该快件已出库");
                }
                if (moved.path("newShelfName").asText().equals(shelfName(row))) {
                    throw new BackendServer.BizException("2008", "【" + moved.path("billCode").asText() + "】已在该货架");
                }
            }
            for (JsonNode moved : request.body) {
                ObjectNode row = parcel(data, request.user, moved.path("billCode").asText(), moved.path("expressCompanyCode").asText(null));
                row.put("shelfName", moved.path("newShelfName").asText());
                log(row, "MOVE_STORAGE", "移库", System.currentTimeMillis());
            }
            return true;
        });
        server.route("/express/waybill/multiple/list", false, request -> multiple(data, request));
        server.route("/express/waybill/multiple/pickup", false, request -> {
            for (ObjectNode row : ofPhones(data, request)) {
                pickUp(row, "merge", request.body.path("problem").asBoolean(), false);
            }
            return true;
        });
        server.route("/express/waybill/multiple/movestorage", false, request -> {
            for (ObjectNode row : ofPhones(data, request)) {
                row.put("shelfName", request.text("newShelfName"));
                log(row, "MOVE_STORAGE", "移库", System.currentTimeMillis());
            }
            return true;
        });
        server.route("/express/waybill/multiple/reminder", false, request -> {
            for (ObjectNode row : ofPhones(data, request)) {
                row.put("sms", "SENT");
                log(row, "MSG_NOTICE_SMS", "催取通知", System.currentTimeMillis());
            }
            return true;
        });
        server.route("/express/waybill/multiple/smsTemplate", false, request -> {
            // The merged reminder for one receiver: the count and pick-up places of its waiting parcels.
            ObjectNode site = (ObjectNode) data.account(request.user).path("site");
            List<String> places = new ArrayList<>();
            for (ObjectNode row : rows(data, request.user)) {
                if (waiting(row) && row.path("mobile").asText().equals(request.text("smsPhone"))) {
                    places.add(row.path("pickupCode").asText(place(row)));
                }
            }
            if (places.isEmpty()) {
                throw new BackendServer.BizException("2001", "该收件人没有待取快件");
            }
            String content = "您有" + places.size() + "件快递在" + site.path("serviceSiteName").asText()
                    + "待取，取件码" + String.join("、", places) + "，请尽快取件";
            return BackendServer.JSON.createObjectNode().put("code", request.text("messageType"))
                    .put("type", request.text("messageType")).put("content", content).put("viewContent", content)
                    .put("isDefault", true).put("isSystem", true);
        });
        server.route("/express/waybill/getRealTelephone", false, request -> {
            for (ObjectNode row : rows(data, request.user)) {
                if (row.path("id").asText().equals(request.query.get("waybillId"))) {
                    // A masked number on the parcel keeps the receiver's full one beside it.
                    return row.path("realMobile").asText(row.path("mobile").asText());
                }
            }
            throw new BackendServer.BizException("2001", "未找到该快件");
        });
        server.route("/image/downloadByPhotoKeyByByte", false, request -> {
            ObjectNode photo = data.find("ossObjects", "key", request.query.get("photoKey"));
            if (photo == null || !photo.has("bytes")) {
                throw new BackendServer.BizException("4106", "图片不存在");
            }
            return new BackendServer.Raw("image/jpeg", ((BinaryNode) photo.get("bytes")).binaryValue());
        });
        server.route("/sms/send/retry", false, request -> {
            ObjectNode row = parcel(data, request.user, request.text("billCode"), request.text("expressCompanyCode"));
            if (row == null || !waiting(row)) {
                throw new BackendServer.BizException("2001", row == null ? "未找到该快件" : "该快件已出库");
            }
            row.put("sms", "SENT");
            log(row, "MSG_NOTICE_SMS", "补发短信", System.currentTimeMillis());
            return true;
        });
        server.route("/storage/amount", false, request -> BackendServer.JSON.createObjectNode()
                .put("storageAll", onShelf(data, request.user, request.text("shelfName")).size()));
        server.route("/storage/waybillMsg", false, request -> {
            ObjectNode row = parcel(data, request.user, request.text("billCode"), null);
            if (row == null || !waiting(row)) {
                throw new BackendServer.BizException("2001", "未找到该快件");
            }
            return withCompanyNames(data, item(row)).put("id", row.path("id").asLong());
        });
        server.route("/storage/editInfo", false, request -> {
            for (JsonNode vo : request.body.path("vos")) {
                ObjectNode row = parcel(data, request.user, vo.path("billCode").asText(), vo.path("expressCompanyCode").asText(null));
                if (row != null) {
                    row.put("receiverName", vo.path("receiverName").asText(row.path("receiverName").asText("")));
                    row.put("mobile", vo.path("receiverPhone").asText(row.path("mobile").asText()));
                }
            }
            return true;
        });
        server.route("/storage/checkout", false, request -> checkout(data, request));
        server.route("/storage/checkout/permitRollback", false, request -> lastCheckout(data, request.user).size() > 0);
        server.route("/storage/checkout/rollback", false, request -> {
            ArrayNode last = lastCheckout(data, request.user);
            if (last.size() == 0) {
                throw new BackendServer.BizException("2007", "没有可撤销的盘点出库");
            }
            for (JsonNode billCode : last) {
                ObjectNode row = parcel(data, request.user, billCode.asText(), null);
                if (row != null && "PICKED_UP".equals(row.path("status").asText())) {
                    row.put("status", "IN_STORAGE");
                    row.remove("pickupTime");
                    log(row, "ROLLBACK", "撤销盘点出库", System.currentTimeMillis());
                }
            }
            last.removeAll();
            return true;
        });
        server.route("/storage/check/list", false, request -> BackendData.page(onShelf(data, request.user, request.text("shelfName")), request.body, 10));
    }

    // ------------------------------------------------------------------ rows

    private static List<ObjectNode> rows(BackendData data, String user) {
        String site = data.account(user).path("site").path("serviceSiteCode").asText();
        List<ObjectNode> rows = new ArrayList<>();
        long next = 1;
        for (JsonNode row : data.table("waybills")) {
            next = Math.max(next, row.path("id").asLong(0) + 1);
        }
        for (JsonNode row : data.table("waybills")) {
            if (!row.has("id")) {
                ((ObjectNode) row).put("id", next++);
            }
            if (site.equals(row.path("siteCode").asText())) {
                rows.add((ObjectNode) row);
            }
        }
        return rows;
    }

    /** The parcel of the site with this number (and company, when given), or null. */
    private static ObjectNode parcel(BackendData data, String user, String billCode, String company) {
        for (ObjectNode row : rows(data, user)) {
            if (row.path("billCode").asText().equals(billCode)
                    && (company == null || company.equals(row.path("expressCompanyCode").asText()))) {
                return row;
            }
        }
        return null;
    }

    static String statusCode(JsonNode row) {
        switch (row.path("status").asText()) {
            case "PICKED_UP":
                return "20";
            case "REJECTED":
                return "40";
            case "WAIT_RETURN":
                return "60";
            default:
                return row.path("inTime").asLong(System.currentTimeMillis())
                        < System.currentTimeMillis() - RETENTION_DAYS * DAY ? "30" : "10";
        }
    }

    /** The word the app's parcel rows show for the waybill's status code. */
    static String statusName(JsonNode row) {
        switch (statusCode(row)) {
            case "10":
                return "待取件";
            case "20":
                return "已取件";
            case "30":
                return "滞留件";
            default:
                return "异常出库";
        }
    }

    private static boolean waiting(JsonNode row) {
        return "IN_STORAGE".equals(row.path("status").asText());
    }

    private static String pickupType(BackendServer.Request request) {
        return request.text("pickupType") == null ? "scan" : request.text("pickupType");
    }

    /**
     * Hands the parcel out, or says why not: only a waiting or rejected parcel goes out, a problem
     * or rejected one only when the operator allowed it.
     */
    static String pickUp(ObjectNode row, String pickupType, boolean problemAllowed, boolean rejectAllowed) {
        String refusal = refusal(row, problemAllowed, rejectAllowed);
        if (refusal == null) {
            long now = System.currentTimeMillis();
            row.put("status", "PICKED_UP");
            row.put("pickupTime", now);
            row.put("pickupType", pickupType);
            log(row, "PICK_UP", "出库", now);
        }
        return refusal;
    }

    private static String refusal(JsonNode row, boolean problemAllowed, boolean rejectAllowed) {
        String status = row.path("status").asText();
        if ("PICKED_UP".equals(status)) {
            return "该快件已出库";
        }
        if (!"IN_STORAGE".equals(status) && !"REJECTED".equals(status)) {
            return "该快件当前状态不能出库";
        }
        if (row.path("problem").asBoolean() && !problemAllowed) {
            return "问题件未选择出库";
        }
        if ("REJECTED".equals(status) && !rejectAllowed) {
            return "客户拒收件未选择出库";
        }
        return null;
    }

    private static void log(ObjectNode row, String code, String name, long time) {
        ArrayNode log = row.has("log") ? (ArrayNode) row.get("log") : row.putArray("log");
        log.addObject().put("eventCode", code).put("eventName", name).put("triggerTime", time);
    }

    private static String shelfName(JsonNode row) {
        return row.path("shelfName").asText("");
    }

    /** The parcel's shelf and number joined as the screens show them ("A-4001"). */
    static String place(JsonNode row) {
        String num = row.path("shelfNum").asText("");
        return shelfName(row).isEmpty() ? num : num.isEmpty() ? shelfName(row) : shelfName(row) + "-" + num;
    }

    /** A parcel as the app's list rows and receivers read it. */
    private static ObjectNode item(JsonNode row) {
        ObjectNode item = BackendServer.JSON.createObjectNode();
        item.put("billId", row.path("id").asLong());
        item.put("billCode", row.path("billCode").asText());
        item.put("expressCompanyCode", row.path("expressCompanyCode").asText());
        item.put("receiverPhone", row.path("mobile").asText());
        item.put("receiverName", row.path("receiverName").asText(""));
        item.put("shelfName", shelfName(row));
        item.put("shelfNum", row.path("shelfNum").asText(""));
        item.put("statusCode", statusCode(row));
        item.put("problem", row.path("problem").asBoolean());
        item.put("instorageTime", row.path("inTime").asLong());
        item.put("pickupTime", row.path("pickupTime").asLong());
        item.put("pickUpTime", row.path("pickupTime").asLong());
        item.put("rejectTime", row.path("rejectTime").asLong());
        item.put("isCancelSign", "PICKED_UP".equals(row.path("status").asText()));
        item.put("backStatus", RetreatEndpoints.backStatus(row));
        if (row.has("labels")) {
            item.set("labelNames", row.get("labels"));
        }
        return item;
    }

    private static ObjectNode refused(String reason) {
        return BackendServer.JSON.createObjectNode().put("resultCode", 0).put("resultDesc", reason);
    }

    private static ObjectNode done(ObjectNode answer) {
        return answer.put("resultCode", 1).put("resultDesc", "出库成功");
    }

    /** The item with its company's name and the keys of the photos saved for its number. */
    private static ObjectNode withCompanyNames(BackendData data, ObjectNode item) {
        for (JsonNode photo : data.table("waybillPhotos")) {
            if (photo.path("billCode").asText().equals(item.path("billCode").asText()) && photo.hasNonNull("photoKey")) {
                (item.has("photoKeyList") ? (ArrayNode) item.get("photoKeyList") : item.putArray("photoKeyList")).add(photo.get("photoKey"));
            }
        }
        ObjectNode company = data.find("expressCompanies", "code", item.path("expressCompanyCode").asText());
        return company == null ? item : item.put("expressCompanyName", company.path("name").asText());
    }

    // ------------------------------------------------------------------ outbound

    /**
     * Outbound by a scanned number: one match goes out (resultCode 1, with how many parcels the
     * same receiver still has waiting); several companies' parcels with that number are listed for
     * the operator to choose (resultCode 2).
     */
    private static ObjectNode scanPickup(BackendData data, BackendServer.Request request) {
        String billCode = request.text("billCode");
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode row : rows(data, request.user)) {
            if (row.path("billCode").asText().equals(billCode)) {
                found.add(row);
            }
        }
        if (found.isEmpty()) {
            return refused("未找到该快件");
        }
        ObjectNode answer = BackendServer.JSON.createObjectNode();
        ArrayNode waybills = answer.putArray("waybills");
        if (found.size() > 1) {
            for (ObjectNode row : found) {
                waybills.add(withCompanyNames(data, item(row)));
            }
            return answer.put("resultCode", 2);
        }
        ObjectNode row = found.get(0);
        String refusal = pickUp(row, pickupType(request), true, true);
        if (refusal != null) {
            return refused(refusal);
        }
        waybills.add(withCompanyNames(data, item(row)));
        int left = 0;
        for (ObjectNode other : rows(data, request.user)) {
            left += waiting(other) && other.path("mobile").asText().equals(row.path("mobile").asText()) ? 1 : 0;
        }
        answer.put("waitTakeCount", left).put("pickUpTime", row.path("pickupTime").asLong());
        return done(answer);
    }

    /** The waiting parcels of a receiver phone ("tel") or of a pick-up code ("pwd"). */
    private static List<ObjectNode> waiting(BackendData data, BackendServer.Request request) {
        String value = request.text("receiverPhone");
        String field = "pwd".equals(request.text("pickupType")) ? "pickupCode" : "mobile";
        List<ObjectNode> result = new ArrayList<>();
        for (ObjectNode row : rows(data, request.user)) {
            if ((waiting(row) || "REJECTED".equals(row.path("status").asText()))
                    && value != null && value.equals(row.path(field).asText())) {
                result.add(withCompanyNames(data, item(row)));
            }
        }
        return result;
    }

    /** Each listed parcel goes out or is refused on its own; one result each. */
    private static List<ObjectNode> pickUpAll(BackendData data, BackendServer.Request request, String listField) {
        boolean problem = request.body.path("pickupProblem").asBoolean(false);
        boolean reject = request.body.path("pickupReject").asBoolean(false);
        List<ObjectNode> results = new ArrayList<>();
        for (JsonNode waybill : request.body.path(listField)) {
            String billCode = waybill.path("billCode").asText();
            ObjectNode row = parcel(data, request.user, billCode, waybill.path("expressCompanyCode").asText(null));
            String refusal = row == null ? "未找到该快件" : pickUp(row, pickupType(request), problem, reject);
            ObjectNode result = refusal == null ? done(BackendServer.JSON.createObjectNode()) : refused(refusal);
            results.add(result.put("billCode", billCode));
        }
        return results;
    }

    private static long day(String date, long otherwise, int plusDays) {
        if (date == null || date.isEmpty()) {
            return otherwise;
        }
        return LocalDate.parse(date).plusDays(plusDays).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Waiting and retained parcels stored in the date range, limited to delegation points when given. */
    private static ObjectNode waitAndRetention(BackendData data, BackendServer.Request request) {
        long from = day(request.text("instorageTimeStart"), Long.MIN_VALUE, 0);
        long to = day(request.text("instorageTimeEnd"), Long.MAX_VALUE, 1);
        JsonNode delegations = request.body.path("delegationIds");
        boolean own = request.body.path("containOwn").asBoolean(false);
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode row : rows(data, request.user)) {
            long in = row.path("inTime").asLong();
            boolean point = !delegations.isArray() || delegations.size() == 0
                    || (row.has("delegationId") ? contains(delegations, row.get("delegationId").asLong()) : own);
            if (waiting(row) && in >= from && in < to && point) {
                found.add(withCompanyNames(data, item(row)));
            }
        }
        return BackendData.page(found, request.body, 20);
    }

    private static boolean contains(JsonNode ids, long id) {
        for (JsonNode one : ids) {
            if (one.asLong() == id) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ one receiver, many parcels

    /** Receivers with more than one waiting parcel (or the phone asked for), each with its parcels. */
    private static ObjectNode multiple(BackendData data, BackendServer.Request request) {
        java.util.Map<String, ObjectNode> byPhone = new java.util.LinkedHashMap<>();
        String phone = request.text("receiverPhone");
        for (ObjectNode row : rows(data, request.user)) {
            String mobile = row.path("mobile").asText();
            if (waiting(row) && (phone == null || phone.isEmpty() || phone.equals(mobile))) {
                ObjectNode group = byPhone.computeIfAbsent(mobile, m -> {
                    ObjectNode g = BackendServer.JSON.createObjectNode().put("receiverPhone", m);
                    g.putArray("billList");
                    return g;
                });
                ((ArrayNode) group.get("billList")).add(withCompanyNames(data, item(row)));
            }
        }
        List<ObjectNode> groups = new ArrayList<>();
        for (ObjectNode group : byPhone.values()) {
            if (group.get("billList").size() > 1) {
                groups.add(group);
            }
        }
        return BackendData.page(groups, request.body, 10);
    }

    /** The waiting parcels of the request's "receiverPhones". */
    private static List<ObjectNode> ofPhones(BackendData data, BackendServer.Request request) {
        List<String> phones = new ArrayList<>();
        for (JsonNode phone : request.body.path("receiverPhones")) {
            phones.add(phone.asText());
        }
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode row : rows(data, request.user)) {
            if (waiting(row) && phones.contains(row.path("mobile").asText())) {
                found.add(row);
            }
        }
        return found;
    }

    // ------------------------------------------------------------------ stocktaking

    /** The waiting parcels of a shelf, as list rows. */
    private static List<ObjectNode> onShelf(BackendData data, String user, String shelf) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode row : rows(data, user)) {
            if (waiting(row) && shelfName(row).equals(shelf)) {
                found.add(withCompanyNames(data, item(row)));
            }
        }
        return found;
    }

    /** The numbers the user's last stocktaking took out, kept until it is rolled back. */
    private static ArrayNode lastCheckout(BackendData data, String user) {
        ObjectNode account = data.account(user);
        return account.has("lastCheckout") ? (ArrayNode) account.get("lastCheckout") : account.putArray("lastCheckout");
    }

    /**
     * Stocktaking of a shelf: the parcels found on it (the list sent) stay; every other waiting
     * parcel of the shelf is taken as handed out, problem ones only when allowed. The ones taken
     * out can be rolled back until the next stocktaking.
     */
    private static List<ObjectNode> checkout(BackendData data, BackendServer.Request request) {
        List<String> present = new ArrayList<>();
        for (JsonNode vo : request.body.path("waybillVoList")) {
            present.add(vo.path("billCode").asText());
        }
        ArrayNode last = lastCheckout(data, request.user);
        last.removeAll();
        List<ObjectNode> results = new ArrayList<>();
        for (ObjectNode row : rows(data, request.user)) {
            if (waiting(row) && shelfName(row).equals(request.text("shelfName")) && !present.contains(row.path("billCode").asText())) {
                String refusal = pickUp(row, "check", request.body.path("pickupProblemBill").asBoolean(), false);
                if (refusal == null) {
                    last.add(row.path("billCode").asText());
                }
                ObjectNode result = refusal == null ? done(BackendServer.JSON.createObjectNode()) : refused(refusal);
                results.add(result.put("billCode", row.path("billCode").asText()));
            }
        }
        return results;
    }

    // ------------------------------------------------------------------ parcel list and detail

    /** The parcels of one status code (all when none is given), newest first. */
    private static ObjectNode list(BackendData data, BackendServer.Request request) {
        String status = request.text("statusCode");
        String company = request.text("expressCompanyCode");
        long inFrom = day(request.text("instorageTimeStart"), Long.MIN_VALUE, 0);
        long inTo = day(request.text("instorageTimeEnd"), Long.MAX_VALUE, 1);
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode row : rows(data, request.user)) {
            long in = row.path("inTime").asLong();
            if ((status == null || status.equals(statusCode(row)))
                    && (company == null || company.isEmpty() || company.equals(row.path("expressCompanyCode").asText()))
                    && in >= inFrom && in < inTo) {
                found.add(withCompanyNames(data, item(row)));
            }
        }
        found.sort((a, b) -> Long.compare(b.path("instorageTime").asLong(), a.path("instorageTime").asLong()));
        ObjectNode answer = BackendData.page(found, request.body, 10);
        if (status != null) {
            answer.put("goodsType", status);
        }
        return answer;
    }

    /** Parcels whose number holds the text, or whose receiver phone or pick-up code is the text. */
    private static ObjectNode search(BackendData data, BackendServer.Request request) {
        String text = request.text("content");
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode row : rows(data, request.user)) {
            if (text != null && !text.isEmpty() && (row.path("billCode").asText().contains(text)
                    || text.equals(row.path("mobile").asText()) || text.equals(row.path("pickupCode").asText()))) {
                found.add(withCompanyNames(data, item(row)));
            }
        }
        return BackendData.page(found, BackendServer.JSON.missingNode(), Math.max(found.size(), 1));
    }

    private static ObjectNode detail(BackendData data, BackendServer.Request request) throws BackendServer.BizException {
        ObjectNode row = parcel(data, request.user, request.text("billCode"), request.text("expressCompanyCode"));
        if (row == null) {
            throw new BackendServer.BizException("2001", "未找到该快件");
        }
        ObjectNode detail = withCompanyNames(data, item(row));
        detail.put("cancelSignFlag", "PICKED_UP".equals(row.path("status").asText()));
        detail.put("remark", row.path("remark").asText(""));
        if (row.has("labels")) {
            detail.set("receiverLabels", row.get("labels"));
        }
        ArrayNode log = detail.putArray("operateLogDtoList");
        log.addObject().put("eventCode", "STORAGE").put("eventName", "入库").put("triggerTime", row.path("inTime").asLong());
        if (row.has("log")) {
            log.addAll((ArrayNode) row.get("log"));
        } else if (row.has("pickupTime")) {
            log.addObject().put("eventCode", "PICK_UP").put("eventName", "出库").put("triggerTime", row.get("pickupTime").asLong());
        }
        return detail;
    }

    /** Only a parcel handed out can have its sign cancelled; it is waiting again. */
    private static boolean cancelSign(BackendData data, BackendServer.Request request) throws BackendServer.BizException {
        ObjectNode row = parcel(data, request.user, request.text("billCode"), request.text("expressCompanyCode"));
        if (row == null || !"PICKED_UP".equals(row.path("status").asText())) {
            throw new BackendServer.BizException("2002", "该快件未签收，不能取消签收");
        }
        row.put("status", "IN_STORAGE");
        row.remove("pickupTime");
        log(row, "CANCEL_SIGN", "取消签收", System.currentTimeMillis());
        return true;
    }

    /**
     * One operation on the parcels of the ids: batchPickup (problem and rejected ones only when
     * allowed), batchMovestorage, batchReminder or batchProblem. Refused as a whole when any parcel
     * cannot take it, with the first reason.
     */
    private static boolean batch(BackendData data, BackendServer.Request request) throws BackendServer.BizException {
        String type = request.text("operationType");
        List<ObjectNode> targets = new ArrayList<>();
        for (JsonNode id : request.body.path("operationIds")) {
            for (ObjectNode row : rows(data, request.user)) {
                if (row.path("id").asLong() == id.asLong()) {
                    targets.add(row);
                }
            }
        }
        if (targets.isEmpty()) {
            throw new BackendServer.BizException("2003", "请选择快件");
        }
        boolean problem = request.body.path("pickupProblem").asBoolean();
        boolean reject = request.body.path("pickupReject").asBoolean();
        for (ObjectNode row : targets) {
            String refusal = "batchPickup".equals(type) ? refusal(row, problem, reject)
                    : waiting(row) ? null : "该快件已出库";
            if (refusal != null) {
                throw new BackendServer.BizException("2004", "【" + row.path("billCode").asText() + "】" + refusal);
            }
        }
        for (ObjectNode row : targets) {
            switch (type == null ? "" : type) {
                case "batchPickup":
                    pickUp(row, "batch", problem, reject);
                    break;
                case "batchMovestorage":
                    String shelf = request.body.path("moveStorageDetail").path("newShelfName").asText();
                    row.put("shelfName", shelf);
                    log(row, "MOVE_STORAGE", "移库", System.currentTimeMillis());
                    break;
                case "batchReminder":
                    row.put("sms", "SENT");
                    log(row, "MSG_NOTICE_SMS", "催取通知", System.currentTimeMillis());
                    break;
                case "batchProblem":
                    ObjectNode report = BackendServer.JSON.createObjectNode().put("billCode", row.path("billCode").asText());
                    request.body.path("waybillProblemDetail").fields().forEachRemaining(f -> report.set(f.getKey(), f.getValue()));
                    ProblemEndpoints.createProblem(data, request.user, report);
                    break;
                default:
                    throw new BackendServer.BizException("2006", "不支持的操作");
            }
        }
        return true;
    }
}
