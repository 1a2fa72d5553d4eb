// Stands in for the backend's shelf services: the station's shelves, the current number of each shelf, and the site configs that hold the shelf-number rule.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tables: "shelves" (the shelf names) and "shelfNums" (rows shelfName, shelfNum: the number the
 * next parcel on the shelf gets, the one after the number the app fixes or the last one given
 * out, on the day fixedOn). A parcel keeps
 * its shelf (waybills' shelfName) apart from its number on it (shelfNum): under the site's rule
 * "week" the weekday (1 Monday to 7) and a serial of three digits ("4001"), under "month" the day
 * of the month and the serial ("17001"), under the other rules the serial alone.
 */
final class ShelfEndpoints {

    private ShelfEndpoints() {
    }

    static void register(BackendServer server) {
        BackendData data = server.data();
        server.route("/shelf/getExpressShelves", false, request -> data.table("shelves"));
        server.route("/shelf/buildExpressShelves", false, request -> buildShelves(data, request.body.path("shelves")));
        server.route("/shelf/getCurrentShelfNum", false, request -> currentShelfNum(data, request.text("shelfName"), prefix(data, request.user)));
        server.route("/shelf/fixCurrentShelfNum", false, request -> fixShelfNum(data, request.text("shelfName"), request.text("shelfNum")));
        server.route("/user/serviceSite/updateConfig", false, request -> updateConfig(data, request.user, request.body));
    }

    /** Sets the site configs given (the shelf-number rule "shelfNumType" among them). */
    static synchronized Object updateConfig(BackendData data, String user, JsonNode configs) {
        ObjectNode site = (ObjectNode) data.account(user).get("site");
        ObjectNode current = site.has("configs") ? (ObjectNode) site.get("configs") : site.putObject("configs");
        configs.fields().forEachRemaining(e -> current.put(e.getKey(), e.getValue().asText()));
        return true;
    }

    /** Replaces the shelves; names are trimmed, and an empty or repeated name is refused. */
    static synchronized Object buildShelves(BackendData data, JsonNode names) throws BackendServer.BizException {
        Set<String> shelves = new LinkedHashSet<>();
        for (JsonNode name : names) {
            String shelf = name.asText().trim();
            if (shelf.isEmpty() || !shelves.add(shelf)) {
                throw new BackendServer.BizException("2001", shelf.isEmpty() ? "货架名称不能为空" : "货架" + shelf + "重复");
            }
        }
        ArrayNode table = data.table("shelves");
        table.removeAll();
        shelves.forEach(table::add);
        return true;
    }

    /** What the site's rule puts before the serial today: the weekday under "week", the day of the month under "month", else nothing. */
    static String prefix(BackendData data, String user) {
        String rule = data.account(user).path("site").path("configs").path("shelfNumType").asText("");
        LocalDate today = LocalDate.now();
        return rule.equals("week") ? String.valueOf(today.getDayOfWeek().getValue())
                : rule.equals("month") ? String.format("%02d", today.getDayOfMonth()) : "";
    }

    /**
     * The number the next parcel on the shelf gets, starting with the prefix given: the one fixed
     * for it, else one more than the highest serial of its parcels in storage under that prefix
     * (kept at the width of that serial, "009" gives "010"), the first serial ("1", or "001" after
     * a prefix) for an empty shelf.
     */
    static synchronized String currentShelfNum(BackendData data, String shelf, String prefix) throws BackendServer.BizException {
        if (shelf == null || shelf.isEmpty()) {
            throw new BackendServer.BizException("2002", "请选择货架");
        }
        return number(data, shelf, prefix);
    }

    private static String number(BackendData data, String shelf, String prefix) {
        ObjectNode fixed = data.find("shelfNums", "shelfName", shelf);
        // A weekday's or day's serials start again on the next such day.
        if (fixed != null && fixed.path("shelfNum").asText().startsWith(prefix)
                && (prefix.isEmpty() || LocalDate.now().toString().equals(fixed.path("fixedOn").asText()))) {
            return fixed.path("shelfNum").asText();
        }
        String highest = null;
        for (JsonNode row : data.table("waybills")) {
            String num = row.path("shelfNum").asText("");
            if ("IN_STORAGE".equals(row.path("status").asText()) && shelf.equals(row.path("shelfName").asText())
                    && num.startsWith(prefix)) {
                String serial = num.substring(prefix.length());
                if (serial.matches("\\d+") && (highest == null || Long.parseLong(serial) > Long.parseLong(highest))) {
                    highest = serial;
                }
            }
        }
        return prefix + (highest != null ? next(highest) : prefix.isEmpty() ? "1" : "001");
    }

    /** Gives the next number of the shelf (see currentShelfNum) to a parcel; the shelf's next is the one after it. */
    static synchronized String giveOut(BackendData data, String shelf, String prefix) {
        String num = number(data, shelf, prefix);
        ObjectNode row = data.find("shelfNums", "shelfName", shelf);
        (row == null ? data.table("shelfNums").addObject().put("shelfName", shelf) : row).put("shelfNum", prefix + next(num.substring(prefix.length())))
                .put("fixedOn", LocalDate.now().toString());
        return num;
    }

    /** The serial after the one given, at least as wide: "009" gives "010", "999" gives "1000". */
    static String next(String serial) {
        String value = String.valueOf(Long.parseLong(serial) + 1);
        StringBuilder padded = new StringBuilder();
        for (int i = value.length(); i < serial.length(); i++) {
            padded.append('0');
        }
        return padded.append(value).toString();
    }

    private static synchronized Object fixShelfNum(BackendData data, String shelf, String num) throws BackendServer.BizException {
        if (shelf == null || num == null || !num.matches("\\d+")) {
            throw new BackendServer.BizException("2003", "起始编号格式错误");
        }
        ObjectNode row = data.find("shelfNums", "shelfName", shelf);
        if (row == null) {
            row = data.table("shelfNums").addObject().put("shelfName", shelf);
        }
        row.put("shelfNum", next(num)).put("fixedOn", LocalDate.now().toString());
        return true;
    }
}
