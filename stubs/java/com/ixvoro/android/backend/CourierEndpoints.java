// Stands in for the backend's courier, depot search, delegation-point and site-config services.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Couriers bound to a station are rows of "couriers" (a row without "station" is bound to every
 * station, as the seed's are); delegation points are rows of "delegations" (id, station, name,
 * telephone, address parts, state). A courier needs a name, an 11-digit mobile starting with 1 and
 * a known company; one with a Q9 code needs its own depot. Dispatch import is authorised by the
 * SMS code last sent to the courier's mobile.
 */
final class CourierEndpoints {

    static final String BAD_COURIER = "3001";
    static final String NO_COURIER = "3002";
    static final String DUPLICATE = "3003";
    static final String Q9_SITE = "3004";
    static final String BAD_CODE = "3005";
    static final String BAD_DELEGATION = "3006";
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private final BackendData data;

    private CourierEndpoints(BackendData data) {
        this.data = data;
    }

    static void register(BackendServer server) {
        CourierEndpoints c = new CourierEndpoints(server.data());
        server.route("/user/serviceSite/courier/list", false, c::list);
        server.route("/user/serviceSite/addCourier", false, c::add);
        server.route("/user/serviceSite/deleteCourier", false, c::delete);
        server.route("/user/serviceSiteCourier/editCourier", false, c::edit);
        server.route("/user/serviceSite/courier/detail", false, c::detail);
        server.route("/site/listInfo", false, c::sites);
        server.route("/express/waybill/dispAuthorization", false, c::authorize);
        server.route("/delegation/list", false, c::delegations);
        server.route("/delegation/state", false, c::delegationState);
        server.route("/delegation/queryDelegationSiteNames", false, c::delegationNames);
        server.route("/delegation/add", false, r -> c.saveDelegation(r, null));
        server.route("/delegation/edit", false, r -> c.saveDelegation(r, c.delegation(r)));
    }

    private static boolean boundTo(JsonNode row, String user) {
        return !row.hasNonNull("station") || row.get("station").asText().equals(user);
    }

    private static boolean contains(JsonNode row, String field, String text) {
        return row.path(field).asText("").contains(text);
    }

    private ObjectNode courier(BackendServer.Request r, String courierCode) throws BackendServer.BizException {
        for (JsonNode row : data.table("couriers")) {
            if (boundTo(row, r.user) && row.path("courierCode").asText().equals(courierCode)) {
                return (ObjectNode) row;
            }
        }
        throw new BackendServer.BizException(NO_COURIER, "快递员不存在");
    }

    private Object list(BackendServer.Request r) {
        String text = r.text("nameOrMobile");
        ArrayNode rows = BackendServer.JSON.createArrayNode();
        for (JsonNode row : data.table("couriers")) {
            if (boundTo(row, r.user) && (text == null || contains(row, "courierName", text) || contains(row, "mobile", text))) {
                rows.add(row.deepCopy());
            }
        }
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("records", rows.size());
        result.put("total", 1);
        result.set("rows", rows);
        return result;
    }

