// Stands in for the backend's mail-order services: opening and enabling the service, pricing, counter orders (with address parsing from pasted text or a photo, and sender ID checks), the order list, coupons, the mail courier and the site's QR image.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Orders are rows of "mailOrders" (those of {@link HomeEndpoints}, plus the fields of the app's
 * MailOrderVo); a new order waits for printing (statusCode "unprint"). Prices follow the
 * "mailPriceRules" table: a first-kilogram price and a price for each further started kilogram,
 * one rule for a route inside one province ("same") and one across provinces ("other").
 * Coupons are rows of "mailCoupons" (couponCode, couponName, discountValue, couponStatus 1 unused
 * or 2 used). The site's service state is kept on its row: mailOrderType and
 * mailOrderServiceEnable, with spBindCode (SP) or mailOrderAccountUsername and
 * mailOrderAccountPassword (LING), and the mail courier chosen (mailCourierCode).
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
        server.route("/coupon/list", false, m::couponRecords);
        server.route("/mailOrder/print", false, m::print);
        server.route("/mailOrder/service/modify", false, m::open);
        server.route("/mailOrder/bindcode/modify", false, m::bindCode);
        server.route("/mailBest/getCourier", false, m::mailCouriers);
        server.route("/mailBest/setMailCourier", false, r -> m.setMailCourier(r, r.query.get("courierCode")));
        server.route("/mailOrder/print/callback", false, m::printed);
        server.route("/mailOrder/traceOne", false, m::trace);
        server.route("/mailOrder/reject", false, m::reject);
        server.route("/mailOrder/modify", false, m::modify);
        server.route("/mailOrder/billcode/count", false, r -> String.valueOf(m.data.account(r.user).path("mailBillBalance").asInt()));
        server.route("/mailOrder/sender/check", false, r -> m.data.find("verifiedSenders", "mobile", r.text("mobile")) != null);
        server.route("/mailOrder/sender/IDCard/text", false, m::verifyIdText);
        server.route("/mailOrder/sender/IDCard/photo", false, m::verifyIdPhoto);
        server.route("/mailOrder/stringToAddress", false, r -> m.address(r.text("strAddress")));
        server.route("/image/parseImage", false, m::addressOfImage);
        // The app's image loader fetches the QR without the session cookie.
        server.route("/mailOrder/miniQr", true, m::miniQr);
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
        site(r).put("spBindCode", r.text("spBindCode"));
        site(r).put("mailOrderAccountUsername", r.text("username"));
        site(r).put("mailOrderAccountPassword", r.text("password"));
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
        status(order, "unprint", "待打印");
        order.put("mailOrderTime", System.currentTimeMillis());
        order.put("createTime", System.currentTimeMillis());
        order.put("printed", false);
        order.put("price", price);
        order.put("money", String.valueOf(price));
        orders.add(order);
        trace(r, order, "下单", "驿站录入寄件订单");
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
                    || (query != null && !query.isEmpty() && !matches(order, query))) {
                continue;
            }
            rows.add(order);
        }
        return BackendData.page(rows, r.body, 20);
    }

    private static boolean matches(JsonNode order, String query) {
        for (String field : new String[]{"orderNo", "billCode", "senderName", "senderPhone", "consigneeName", "consigneePhone"}) {
            if (order.path(field).asText().contains(query)) {
                return true;
            }
        }
        return false;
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
        coupon.put("useTime", System.currentTimeMillis());
        return true;
    }

    /** A new bind code for a site on the SP service, or a new account and key on the LING service. */
    private Object bindCode(BackendServer.Request r) throws BackendServer.BizException {
        String type = site(r).path("mailOrderType").asText();
        if ("LING".equals(type)) {
            if (r.text("username") == null || r.text("username").isEmpty() || r.text("password") == null || r.text("password").isEmpty()) {
                throw new BackendServer.BizException(FIELD_MISSING, "请输入编码及密钥");
            }
            site(r).put("mailOrderAccountUsername", r.text("username"));
            site(r).put("mailOrderAccountPassword", r.text("password"));
            return null;
        }
        if (!"SP".equals(type)) {
            throw new BackendServer.BizException(FIELD_MISSING, "请先开通寄件服务");
        }
        if (r.text("spBindCode") == null || r.text("spBindCode").isEmpty()) {
            throw new BackendServer.BizException(FIELD_MISSING, "请输入绑定码");
        }
        site(r).put("spBindCode", r.text("spBindCode"));
        return null;
    }

    /**
     * The station's couriers of the partner company who may take its mail orders; once one is
     * chosen (mailCourierCode), that one alone, marked "mailBest".
     */
    private ArrayNode mailCouriers(BackendServer.Request r) {
        ArrayNode rows = candidates(r);
        for (JsonNode row : rows) {
            if (row.path("courierCode").asText().equals(site(r).path("mailCourierCode").asText(null))) {
                return BackendServer.JSON.createArrayNode().add(((ObjectNode) row).deepCopy().put("type", "mailBest"));
            }
        }
        return rows;
    }

    private ArrayNode candidates(BackendServer.Request r) {
        ArrayNode rows = BackendServer.JSON.createArrayNode();
        for (JsonNode row : data.table("couriers")) {
            if ((!row.hasNonNull("station") || row.get("station").asText().equals(r.user))
                    && "BESTEXP".equals(row.path("expressCompanyCode").asText())) {
                rows.add(row);
            }
        }
        return rows;
    }

    private boolean setMailCourier(BackendServer.Request r, String code) throws BackendServer.BizException {
        for (JsonNode row : candidates(r)) {
            if (row.path("courierCode").asText().equals(code)) {
                site(r).put("mailCourierCode", code);
                return true;
            }
        }
        throw new BackendServer.BizException(FIELD_MISSING, "快递员不存在");
    }

    /** Adds a step to the order's trace, seen by /mailOrder/traceOne. */
    private void trace(BackendServer.Request r, ObjectNode order, String scanType, String remark) {
        ArrayNode traces = order.has("traces") ? (ArrayNode) order.get("traces") : order.putArray("traces");
        traces.addObject().put("scanType", scanType).put("remark", remark)
                .put("acceptAddress", site(r).path("serviceSiteName").asText())
                .put("acceptTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
    }

    private ObjectNode order(BackendServer.Request r, String id) throws BackendServer.BizException {
        ObjectNode order = id == null ? null : data.find("mailOrders", "mailOrderId", id);
        if (order == null || !site(r).path("serviceSiteCode").asText().equals(order.path("siteCode").asText())) {
            throw new BackendServer.BizException(FIELD_MISSING, "寄件订单不存在");
        }
        return order;
    }

    private static void status(ObjectNode order, String code, String name) {
        order.put("statusCode", code).put("mailOrderStatusCode", code).put("statusName", name).put("mailOrderStatusName", name);
    }

    /**
     * Prints an order's waybill: a rejected order is refused; a first print or a print on a new
     * bill code takes one bill code from the site's stock (mailBillBalance), a reprint of the
     * original keeps its code. The answer carries the label's size and its fields for the printer.
     */
    private ObjectNode print(BackendServer.Request r) throws BackendServer.BizException {
        ObjectNode order = order(r, r.body.path("mailOrderDetail").path("mailOrderId").asText(null));
        if ("reject".equals(order.path("statusCode").asText())) {
            throw new BackendServer.BizException(FIELD_MISSING, "订单已拒单，不能打印");
        }
        ObjectNode account = data.account(r.user);
        if (!order.hasNonNull("billCode") || !r.body.path("isOriginalPrint").asBoolean()) {
            int stock = account.path("mailBillBalance").asInt();
            if (stock <= 0) {
                throw new BackendServer.BizException(FIELD_MISSING, "面单余量不足");
            }
            account.put("mailBillBalance", stock - 1);
            order.put("billCode", "7" + String.format("%011d", data.table("mailOrders").size() * 1000L + stock));
        }
        status(order, "print", "已打印");
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("width", "76");
        result.put("height", "130");
        ArrayNode fields = BackendServer.JSON.createArrayNode();
        fields.addObject().put("fieldType", "BC").put("fieldName", "billCode").put("left", 4).put("top", 4).put("width", 68).put("height", 15);
        fields.addObject().put("fieldType", "TX").put("fieldName", "consigneeName").put("left", 4).put("top", 26).put("width", 34).put("height", 4);
        fields.addObject().put("fieldType", "TX").put("fieldName", "consigneePhone").put("left", 40).put("top", 26).put("width", 32).put("height", 4);
        fields.addObject().put("fieldType", "TX").put("fieldName", "consigneeAddress").put("left", 4).put("top", 32).put("width", 68).put("height", 3);
        fields.addObject().put("fieldType", "TX").put("fieldName", "senderName").put("left", 4).put("top", 40).put("width", 34).put("height", 3);
        fields.addObject().put("fieldType", "QR").put("fieldName", "billCode").put("left", 4).put("top", 100).put("width", 25).put("height", 25);
        result.put("printMsg", fields.toString());
        result.put("validBillCodeCount", String.valueOf(account.path("mailBillBalance").asInt()));
        result.set("mailOrderDetail", order);
        return result;
    }

    /** The app reports each printed label: the order keeps its print time and the step joins its trace. */
    private Object printed(BackendServer.Request r) throws BackendServer.BizException {
        for (JsonNode item : r.body) {
            ObjectNode order = order(r, item.path("mailOrderId").asText(null));
            order.put("printed", true);
            order.put("printTime", item.path("operationTime").asLong());
            trace(r, order, "打印", "已打印面单 " + item.path("billCode").asText());
        }
        return null;
    }

    private ObjectNode trace(BackendServer.Request r) throws BackendServer.BizException {
        ObjectNode order = data.find("mailOrders", "billCode", r.text("billCode"));
        if (order == null) {
            throw new BackendServer.BizException(FIELD_MISSING, "运单不存在");
        }
        ArrayNode steps = BackendServer.JSON.createArrayNode();
        for (int i = order.path("traces").size() - 1; i >= 0; i--) {
            steps.add(order.path("traces").get(i));
        }
        ObjectNode result = BackendServer.JSON.createObjectNode();
        result.put("billCode", order.path("billCode").asText());
        result.set("traceDtoList", steps);
        return result;
    }

    /** Rejects an order not yet given a bill code, for a reason the app chose. */
    private ObjectNode reject(BackendServer.Request r) throws BackendServer.BizException {
        ObjectNode order = order(r, r.text("mailOrderId"));
        if (!"unprint".equals(order.path("statusCode").asText()) || order.hasNonNull("billCode")) {
            throw new BackendServer.BizException(FIELD_MISSING, "已打印的订单不能拒单");
        }
        if (r.text("rejectReason") == null) {
            throw new BackendServer.BizException(FIELD_MISSING, "请选择拒单原因");
        }
        status(order, "reject", "已拒单");
        order.put("rejectReason", r.text("rejectReason"));
        order.put("rejectTime", System.currentTimeMillis());
        trace(r, order, "拒单", r.text("rejectReason"));
        return order;
    }

    /**
     * Edits an unprinted order's sender, receiver, goods and order type; the price follows the new
     * route and weight. A freight (collect) order keeps the amount the station entered as its money.
     */
    private Object modify(BackendServer.Request r) throws BackendServer.BizException {
        ObjectNode order = order(r, r.text("mailOrderId"));
        if (!"unprint".equals(order.path("statusCode").asText())) {
            throw new BackendServer.BizException(FIELD_MISSING, "只能修改未打印的订单");
        }
        r.body.fields().forEachRemaining(e -> {
            if (e.getKey().startsWith("sender") || e.getKey().startsWith("consignee") || e.getKey().startsWith("goods")
                    || e.getKey().startsWith("orderType")) {
                order.set(e.getKey(), e.getValue());
            }
        });
        double price = price(order.path("senderProvince").asText(), order.path("consigneeProvince").asText(),
                order.path("goodsWeight").asDouble());
        order.put("price", price);
        order.put("money", "freight".equals(order.path("orderTypeCode").asText()) ? r.text("money") : String.valueOf(price));
        return null;
    }

    /**
     * Checks an ID number (18 characters, the last a check character by the national weighted
     * sum) and keeps the sender as verified.
     */
    private boolean verifyIdText(BackendServer.Request r) throws BackendServer.BizException {
        String id = r.text("idNum") == null ? "" : r.text("idNum").toUpperCase();
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        boolean ok = id.matches("\\d{17}[0-9X]");
        for (int i = 0; ok && i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        if (!ok || "10X98765432".charAt(sum % 11) != id.charAt(17)) {
            throw new BackendServer.BizException(FIELD_MISSING, "身份证号码有误");
        }
        data.table("verifiedSenders").addObject().put("name", r.text("name")).put("mobile", r.text("mobile")).put("idNum", id);
        return true;
    }

    /**
     * Verifies a sender by the two sides of the ID card: both must be pictures this user uploaded
     * (their content decodes as an image), and two different ones.
     */
    private boolean verifyIdPhoto(BackendServer.Request r) throws BackendServer.BizException {
        byte[] front = uploaded(r, r.text("photoUrl")), back = uploaded(r, r.text("backPhotoUrl"));
        if (front == null || back == null || java.util.Arrays.equals(front, back)) {
            throw new BackendServer.BizException(FIELD_MISSING, "身份证照片无法识别，请重新上传正反面照片");
        }
        data.table("verifiedSenders").addObject().put("name", r.text("name")).put("mobile", r.text("mobile"));
        return true;
    }

    /** The content of a picture that the user uploaded to this address, null when it is none. */
    private byte[] uploaded(BackendServer.Request r, String url) {
        JsonNode image = url == null ? null : data.find("images", "url", url);
        try {
            byte[] bytes = image == null || !image.path("user").asText().equals(r.user) ? null : image.path("bytes").binaryValue();
            return bytes != null && ImageIO.read(new java.io.ByteArrayInputStream(bytes)) != null ? bytes : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Splits a pasted text into receiver name, mobile and address: the mobile is the 11-digit
     * number starting with 1; the address starts at the first province, city or county of the
     * "cantons" table named in the text (else it is the part holding digits), which are taken
     * out as its province, city and county; the name is what stands before it.
     */
    private ObjectNode address(String text) throws BackendServer.BizException {
        String rest = text == null ? "" : text.trim();
        ObjectNode result = BackendServer.JSON.createObjectNode();
        java.util.regex.Matcher mobile = java.util.regex.Pattern.compile("(?<!\\d)1\\d{10}(?!\\d)").matcher(rest);
        if (mobile.find()) {
            result.put("mobile", mobile.group());
            rest = rest.substring(0, mobile.start()) + " " + rest.substring(mobile.end());
        }
        int start = -1;
        for (JsonNode province : data.table("cantons")) {
            start = first(rest, province, start);
            for (JsonNode city : province.path("items")) {
                start = first(rest, city, start);
                for (JsonNode county : city.path("items")) {
                    start = first(rest, county, start);
                }
            }
        }
        String separators = "[\\s,，;；:：]+";
        if (start < 0) {
            for (String part : rest.split("[\\n,，;；]+")) {
                start = start < 0 && part.matches(".*\\d.*") ? rest.indexOf(part) : start;
            }
        }
        String address = start < 0 ? "" : rest.substring(start);
        String name = (start < 0 ? rest : rest.substring(0, start)).replaceAll(separators, " ").trim();
        for (JsonNode province : data.table("cantons")) {
            if (address.contains(province.path("title").asText())) {
                result.put("province", province.path("title").asText());
                address = address.replaceFirst(java.util.regex.Pattern.quote(province.path("title").asText()), "");
                for (JsonNode city : province.path("items")) {
                    if (address.contains(city.path("title").asText())) {
                        result.put("city", city.path("title").asText());
                        address = address.replaceFirst(java.util.regex.Pattern.quote(city.path("title").asText()), "");
                        for (JsonNode county : city.path("items")) {
                            if (address.contains(county.path("title").asText())) {
                                result.put("county", county.path("title").asText());
                                address = address.replaceFirst(java.util.regex.Pattern.quote(county.path("title").asText()), "");
                            }
                        }
                    }
                }
            }
        }
        address = address.replaceAll(separators, " ").trim();
        if (name.isEmpty() && address.isEmpty() && !result.has("mobile")) {
            throw new BackendServer.BizException(FIELD_MISSING, "未识别到地址信息");
        }
        return result.put("name", name.isEmpty() ? null : name).put("address", address.isEmpty() ? null : address);
    }

    /** The earlier of start and where the canton's title first stands in the text. */
    private static int first(String text, JsonNode canton, int start) {
        int at = text.indexOf(canton.path("title").asText());
        return at >= 0 && (start < 0 || at < start) ? at : start;
    }

    /** The receiver that a code (QR or barcode) in the uploaded picture holds, split as a pasted text. */
    private ObjectNode addressOfImage(BackendServer.Request r) throws BackendServer.BizException {
        try {
            byte[] bytes = r.filePart();
            BufferedImage image = bytes == null ? null : ImageIO.read(new java.io.ByteArrayInputStream(bytes));
            if (image != null) {
                int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
                com.google.zxing.BinaryBitmap bitmap = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                        new com.google.zxing.RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
                return address(new com.google.zxing.MultiFormatReader().decode(bitmap).getText());
            }
        } catch (IOException | com.google.zxing.NotFoundException e) {
            // nothing readable in the picture
        }
        throw new BackendServer.BizException(FIELD_MISSING, "未识别到地址信息");
    }

    /** The coupons used on the site's orders, by an order's bill code and a span of use times. */
    private ArrayNode couponRecords(BackendServer.Request r) {
        ArrayNode rows = BackendServer.JSON.createArrayNode();
        String bill = r.text("billCode");
        long from = r.body.path("startTime").asLong(Long.MIN_VALUE), to = r.body.path("endTime").asLong(Long.MAX_VALUE);
        for (JsonNode coupon : data.table("mailCoupons")) {
            JsonNode order = data.find("mailOrders", "mailOrderId", coupon.path("txLogisticId").asText());
            long used = coupon.path("useTime").asLong();
            if (order == null || !site(r).path("serviceSiteCode").asText().equals(order.path("siteCode").asText())
                    || (bill != null && !bill.isEmpty() && !bill.equals(order.path("billCode").asText())) || used < from || used > to) {
                continue;
            }
            ObjectNode row = ((ObjectNode) coupon).deepCopy();
            row.put("couponStatusName", "已使用");
            row.putObject("orderInfo").put("txLogisticId", order.path("mailOrderId").asText())
                    .put("name", order.path("senderName").asText()).put("mobile", order.path("senderPhone").asText())
                    .put("consignee", order.path("consigneeName").asText()).put("billCode", order.path("billCode").asText(null));
            rows.add(row);
        }
        return rows;
    }

    /** The site row with the address of its QR image on this server, as the app reached it. */
    static JsonNode withMiniQr(JsonNode site, String host) {
        return ((ObjectNode) site).put("miniQrUrl", "http://" + host + "/mailOrder/miniQr?siteCode=" + site.path("serviceSiteCode").asText());
    }

    /** The QR (PNG) that a customer scans to send mail through the site: its site code and invite code. */
    private BackendServer.Raw miniQr(BackendServer.Request r) throws BackendServer.BizException {
        for (JsonNode account : data.table("accounts")) {
            JsonNode site = account.path("site");
            if (!site.path("serviceSiteCode").asText().equals(r.query.get("siteCode"))) {
                continue;
            }
            return new BackendServer.Raw("image/png", png(qr("siteCode=" + site.path("serviceSiteCode").asText()
                    + "&inviteCode=" + site.path("inviteCode").asText(), 300)));
        }
        throw new BackendServer.BizException(FIELD_MISSING, "站点不存在");
    }

    /** A QR code of the text, black on white, size pixels square. */
    static BufferedImage qr(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            return image;
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The image as PNG bytes. */
    static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
