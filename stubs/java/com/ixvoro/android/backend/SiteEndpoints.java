// Stands in for the backend's site and code-table services that the app syncs at start: site detail, shelf-number types, express companies, reject reasons, boot pages; and the site's promotion QR, its poster and the invite posters.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.time.LocalDate;

/**
 * The endpoints a logged-in start calls: the station's own site record, the code tables it
 * stores locally, and the boot pages (ads) still valid today.
 */
final class SiteEndpoints {

    private SiteEndpoints() {
    }

    static void register(BackendServer server) {
        BackendData data = server.data();
        server.route("/user/serviceSite/detail", false, request -> ((ObjectNode) MailEndpoints.withMiniQr(data.account(request.user).get("site"), request.host))
                .put("displayQrUrl", "http://" + request.host + "/user/serviceSite/displayQr?siteCode=" + data.account(request.user).path("site").path("serviceSiteCode").asText()));
        // The app's image loader fetches the promotion QR without the session cookie; the poster it asks for with it.
        server.route("/user/serviceSite/displayQr", true, request -> new BackendServer.Raw("image/png", MailEndpoints.png(promotionQr(data, request.query.get("siteCode"), 300))));
        server.route("/user/serviceSite/inviteCode/serverSiteTemplate", false, request -> new BackendServer.Raw("image/png", poster(data, request.user, 0x5090ED)));
        // The invite posters (InviteShareActivity's three templates), told apart by their ground.
        String[] templates = {"templateOne", "templateTwo", "templateThree"};
        int[] grounds = {0xE8743B, 0x2E9E6B, 0x8A56C2};
        for (int i = 0; i < templates.length; i++) {
            int ground = grounds[i];
            server.route("/user/serviceSite/inviteCode/" + templates[i], false, request -> new BackendServer.Raw("image/png", poster(data, request.user, ground)));
        }
        server.route("/codeInfo/listNewShelfNumType", false, request -> data.table("shelfNumTypes"));
        server.route("/codeInfo/listExpressCompany", false, request -> data.table("expressCompanies"));
        server.route("/express/waybill/abnormalPickup/reason", false, request -> data.table("rejectReasons"));
        // Asked before login too (the boot ad of a returning user); without a type, the in-app banners ("app").
        server.route("/operation/bootPage/detail", true, request -> bootPages(data,
                request.text("operationType") == null ? "app" : request.text("operationType")));
    }

    /** The QR of the site's promotion: the invite code that fans of the site follow it by. */
    private static BufferedImage promotionQr(BackendData data, String siteCode, int size) throws BackendServer.BizException {
        for (JsonNode account : data.table("accounts")) {
            if (account.path("site").path("serviceSiteCode").asText().equals(siteCode)) {
                return MailEndpoints.qr("inviteCode=" + account.path("site").path("inviteCode").asText(), size);
            }
        }
        throw new BackendServer.BizException(MailEndpoints.FIELD_MISSING, "站点不存在");
    }

    /** A poster of the user's site (PNG, 750 x 1334) on the ground colour given: its promotion QR on a card in the middle. */
    private static byte[] poster(BackendData data, String user, int ground) throws BackendServer.BizException {
        BufferedImage poster = new BufferedImage(750, 1334, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = poster.createGraphics();
        g.setColor(new Color(ground));
        g.fillRect(0, 0, 750, 1334);
        g.setColor(Color.WHITE);
        g.fillRoundRect(95, 347, 560, 640, 40, 40);
        g.drawImage(promotionQr(data, data.account(user).path("site").path("serviceSiteCode").asText(), 500), 125, 417, null);
        g.dispose();
        return MailEndpoints.png(poster);
    }

    /** The pages of the type asked for whose validDate (yyyy-MM-dd) is today or later, or that have none. */
    private static ArrayNode bootPages(BackendData data, String operationType) {
        String today = LocalDate.now().toString();
        ArrayNode result = BackendServer.JSON.createArrayNode();
        for (JsonNode page : data.table("bootPages")) {
            String validDate = page.path("validDate").asText("");
            if (page.path("operationType").asText().equals(operationType)
                    && (validDate.isEmpty() || validDate.compareTo(today) >= 0)) {
                result.add(((ObjectNode) page).deepCopy());
            }
        }
        return result;
    }
}
