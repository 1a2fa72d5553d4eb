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
 * application is the account's "contractor" object (statusCode "10" under review, as the app
 * reads it; statusName, typeCode, and the questionnaire's answers once filled in).
 * <p>
 * Star coins: every change of an account's coinNum is a "coinTrades" row (userName, recordTime,
 * transInfo, numbers: the change as signed text, utf1: the balance after it, missionCode or
 * invitee when it rewards one). The tasks are the "coinMissions" rows (missionCode, missionName,
 * rewardQuantity, description, androidRoute); a task is rewarded (2) once a trade names its code,
 * completed (1) when the data shows it done, else to do (0). The ranking orders all accounts by
 * their coins. Entering another site's invite code (or its account's mobile) binds the account to
 * that inviter once; both are rewarded.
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
        server.route("/contractor/manager/information/complete", false, request -> completeInfo(data, request));
        server.route("/user/twinkleCoin/mission/V1/page", false, request -> missions(data, request));
        server.route("/user/twinkleCoin/ranking", false, request -> ranking(data, request.user));
        server.route("/user/twinkleCoin/tradeList", false, request -> trades(data, request));
        server.route("/integral/receiveCoins", false, request -> signIn(data, request.user));
        server.route("/integral/binding", false, request -> bindInviter(data, request));
        server.route("/integral/invites", false, request -> invites(data, request.user));
    }

    /** Coins a daily sign-in earns. */
    private static final int SIGN_REWARD = 5;
    /** Coins an inviter earns for each site that enters its code. */
    private static final int INVITE_REWARD = 20;
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** Changes the user's coins by amount and records why; missionCode or invitee may be null. */
    private static void trade(BackendData data, String user, long amount, String info, String missionCode, String invitee) {
        synchronized (data) {
            ObjectNode account = data.account(user);
            long balance = account.path("coinNum").asLong() + amount;
            account.put("coinNum", balance);
            ObjectNode row = data.table("coinTrades").addObject().put("userName", user).put("recordTime", System.currentTimeMillis())
                    .put("transInfo", info).put("numbers", (amount > 0 ? "+" : "") + amount).put("utf1", String.valueOf(balance));
            row.put("missionCode", missionCode).put("invitee", invitee);
        }
    }

    private static List<JsonNode> tradesOf(BackendData data, String user) {
        List<JsonNode> rows = new ArrayList<>();
        for (JsonNode row : data.table("coinTrades")) {
            if (user.equals(row.path("userName").asText())) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Whether the data shows the task done: an inviter bound, a courier added, a parcel handed out. */
    private static boolean done(BackendData data, String user, String code) {
        String site = data.account(user).path("site").path("serviceSiteCode").asText();
        switch (code) {
            case "INVITE_CODE":
                return data.account(user).has("invitedBy");
            case "COURIER_ADD":
                return data.find("couriers", "station", user) != null;
            case "IN_AND_OUT_STORE":
                for (JsonNode row : data.table("waybills")) {
                    if (site.equals(row.path("siteCode").asText()) && "PICKED_UP".equals(row.path("status").asText())) {
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    private static ArrayNode missions(BackendData data, BackendServer.Request request) {
        return (ArrayNode) BackendData.page(data.table("coinMissions"), request.body, 10, one -> {
            ObjectNode mission = one.deepCopy();
            String code = mission.path("missionCode").asText();
            int status = done(data, request.user, code) ? 1 : 0;
            for (JsonNode trade : tradesOf(data, request.user)) {
                status = code.equals(trade.path("missionCode").asText()) ? 2 : status;
            }
            return mission.put("status", status);
        }).get("rows");
    }

    private static ObjectNode ranking(BackendData data, String user) {
        List<JsonNode> accounts = new ArrayList<>();
        data.table("accounts").forEach(accounts::add);
        accounts.sort((a, b) -> Long.compare(b.path("coinNum").asLong(), a.path("coinNum").asLong()));
        ObjectNode result = BackendServer.JSON.createObjectNode();
        ArrayNode top = result.putArray("top");
        for (int i = 0; i < accounts.size(); i++) {
            JsonNode account = accounts.get(i);
            ObjectNode vo = BackendServer.JSON.createObjectNode().put("ranking", i + 1)
                    .put("serviceSiteName", account.path("site").path("serviceSiteName").asText())
                    .put("totalAmount", account.path("coinNum").asText("0"));
            if (i < 10) {
                top.add(vo);
            }
            if (user.equals(account.path("userName").asText())) {
                result.set("currentUser", vo);
            }
        }
        return result;
    }

    private static ObjectNode trades(BackendData data, BackendServer.Request request) {
        List<JsonNode> rows = tradesOf(data, request.user);
        rows.sort((a, b) -> Long.compare(b.path("recordTime").asLong(), a.path("recordTime").asLong()));
        return BackendData.page(rows, request.body, 10);
    }

    /** The daily sign-in: once a calendar day. */
    private static boolean signIn(BackendData data, String user) throws BackendServer.BizException {
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (JsonNode trade : tradesOf(data, user)) {
            if ("SIGN_IN".equals(trade.path("missionCode").asText()) && trade.path("recordTime").asLong() >= today) {
                throw new BackendServer.BizException("2004", "今日已签到");
            }
        }
        trade(data, user, SIGN_REWARD, "签到", "SIGN_IN", null);
        return true;
    }

    private static ObjectNode bindInviter(BackendData data, BackendServer.Request request) throws BackendServer.BizException {
        String code = request.text("inviteCode");
        ObjectNode account = data.account(request.user);
        ObjectNode inviter = null;
        for (JsonNode row : data.table("accounts")) {
            if (code != null && (code.equals(row.path("site").path("inviteCode").asText()) || code.equals(row.path("userName").asText()))) {
                inviter = (ObjectNode) row;
            }
        }
        if (inviter == null || inviter == account) {
            throw new BackendServer.BizException("2001", "邀请码无效");
        }
        if (account.has("invitedBy")) {
            throw new BackendServer.BizException("2003", "已填写过邀请码");
        }
        account.put("invitedBy", inviter.path("userName").asText());
        String name = account.path("site").path("serviceSiteName").asText();
        trade(data, inviter.path("userName").asText(), INVITE_REWARD, "邀请 " + name, null, request.user);
        ObjectNode mission = data.find("coinMissions", "missionCode", "INVITE_CODE");
        if (mission != null) {
            trade(data, request.user, mission.path("rewardQuantity").asLong(), mission.path("missionName").asText(), "INVITE_CODE", null);
        }
        return BackendServer.JSON.createObjectNode().put("beInvitedName", name);
    }

    /** The sites this account invited, with the coins each earned it in all and yesterday. */
    private static ObjectNode invites(BackendData data, String user) {
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        ObjectNode result = BackendServer.JSON.createObjectNode();
        ArrayNode list = result.putArray("list");
        long sum = 0;
        for (JsonNode invited : data.table("accounts")) {
            if (!user.equals(invited.path("invitedBy").asText())) {
                continue;
            }
            long earned = 0, yesterday = 0;
            for (JsonNode trade : tradesOf(data, user)) {
                if (invited.path("userName").asText().equals(trade.path("invitee").asText())) {
                    long amount = Long.parseLong(trade.path("numbers").asText().replace("+", ""));
                    earned += amount;
                    long time = trade.path("recordTime").asLong();
                    yesterday += time >= today - DAY && time < today ? amount : 0;
                }
            }
            sum += earned;
            list.addObject().put("beInvitedName", invited.path("site").path("serviceSiteName").asText())
                    .put("earnCurrency", earned).put("yesterDayCurrency", yesterday);
        }
        result.put("currencyNum", sum);
        result.put("total", list.size());
        return result;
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
            trade(data, request.user, -price, "兑换 " + product.path("productName").asText(), null, null);
            ArrayNode coupons = data.table("coupons");
            ObjectNode coupon = coupons.addObject();
            coupon.put("couponId", 1000 + coupons.size());
            coupon.put("userName", request.user);
            coupon.put("status", "0");
            coupon.put("exchangeTime", System.currentTimeMillis());
            for (String field : new String[]{"couponType", "type", "denomination", "threshold"}) {
                coupon.set(field, product.get(field));
            }
            coupon.put("title", product.path("productName").asText()).put("productName", product.path("productName").asText());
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

    /** The questionnaire answers of an application under review ("10"). */
    private static boolean completeInfo(BackendData data, BackendServer.Request request) throws BackendServer.BizException {
        JsonNode contractor = data.account(request.user).path("contractor");
        if (!"10".equals(contractor.path("statusCode").asText())) {
            throw new BackendServer.BizException("2001", "未申请承包");
        }
        ((ObjectNode) contractor).put("hasFillInInformation", true).put("period", request.text("period"))
                .put("otherBusiness", request.text("otherBusiness")).put("hasExperience", request.text("hasExperience"));
        return true;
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
        account.putObject("contractor").put("statusCode", "10").put("statusName", "审核中")
                .put("typeCode", type).put("typeName", request.text("contractorTypeName"))
                .put("hasFillInInformation", false).put("hasBindServiceSite", true);
        return true;
    }
}