    private static void checkCourier(String name, String mobile, String q9Code, String siteCode) throws BackendServer.BizException {
        if (name == null || name.trim().isEmpty()) {
            throw new BackendServer.BizException(BAD_COURIER, "请输入快递员姓名");
        }
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            throw new BackendServer.BizException(BAD_COURIER, "手机号码格式不正确");
        }
        if (q9Code != null && !q9Code.isEmpty() && (siteCode == null || siteCode.isEmpty())) {
            throw new BackendServer.BizException(Q9_SITE, "Q9小件员所属站点信息不可为空");
        }
    }

    private Object add(BackendServer.Request r) throws BackendServer.BizException {
        String mobile = r.text("mobile");
        String company = r.text("expressCompanyCode");
        checkCourier(r.text("name"), mobile, r.text("q9CourierCode"), r.text("siteCode"));
        JsonNode companyRow = company == null ? null : data.find("expressCompanies", "code", company);
        if (companyRow == null) {
            throw new BackendServer.BizException(BAD_COURIER, "请选择快递公司");
        }
        int next = 1;
        for (JsonNode row : data.table("couriers")) {
            if (boundTo(row, r.user) && row.path("mobile").asText().equals(mobile)
                    && row.path("expressCompanyCode").asText().equals(company)) {
                throw new BackendServer.BizException(DUPLICATE, "该快递员已存在");
            }
            next++;
        }
        ObjectNode row = data.table("couriers").addObject();
        row.put("station", r.user);
        row.put("userId", r.text("userId"));
        String code = r.text("courierCode");
        row.put("courierCode", code == null || code.isEmpty() ? String.format("C%03d", next) : code);
        row.put("courierName", r.text("name").trim());
        row.put("mobile", mobile);
        row.put("expressCompanyCode", company);
        row.put("expressCompanyName", companyRow.path("name").asText(r.text("expressCompanyName")));
        for (String field : new String[]{"q9CourierCode", "siteCode", "siteName", "previousSiteCode", "previousSiteName", "areaCode"}) {
            row.put(field, r.text(field));
        }
        return true;
    }

    private Object delete(BackendServer.Request r) throws BackendServer.BizException {
        ObjectNode row = courier(r, r.text("courierCode"));
        Iterator<JsonNode> rows = data.table("couriers").iterator();
        while (rows.hasNext()) {
            if (rows.next() == row) {
                rows.remove();
            }
        }
        return true;
    }

    private Object edit(BackendServer.Request r) throws BackendServer.BizException {
        ObjectNode row = courier(r, r.text("courierCode"));
        String name = r.text("name") == null ? row.path("courierName").asText() : r.text("name");
        String mobile = r.text("mobile") == null ? row.path("mobile").asText() : r.text("mobile");
        checkCourier(name, mobile, r.text("q9CourierCode"), r.text("siteCode"));
        row.put("courierName", name);
        row.put("mobile", mobile);
        // The app sends a courier's Q9 code, sites and area only for BESTEXP; the others keep theirs.
        if ("BESTEXP".equals(row.path("expressCompanyCode").asText())) {
            for (String field : new String[]{"q9CourierCode", "siteCode", "siteName", "previousSiteCode", "previousSiteName", "areaCode"}) {
                row.put(field, r.text(field));
            }
        }
        return row;
    }

    private Object detail(BackendServer.Request r) throws BackendServer.BizException {
        String code = r.text("courierCode");
        String mobile = r.text("mobile");
        for (JsonNode row : data.table("couriers")) {
            if (boundTo(row, r.user) && ((code != null && row.path("courierCode").asText().equals(code))
                    || (code == null && mobile != null && row.path("mobile").asText().equals(mobile)))) {
                return row;
            }
        }
        throw new BackendServer.BizException(NO_COURIER, "未查询到快递员信息");
    }

    /** Depots whose code or name holds the text given. */
    private Object sites(BackendServer.Request r) {
        String text = r.text("siteNameOrCode") == null ? "" : r.text("siteNameOrCode");
        ArrayNode rows = BackendServer.JSON.createArrayNode();
        for (JsonNode depot : data.table("depots")) {
            if (contains(depot, "siteCode", text) || contains(depot, "siteName", text)) {
                rows.addObject().put("siteCode", depot.path("siteCode").asText()).put("siteName", depot.path("siteName").asText());
            }
        }
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("records", rows.size());
        result.put("total", 1);
        result.set("rows", rows);
        return result;
    }

    private Object authorize(BackendServer.Request r) throws BackendServer.BizException {
        ObjectNode courier = courier(r, r.text("courierCode"));
        String mobile = r.text("courierMobile");
        JsonNode sent = null;
        for (JsonNode row : data.table("captchas")) {
            if (row.path("mobile").asText().equals(mobile)) {
                sent = row;
            }
        }
        if (sent == null || !mobile.equals(courier.path("mobile").asText())
                || !sent.path("code").asText().equals(r.text("smsCode"))
                || System.currentTimeMillis() - sent.path("sentAt").asLong() > 5 * 60_000L) {
            throw new BackendServer.BizException(BAD_CODE, "验证码错误或已过期");
        }
        courier.put("isAccredit", true);
        return true;
    }

    /** The station's delegation points; with state=true only the enabled ones, as the filters ask. */
    private Object delegations(BackendServer.Request r) {
        String state = r.query.get("state");
        ArrayNode rows = BackendServer.JSON.createArrayNode();
        for (JsonNode row : data.table("delegations")) {
            if (row.path("station").asText().equals(r.user)
                    && (state == null || state.equals(String.valueOf(row.path("state").asBoolean())))) {
                rows.add(row.deepCopy());
            }
        }
        return rows;
    }

    /**
     * The enabled points whose name holds the text sent, as the statistics and outbound filters
     * list them: keyed "delegationId", with the station's site code.
     */
    private Object delegationNames(BackendServer.Request r) {
        String name = r.text("delegationSiteName");
        ArrayNode rows = BackendServer.JSON.createArrayNode();
        for (JsonNode row : data.table("delegations")) {
            if (row.path("station").asText().equals(r.user) && row.path("state").asBoolean()
                    && (name == null || contains(row, "delegationSiteName", name))) {
                ObjectNode item = row.deepCopy();
                item.put("delegationId", item.remove("id").asLong());
                item.remove("station");
                item.put("serviceSiteCode", data.account(r.user).path("site").path("serviceSiteCode").asText(null));
                rows.add(item);
            }
        }
        return rows;
    }

    private ObjectNode delegation(BackendServer.Request r) throws BackendServer.BizException {
        long id = r.body.path("id").asLong(-1);
        for (JsonNode row : data.table("delegations")) {
            if (row.path("station").asText().equals(r.user) && row.path("id").asLong() == id) {
                return (ObjectNode) row;
            }
        }
        throw new BackendServer.BizException(BAD_DELEGATION, "代派点不存在");
    }

    private Object delegationState(BackendServer.Request r) throws BackendServer.BizException {
        delegation(r).put("state", r.body.path("state").asBoolean());
        return true;
    }

    /** Adds a point (row null) or changes one; it needs a name and a telephone. */
    private Object saveDelegation(BackendServer.Request r, ObjectNode row) throws BackendServer.BizException {
        String name = r.text("delegationSiteName");
        String telephone = r.text("telephone");
        if (name == null || name.trim().isEmpty() || telephone == null || telephone.trim().isEmpty()) {
            throw new BackendServer.BizException(BAD_DELEGATION, "请填写代派点名称和电话");
        }
        if (row == null) {
            row = data.table("delegations").addObject();
            row.put("id", (long) data.table("delegations").size());
            row.put("station", r.user);
            row.put("state", true);
            row.put("serviceSiteFlag", false);
        }
        row.put("delegationSiteName", name.trim());
        row.put("telephone", telephone.trim());
        for (String field : new String[]{"province", "city", "county", "address", "areaCode"}) {
            row.put(field, r.text(field));
        }
        return true;
    }
}
