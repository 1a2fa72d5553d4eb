// Stands in for the backend's statistics: a month's counts per day, a day's counts per courier and that courier's parcels, the couriers to filter by, and the mail-order statistics.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.ixvoro.android.backend.BackendData.within;

/**
 * Counts are computed from the "waybills" table (see HomeEndpoints): a parcel counts as stored on
 * the day of its inTime, as picked up on the day of its pickupTime, as rejected or still waiting
 * by its status. A parcel belongs to the courier of its courierCode (parcels without one count
 * for no courier). Mail statistics count the "mailOrders" rows by createTime, printed and
 * rejected.
 */
final class StatisticsEndpoints {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private StatisticsEndpoints() {
    }

    static void register(BackendServer server) {
        BackendData data = server.data();
        server.route("/express/statistics/monthOperateCounts", false, request -> month(data, request.user, request.text("monthStr")));
        server.route("/express/statistics/todayOperateCounts", false, request -> perCourier(data, request));
        server.route("/express/statistics/courier", false, request -> courierParcels(data, request));
        server.route("/user/serviceSite/statistics/courier/list", false, request -> couriers(data, request.text("expressCompanyCode")));
        server.route("/user/serviceSite/serviceSite/mailOrder/statistics", false, request -> mailByDay(data, request));
        server.route("/user/serviceSite/serviceSite/price/statistics", false, request -> mailTotal(data, request));
    }

