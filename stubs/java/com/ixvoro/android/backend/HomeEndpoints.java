// Stands in for the backend's dashboard services behind the main screen's tabs: today's counts, notices and unread counts, problem replies, coupons, coins, mail-order and period statistics.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import static com.ixvoro.android.backend.BackendData.within;

/**
 * Every answer is computed from the tables: "waybills" (one row per parcel of a site: status
 * IN_STORAGE, PICKED_UP, REJECTED or WAIT_RETURN; inTime and pickupTime in epoch millis; sms SENT,
 * FAILED or WITHHELD; problem, problemReplyUnread and invalidSign flags), "notices" (noticeType,
 * publishTime, readBy user names), "coupons" (userName, status "0" unused) and "mailOrders"
 * (createTime and mailOrderTime, printed, printTime, price). Seed rows may give inDaysAgo,
 * pickupDaysAgo, publishDaysAgo, createDaysAgo or printDaysAgo instead of a time: they are resolved
 * against the day the server starts.
 */
final class HomeEndpoints {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private HomeEndpoints() {
    }

    static void register(BackendServer server) {
        BackendData data = server.data();
        resolveDays(data.table("waybills"), "inDaysAgo", "inTime");
        resolveDays(data.table("waybills"), "pickupDaysAgo", "pickupTime");
        resolveDays(data.table("notices"), "publishDaysAgo", "publishTime");
        resolveDays(data.table("mailOrders"), "createDaysAgo", "createTime");
        resolveDays(data.table("mailOrders"), "createDaysAgo", "mailOrderTime");
        resolveDays(data.table("mailOrders"), "printDaysAgo", "printTime");
        server.route("/express/count/index", false, request -> todayCounts(data, request.user));
        server.route("/notices/listForApp", false, request -> notices(data, request.user, request.text("noticeType")));
        server.route("/notices/unreadGroup", false, request -> unreadCounts(data, request.user));
        server.route("/waybill/problem/reply/read", false, request -> markRepliesRead(data, request.user));
        server.route("/mall/product/homepageBuoy", false, request -> buoy(data, request.user));
        server.route("/user/exchangeBucket/coupon", false, request -> tickets(data, request.user, request.text("status")));
        server.route("/integral/twinkle/detail", false, request -> coins(data, request.user));
        server.route("/mailOrder/serviceSite/statisticData", false, request -> mailOrderToday(data, request.user));
        server.route("/mailOrder/serviceSite/isRealName", false,
                request -> data.account(request.user).path("site").path("verified").asBoolean(false));
        server.route("/express/statistics/countBetweenDate", false, request -> between(data, request.user, request.body));
    }

    private static void resolveDays(ArrayNode rows, String daysField, String timeField) {
        long today = startOfDay(LocalDate.now());
        for (JsonNode row : rows) {
            if (row.has(daysField) && !row.has(timeField)) {
                ((ObjectNode) row).put(timeField, today - row.get(daysField).asLong() * DAY + 10 * 60 * 60 * 1000L);
            }
        }
    }

