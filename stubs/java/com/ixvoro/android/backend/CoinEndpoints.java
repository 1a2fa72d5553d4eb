// Stands in for the backend's star-coin mall, coupons, site promotion and contractor application.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The mall sells the "mallProducts" rows (productId, productName, price in coins, couponType,
 * denomination, threshold, type) for the account's coinNum; an exchange takes the price off the
 * coins, adds an unused ("0") row to "coupons" (see HomeEndpoints) and one to "exchangeRecords".
 * Promotion counts are the site's "fans" rows (siteCode, channel "wx" or another). A contractor
 * application is the account's "contractor" object (statusCode, statusName, typeCode).
 */
final class CoinEndpoints {

    private CoinEndpoints() {
    }

    static void register(BackendServer server) {
        BackendData data = server.data();
        server.route("/mall/product/listCoupon", false, request -> data.table("mallProducts"));
        server.route("/user/exchangeBucket/V2/listValidCoupon", false, request -> validCoupons(data, request));
        server.route("/user/exchangeBucket/exchange", false, request -> exchange(data, request));
        server.route("/user/exchangeBucket/exchangeRecord", false, request -> records(data, request.user));
        server.route("/user/serviceSite/promoteInfo", false, request -> promoteInfo(data, request.user));
        server.route("/contractor/manager/status", false, request -> contractor(data, request.user));
        server.route("/contractor/manager/old/applyNew", false, request -> apply(data, request));
    }

    /** The user's unused coupons (of the type asked for, when given) and the mall's products. */
    private static ObjectNode validCoupons(BackendData data, BackendServer.Request request) {
        String type = request.text("couponType");
        List<JsonNode> rows = new ArrayList<>();
        for (JsonNode coupon : data.table("coupons")) {
            if (coupon.path("userName").asText().equals(request.user) && "0".equals(coupon.path("status").asText())
                    && (type == null || type.isEmpty() || type.equals(coupon.path("couponType").asText()))) {
                rows.add(coupon);
            }
        }
        ObjectNode result = BackendServer.JSON.createObjectNode();
        ObjectNode page = result.putObject("couponsPageList");
        page.putArray("rows").addAll(rows);
        page.put("total", rows.size());
        page.put("records", 1);
        result.set("couponMallProductDtoList", data.table("mallProducts"));
        return result;
    }

    private static boolean exchange(BackendData data, BackendServer.Request request) throws BackendServer.BizException {
        ObjectNode product = data.find("mallProducts", "productName", request.text("productName"));
        if (product == null) {
            throw new BackendServer.BizException("2001", "商品不存在");
        }
        synchronized (data) {
            ObjectNode account = data.account(request.user);
            long coins = account.path("coinNum").asLong();
            long price = product.path("price").asLong();
            if (coins < price) {
                throw new BackendServer.BizException("2002", "星币不足");
            }
            account.put("coinNum", coins - price);
            ArrayNode coupons = data.table("coupons");
            ObjectNode coupon = coupons.addObject();
            coupon.put("couponId", 1000 + coupons.size());
            coupon.put("userName", request.user);
            coupon.put("status", "0");
            coupon.put("exchangeTime", System.currentTimeMillis());
            for (String field : new String[]{"couponType", "type", "denomination", "threshold"}) {
                coupon.set(field, product.get(field));
            }
            coupon.put("title", product.path("productName").asText());
            data.table("exchangeRecords").addObject().put("userName", request.user)
                    .put("name", product.path("productName").asText()).put("price", String.valueOf(price))
                    .put("exchangeTime", System.currentTimeMillis());
        }
        return true;
    }

    private static ObjectNode records(BackendData data, String user) {
        List<JsonNode> rows = new ArrayList<>();
        for (JsonNode record : data.table("exchangeRecords")) {
            if (record.path("userName").asText().equals(user)) {
                rows.add(record);
            }
        }
        rows.sort((a, b) -> Long.compare(b.path("exchangeTime").asLong(), a.path("exchangeTime").asLong()));
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("total", rows.size());
        result.putArray("rows").addAll(rows);
        return result;
    }

    private static ObjectNode promoteInfo(BackendData data, String user) {
        String site = data.account(user).path("site").path("serviceSiteCode").asText();
        long fans = 0, wx = 0;
        for (JsonNode fan : data.table("fans")) {
            if (site.equals(fan.path("siteCode").asText())) {
                fans++;
                wx += "wx".equals(fan.path("channel").asText()) ? 1 : 0;
            }
        }
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("fanCount", fans);
        result.put("wxCount", wx);
        // Each fan saves one notice message of 0.05 yuan.
        result.put("costSaved", fans * 0.05);
        return result;
    }

    private static JsonNode contractor(BackendData data, String user) {
        JsonNode contractor = data.account(user).path("contractor");
        if (contractor.isMissingNode()) {
            return BackendServer.JSON.createObjectNode().put("statusCode", "NONE").put("statusName", "未申请");
        }
        return contractor;
    }

    private static boolean apply(BackendData data, BackendServer.Request request) throws BackendServer.BizException {
        String type = request.text("contractorTypeCode");
        if (type == null || type.isEmpty()) {
            throw new BackendServer.BizException("2001", "请选择承包类型");
        }
        ObjectNode account = data.account(request.user);
        if (account.has("contractor")) {
            throw new BackendServer.BizException("2003", "已提交过申请");
        }
        account.putObject("contractor").put("statusCode", "AUDIT").put("statusName", "审核中")
                .put("typeCode", type).put("typeName", request.text("contractorTypeName"))
                .put("hasFillInInformation", false).put("hasBindServiceSite", true);
        return true;
    }
}
