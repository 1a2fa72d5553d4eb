// Stands in for the backend's site and code-table services that the app syncs at start: site detail, shelf-number types, express companies, reject reasons, boot pages.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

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
        server.route("/user/serviceSite/detail", false, request -> MailEndpoints.withMiniQr(data.account(request.user).get("site"), request.host));
        server.route("/codeInfo/listNewShelfNumType", false, request -> data.table("shelfNumTypes"));
        server.route("/codeInfo/listExpressCompany", false, request -> data.table("expressCompanies"));
        server.route("/express/waybill/abnormalPickup/reason", false, request -> data.table("rejectReasons"));
        // Asked before login too (the boot ad of a returning user); without a type, the in-app banners ("app").
        server.route("/operation/bootPage/detail", true, request -> bootPages(data,
                request.text("operationType") == null ? "app" : request.text("operationType")));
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
