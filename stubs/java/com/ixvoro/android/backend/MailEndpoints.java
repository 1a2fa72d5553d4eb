// Stands in for the backend's mail-order services: opening and enabling the service, pricing, counter orders, the order list and coupons.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Orders are rows of "mailOrders" (those of {@link HomeEndpoints}, plus the fields of the app's
 * MailOrderVo); a new order waits for printing (statusCode "unprint"). Prices follow the
 * "mailPriceRules" table: a first-kilogram price and a price for each further started kilogram,
 * one rule for a route inside one province ("same") and one across provinces ("other").
 * Coupons are rows of "mailCoupons" (couponCode, couponName, discountValue, couponStatus 1 unused
 * or 2 used). The site's service state is kept on its row: mailOrderType and
 * mailOrderServiceEnable.
 */
final class MailEndpoints {

    /** A field the order needs is empty. */
    static final String FIELD_MISSING = "2610";
    /** The coupon is unknown or already used. */
    static final String COUPON_REFUSED = "2611";

    private final BackendData data;

    private MailEndpoints(BackendData data) {
        this.data = data;
    }

    static void register(BackendServer server) {
        MailEndpoints m = new MailEndpoints(server.data());
        server.route("/mailOrder/service/open", false, m::open);
        server.route("/mailOrder/service/enable", false, m::enable);
        server.route("/mailOrder/price", false, r -> m.price(r.text("senderProvince"), r.text("consigneeProvince"),
                r.body.path("goodsWeight").asDouble()));
        server.route("/mailOrder/app/createOrder", false, m::create);
        server.route("/mailOrder/listMailOrders", false, m::list);
        server.route("/coupon/detail", false, m::coupon);
        server.route("/coupon/verify", false, m::verify);
    }

    private ObjectNode site(BackendServer.Request r) {
        return (ObjectNode) data.account(r.user).get("site");
    }

    private Object open(BackendServer.Request r) throws BackendServer.BizException {
        String type = r.text("mailOrderType");
        if (!"LING".equals(type) && !"SP".equals(type)) {
            throw new BackendServer.BizException(FIELD_MISSING, "请选择寄件服务类型");
        }
        if ("SP".equals(type) && (r.text("spBindCode") == null || r.text("spBindCode").isEmpty())) {
            throw new BackendServer.BizException(FIELD_MISSING, "请输入绑定码");
        }
        site(r).put("mailOrderType", type);
        site(r).put("mailOrderServiceEnable", true);
        return null;
    }

    private Object enable(BackendServer.Request r) throws BackendServer.BizException {
        if (!site(r).has("mailOrderType")) {
            throw new BackendServer.BizException(FIELD_MISSING, "请先开通寄件服务");
        }
        site(r).put("mailOrderServiceEnable", r.body.path("mailOrderServiceEnable").asBoolean());
        return null;
    }

    /** The price of a parcel: first kilogram, then each further started kilogram, by route. */
    private double price(String from, String to, double weight) {
        String route = from != null && from.equals(to) ? "same" : "other";
        JsonNode rule = data.find("mailPriceRules", "route", route);
        int kilos = Math.max(1, (int) Math.ceil(weight));
        return rule.path("first").asDouble() + rule.path("extra").asDouble() * (kilos - 1);
    }

    private ObjectNode create(BackendServer.Request r) throws BackendServer.BizException {
        for (String field : new String[]{"senderName", "senderPhone", "senderProvince", "senderAddress",
                "consigneeName", "consigneePhone", "consigneeProvince", "consigneeAddress"}) {
            if (r.text(field) == null || r.text(field).trim().isEmpty()) {
                throw new BackendServer.BizException(FIELD_MISSING, "寄件信息不完整：" + field);
            }
        }
        ArrayNode orders = data.table("mailOrders");
        ObjectNode order = ((ObjectNode) r.body).deepCopy();
        String id = "M" + String.format("%04d", orders.size() + 1);
        double weight = r.body.path("goodsWeight").asDouble();
        double price = price(r.text("senderProvince"), r.text("consigneeProvince"), weight);
        order.put("orderNo", id);
        order.put("mailOrderId", id);
        order.put("siteCode", site(r).path("serviceSiteCode").asText());
        order.put("statusCode", "unprint");
        order.put("statusName", "待打印");
        order.put("mailOrderStatusCode", "unprint");
        order.put("mailOrderTime", System.currentTimeMillis());
        order.put("createTime", System.currentTimeMillis());
        order.put("printed", false);
        order.put("price", price);
        order.put("money", String.valueOf(price));
        orders.add(order);
        return order;
    }

    /** The site's orders, newest first, by status and by a text found in an id, name or phone. */
    private ObjectNode list(BackendServer.Request r) {
        String site = site(r).path("serviceSiteCode").asText();
        String status = r.text("mailOrderStatusCode");
        String query = r.text("queryInfo");
        ArrayNode rows = BackendServer.JSON.createArrayNode();
        ArrayNode orders = data.table("mailOrders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonNode order = orders.get(i);
            if (!site.equals(order.path("siteCode").asText())
                    || (status != null && !status.isEmpty() && !status.equals(order.path("statusCode").asText()))
                    || (query != null && !query.isEmpty() && !order.toString().contains(query))) {
                continue;
            }
            rows.add(order);
        }
        int per = r.body.path("objectsPerPage").asInt(20);
        int page = Math.max(1, r.body.path("pageNumber").asInt(1));
        ArrayNode pageRows = BackendServer.JSON.createArrayNode();
        for (int i = (page - 1) * per; i < Math.min(rows.size(), page * per); i++) {
            pageRows.add(rows.get(i));
        }
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("total", rows.size());
        result.put("records", rows.size());
        result.set("rows", pageRows);
        return result;
    }

    private ObjectNode findCoupon(String code) throws BackendServer.BizException {
        ObjectNode coupon = code == null ? null : data.find("mailCoupons", "couponCode", code);
        if (coupon == null) {
            throw new BackendServer.BizException(COUPON_REFUSED, "优惠券不存在");
        }
        return coupon;
    }

    private ObjectNode coupon(BackendServer.Request r) throws BackendServer.BizException {
        ObjectNode coupon = findCoupon(r.text("couponCode")).deepCopy();
        coupon.put("couponStatusName", coupon.path("couponStatus").asInt() == 1 ? "未使用" : "已使用");
        return coupon;
    }

    /** Uses a coupon on an order once: the order's money drops by the coupon's value. */
    private boolean verify(BackendServer.Request r) throws BackendServer.BizException {
        ObjectNode coupon = findCoupon(r.text("couponCode"));
        if (coupon.path("couponStatus").asInt() != 1) {
            throw new BackendServer.BizException(COUPON_REFUSED, "优惠券已使用");
        }
        ObjectNode order = data.find("mailOrders", "mailOrderId", r.text("txLogisticId"));
        if (order == null) {
            throw new BackendServer.BizException(COUPON_REFUSED, "寄件订单不存在");
        }
        double money = Math.max(0, order.path("price").asDouble() - coupon.path("discountValue").asDouble());
        order.put("price", money);
        order.put("money", String.valueOf(money));
        order.put("couponStatsCode", "USED");
        coupon.put("couponStatus", 2);
        coupon.put("txLogisticId", r.text("txLogisticId"));
        return true;
    }
}