    private static long startOfDay(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Adds one parcel's part of a day's counts to the counts row. */
    private static void count(ObjectNode counts, JsonNode row, long start) {
        String status = row.path("status").asText();
        if (within(row, "inTime", start, start + DAY)) {
            counts.put("storeCount", counts.path("storeCount").asInt() + 1);
            if ("REJECTED".equals(status)) {
                counts.put("rejectCount", counts.path("rejectCount").asInt() + 1);
            }
            if ("IN_STORAGE".equals(status)) {
                counts.put("waitPickupCount", counts.path("waitPickupCount").asInt() + 1);
                counts.put("retentCount", counts.path("retentCount").asInt() + 1);
            }
        }
        if (within(row, "pickupTime", start, start + DAY)) {
            counts.put("pickupCount", counts.path("pickupCount").asInt() + 1);
        }
    }

    private static ObjectNode zero(ObjectNode counts) {
        for (String field : new String[]{"storeCount", "pickupCount", "waitPickupCount", "rejectCount", "retentCount"}) {
            counts.put(field, 0);
        }
        return counts;
    }

    /** One row a day of the month (yyyy-MM), up to today for the current month, latest first. */
    private static ArrayNode month(BackendData data, String user, String monthStr) {
        YearMonth month = YearMonth.parse(monthStr);
        LocalDate last = month.atEndOfMonth();
        if (last.isAfter(LocalDate.now())) {
            last = LocalDate.now();
        }
        ArrayNode days = BackendServer.JSON.createArrayNode();
        List<ObjectNode> rows = data.siteRows("waybills", user);
        for (LocalDate day = last; !day.isBefore(month.atDay(1)); day = day.minusDays(1)) {
            ObjectNode counts = zero(days.addObject().put("dayStr", day.toString()));
            for (JsonNode row : rows) {
                count(counts, row, startOfDay(day));
            }
        }
        return days;
    }

    private static LocalDate day(String dayStr) {
        return dayStr == null || dayStr.isEmpty() ? LocalDate.now() : LocalDate.parse(dayStr);
    }

    private static boolean matches(JsonNode row, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(row.path(field).asText());
    }

    /** A day's counts per courier, optionally of one company or one courier. */
    private static ObjectNode perCourier(BackendData data, BackendServer.Request request) {
        long start = startOfDay(day(request.text("dayStr")));
        Map<String, ObjectNode> byCourier = new LinkedHashMap<>();
        for (JsonNode row : data.siteRows("waybills", request.user)) {
            String courierCode = row.path("courierCode").asText(null);
            if (courierCode == null || !matches(row, "courierCode", request.text("courierCode"))
                    || !matches(row, "expressCompanyCode", request.text("expressCompanyCode"))) {
                continue;
            }
            ObjectNode counts = byCourier.get(courierCode);
            if (counts == null) {
                counts = zero(BackendServer.JSON.createObjectNode().put("courierCode", courierCode));
                ObjectNode courier = data.find("couriers", "courierCode", courierCode);
                if (courier != null) {
                    counts.put("courierName", courier.path("courierName").asText());
                    counts.put("expressCompanyCode", courier.path("expressCompanyCode").asText());
                    counts.put("expressCompanyName", courier.path("expressCompanyName").asText());
                }
                byCourier.put(courierCode, counts);
            }
            count(counts, row, start);
        }
        ObjectNode result = BackendServer.JSON.createObjectNode();
        ArrayNode rows = result.putArray("rows");
        for (ObjectNode counts : byCourier.values()) {
            if (counts.path("storeCount").asInt() + counts.path("pickupCount").asInt() > 0) {
                rows.add(counts);
            }
        }
        result.put("total", rows.size());
        result.put("records", 1);
        return result;
    }

    /** The parcels a courier brought in or that were picked up on the day. */
    private static ObjectNode courierParcels(BackendData data, BackendServer.Request request) {
        long start = startOfDay(day(request.text("dayStr")));
        ObjectNode result = BackendServer.JSON.createObjectNode();
        ArrayNode rows = result.putArray("rows");
        for (JsonNode row : data.siteRows("waybills", request.user)) {
            if (!matches(row, "courierCode", request.text("courierCode"))
                    || !matches(row, "expressCompanyCode", request.text("expressCompanyCode"))
                    || !(within(row, "inTime", start, start + DAY) || within(row, "pickupTime", start, start + DAY))) {
                continue;
            }
            ObjectNode item = rows.addObject();
            item.put("billCode", row.path("billCode").asText());
            item.put("expressCompanyCode", row.path("expressCompanyCode").asText());
            ObjectNode company = data.find("expressCompanies", "code", row.path("expressCompanyCode").asText());
            item.put("expressCompanyName", company == null ? null : company.path("name").asText());
            item.put("statusCode", ParcelEndpoints.statusCode(row));
            item.put("pickupType", row.path("pickupType").asText(null));
            item.put("instorageTime", row.path("inTime").asLong());
            item.put("lastUpdateTime", Math.max(row.path("inTime").asLong(), row.path("pickupTime").asLong()));
        }
        result.put("total", rows.size());
        result.put("records", 1);
        return result;
    }

    private static ArrayNode couriers(BackendData data, String company) {
        ArrayNode result = BackendServer.JSON.createArrayNode();
        for (JsonNode courier : data.table("couriers")) {
            if (matches(courier, "expressCompanyCode", company)) {
                result.add(courier);
            }
        }
        return result;
    }

    private static List<JsonNode> mailOrders(BackendData data, BackendServer.Request request) {
        long from = request.body.path("mailOrderTimeBegin").asLong(Long.MIN_VALUE);
        long to = request.body.path("mailOrderTimeEnd").asLong(Long.MAX_VALUE);
        List<JsonNode> orders = new ArrayList<>();
        for (JsonNode order : data.siteRows("mailOrders", request.user)) {
            long t = order.path("createTime").asLong();
            if (t >= from && t <= to) {
                orders.add(order);
            }
        }
        return orders;
    }

    private static void countOrder(ObjectNode counts, JsonNode order) {
        counts.put("allCount", counts.path("allCount").asLong() + 1);
        boolean printed = order.path("printed").asBoolean();
        counts.put("printCount", counts.path("printCount").asLong() + (printed ? 1 : 0));
        counts.put("unprintCount", counts.path("unprintCount").asLong() + (printed ? 0 : 1));
        counts.put("rejectCount", counts.path("rejectCount").asLong() + (order.path("rejected").asBoolean() ? 1 : 0));
    }

    /** Mail orders of the period, one row a day (latest first). */
    private static ObjectNode mailByDay(BackendData data, BackendServer.Request request) {
        Map<String, ObjectNode> byDay = new LinkedHashMap<>();
        List<JsonNode> orders = mailOrders(data, request);
        orders.sort((a, b) -> Long.compare(b.path("createTime").asLong(), a.path("createTime").asLong()));
        for (JsonNode order : orders) {
            String day = Instant.ofEpochMilli(order.path("createTime").asLong()).atZone(ZoneId.systemDefault()).toLocalDate().toString();
            ObjectNode counts = byDay.computeIfAbsent(day, d -> BackendServer.JSON.createObjectNode().put("mailDate", d));
            countOrder(counts, order);
        }
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.putArray("rows").addAll(byDay.values());
        result.put("tatol", byDay.size());
        result.put("records", 1);
        return result;
    }

    private static ObjectNode mailTotal(BackendData data, BackendServer.Request request) {
        ObjectNode counts = BackendServer.JSON.createObjectNode();
        counts.put("allCount", 0);
        for (JsonNode order : mailOrders(data, request)) {
            countOrder(counts, order);
        }
        return counts;
    }
}