    private static long startOfDay(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Today's dashboard of the site; retention counts parcels still stored from the 30 days before today. */
    private static ObjectNode todayCounts(BackendData data, String user) {
        long today = startOfDay(LocalDate.now());
        int store = 0, pickup = 0, retent = 0, problem = 0, failMsg = 0, invalid = 0, withholding = 0;
        for (JsonNode row : data.siteRows("waybills", user)) {
            String status = row.path("status").asText();
            store += within(row, "inTime", today, today + DAY) ? 1 : 0;
            pickup += within(row, "pickupTime", today, today + DAY) ? 1 : 0;
            retent += "IN_STORAGE".equals(status) && within(row, "inTime", today - 30 * DAY, today) ? 1 : 0;
            problem += row.path("problem").asBoolean() && !"PICKED_UP".equals(status) ? 1 : 0;
            failMsg += "FAILED".equals(row.path("sms").asText()) ? 1 : 0;
            invalid += row.path("invalidSign").asBoolean() ? 1 : 0;
            withholding += "WITHHELD".equals(row.path("sms").asText()) ? 1 : 0;
        }
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("storeCount", store);
        result.put("pickupCount", pickup);
        result.put("retentCount", retent);
        result.put("smsCount", data.account(user).path("smsBalance").asInt());
        result.put("problemCount", problem);
        result.put("failMsgCount", failMsg);
        result.put("invalidCount", invalid);
        result.put("withholdingCount", withholding);
        result.put("waitToBackCount", RetreatEndpoints.returns(data, user).size());
        return result;
    }

    /** The notices of a type, newest first, each marked read or not for the user. */
    private static ObjectNode notices(BackendData data, String user, String type) {
        List<ObjectNode> rows = new ArrayList<>();
        for (JsonNode notice : data.table("notices")) {
            if (type == null || type.equals(notice.path("noticeType").asText())) {
                ObjectNode row = ((ObjectNode) notice).deepCopy();
                row.remove("readBy");
                row.remove("publishDaysAgo");
                row.put("isRead", isRead(notice, user));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(b.path("publishTime").asLong(), a.path("publishTime").asLong()));
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.putArray("rows").addAll(rows);
        return result;
    }

    private static boolean isRead(JsonNode notice, String user) {
        for (JsonNode reader : notice.path("readBy")) {
            if (reader.asText().equals(user)) {
                return true;
            }
        }
        return false;
    }

    private static ObjectNode unreadCounts(BackendData data, String user) {
        int system = 0, notification = 0, discovery = 0;
        for (JsonNode notice : data.table("notices")) {
            if (!isRead(notice, user)) {
                String type = notice.path("noticeType").asText();
                system += "system".equals(type) ? 1 : 0;
                notification += "notification".equals(type) ? 1 : 0;
                discovery += "discovery".equals(type) ? 1 : 0;
            }
        }
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("systemCount", system);
        result.put("notificationCount", notification);
        result.put("discoveryCount", discovery);
        return result;
    }

    /** Marks the site's unread problem replies read; true when there were any. */
    private static boolean markRepliesRead(BackendData data, String user) {
        boolean any = false;
        synchronized (data) {
            for (JsonNode row : data.siteRows("waybills", user)) {
                if (row.path("problemReplyUnread").asBoolean()) {
                    ((ObjectNode) row).put("problemReplyUnread", false);
                    any = true;
                }
            }
        }
        return any;
    }

    private static List<JsonNode> coupons(BackendData data, String user, String status) {
        List<JsonNode> rows = new ArrayList<>();
        for (JsonNode coupon : data.table("coupons")) {
            if (user.equals(coupon.path("userName").asText())
                    && (status == null || status.equals(coupon.path("status").asText()))) {
                rows.add(coupon);
            }
        }
        return rows;
    }

    /** The user's first unused coupon (denomination and product), or null when none is left. */
    private static ObjectNode buoy(BackendData data, String user) {
        List<JsonNode> unused = coupons(data, user, "0");
        if (unused.isEmpty()) {
            return null;
        }
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.set("denomination", unused.get(0).get("denomination"));
        result.set("productName", unused.get(0).get("productName"));
        return result;
    }

    /** The user's coupons of a status; nearExpire when one's expireTime is within three days. */
    private static ObjectNode tickets(BackendData data, String user, String status) {
        List<JsonNode> rows = coupons(data, user, status);
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("total", rows.size());
        result.put("records", 1);
        ArrayNode out = result.putArray("rows");
        long now = System.currentTimeMillis();
        for (JsonNode row : rows) {
            // Near expiry: an expireTime (epoch ms) within the next three days.
            long expire = row.path("expireTime").asLong(0);
            out.add(((ObjectNode) row).deepCopy().put("nearExpire", expire > now && expire - now < 3 * DAY));
        }
        return result;
    }

    private static ObjectNode coins(BackendData data, String user) {
        ObjectNode account = data.account(user);
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("coinNum", account.path("coinNum").asInt());
        result.put("mallProduct", coupons(data, user, null).size());
        result.put("inviteFlag", account.path("site").hasNonNull("inviteCode"));
        result.put("inviteMsg", account.path("inviteMsg").asText(""));
        // The wallet balance, under the key MineInfoResModel reads as walletMoney.
        result.put("numbers", WalletEndpoints.balance(WalletEndpoints.wallet(data, user)).toPlainString());
        return result;
    }

    /** Today's mail orders of the site: booked, not yet printed, income, and the waybill numbers left. */
    private static ObjectNode mailOrderToday(BackendData data, String user) {
        long today = startOfDay(LocalDate.now());
        int booked = 0, unprinted = 0;
        double income = 0;
        for (JsonNode order : data.siteRows("mailOrders", user)) {
            if (within(order, "createTime", today, today + DAY)) {
                booked++;
                unprinted += order.path("printed").asBoolean() ? 0 : 1;
                income += order.path("price").asDouble();
            }
        }
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("todayBookCount", String.valueOf(booked));
        result.put("todayUnprint", String.valueOf(unprinted));
        result.put("todayIncome", String.format("%.2f", income));
        result.put("leftBillCount", String.valueOf(data.account(user).path("mailBillBalance").asInt()));
        return result;
    }

    private static boolean listed(JsonNode ids, long id) {
        for (JsonNode one : ids) {
            if (one.asLong() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stored, picked up, rejected and still stored parcels of the days from inTimeBegin to
     * inTimeEnd (yyyy-MM-dd), per day; only those of the company and the courier given, and of the
     * delegation points given (delegationIds; the station's own parcels, those of no point, when
     * containOwn).
     */
    private static ObjectNode between(BackendData data, String user, JsonNode body) {
        LocalDate from = LocalDate.parse(body.path("inTimeBegin").asText());
        LocalDate to = LocalDate.parse(body.path("inTimeEnd").asText());
        String company = body.path("expressCompanyCode").asText("");
        String courier = body.path("courierCode").asText("");
        JsonNode points = body.path("delegationIds");
        ObjectNode result = BackendServer.JSON.createObjectNode();
        ArrayNode days = result.putArray("businessCount");
        int stored = 0, picked = 0, rejected = 0, retained = 0;
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            long start = startOfDay(day);
            int s = 0, p = 0, r = 0, k = 0;
            for (JsonNode row : data.siteRows("waybills", user)) {
                boolean point = points.size() == 0 || (row.has("delegationId")
                        ? listed(points, row.get("delegationId").asLong()) : body.path("containOwn").asBoolean());
                if (!company.isEmpty() && !company.equals(row.path("expressCompanyCode").asText())
                        || !courier.isEmpty() && !courier.equals(row.path("courierCode").asText()) || !point) {
                    continue;
                }
                if (within(row, "inTime", start, start + DAY)) {
                    s++;
                    r += "REJECTED".equals(row.path("status").asText()) ? 1 : 0;
                    k += "IN_STORAGE".equals(row.path("status").asText()) ? 1 : 0;
                }
                p += within(row, "pickupTime", start, start + DAY) ? 1 : 0;
            }
            ObjectNode dayRow = days.addObject();
            dayRow.put("collectTime", day.toString());
            dayRow.put("storeCount", s);
            dayRow.put("pickupCount", p);
            dayRow.put("rejectCount", r);
            dayRow.put("retentCount", k);
            dayRow.put("waitPickupCount", k);
            stored += s;
            picked += p;
            rejected += r;
            retained += k;
        }
        result.put("instorageSum", stored);
        result.put("pickUpSum", picked);
        result.put("rejectSum", rejected);
        result.put("retentionSum", retained);
        return result;
    }
}
