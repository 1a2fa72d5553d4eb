// Stands in for the backend's receiver labels: a site's labels and the receivers (phones) carrying each.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tables "receiverLabels" (siteCode, labelId, labelCode, labelName; a system label has no
 * labelId) and "receiverLabelLinks" (siteCode, labelCode, receiverPhone, receiverName). A
 * receiver's labels also show on its parcels, as their "labels".
 */
final class LabelEndpoints {

    private LabelEndpoints() {
    }

    static void register(BackendServer server) {
        BackendData data = server.data();
        server.route("/waybill/receiverLabel/listLabels", false, request -> labels(data, site(data, request)));
        server.route("/waybill/receiverLabel/createNewLabel", false, request -> create(data, site(data, request), request.text("labelName")));
        server.route("/waybill/receiverLabel/modifyLabelType", false, request -> {
            ObjectNode label = label(data, site(data, request), request.body.path("labelId").asLong(), null);
            String old = label.path("labelName").asText();
            label.put("labelName", request.text("labelName"));
            for (JsonNode parcel : data.table("waybills")) {
                rename(parcel.path("labels"), old, request.text("labelName"));
            }
            return true;
        });
        server.route("/waybill/receiverLabel/deleteLabelType", false, request -> {
            String site = site(data, request);
            ObjectNode label = label(data, site, request.body.path("labelId").asLong(), null);
            for (ObjectNode link : links(data, site, label.path("labelCode").asText(), null)) {
                unlink(data, site, label, link.path("receiverPhone").asText());
            }
            remove(data.table("receiverLabels"), label);
            return true;
        });
        server.route("/waybill/receiverLabel/saveReceiverLabel", false, request -> {
            String site = site(data, request);
            ObjectNode label = label(data, site, request.body.path("labelId").asLong(-1), request.text("labelCode"));
            String phone = request.text("receiverPhone");
            if (links(data, site, label.path("labelCode").asText(), phone).isEmpty()) {
                data.table("receiverLabelLinks").addObject().put("siteCode", site).put("labelCode", label.path("labelCode").asText())
                        .put("receiverPhone", phone).put("receiverName", request.text("receiverName"));
                for (JsonNode parcel : data.table("waybills")) {
                    if (site.equals(parcel.path("siteCode").asText()) && phone.equals(parcel.path("mobile").asText())) {
                        ArrayNode labels = parcel.has("labels") ? (ArrayNode) parcel.get("labels") : ((ObjectNode) parcel).putArray("labels");
                        labels.insert(0, label.path("labelName").asText());
                    }
                }
            }
            return true;
        });
        server.route("/waybill/receiverLabel/deleteReceiverLabel", false, request -> {
            String site = site(data, request);
            unlink(data, site, label(data, site, request.body.path("labelId").asLong(-1), request.text("labelCode")),
                    request.text("receiverPhone"));
            return true;
        });
        server.route("/waybill/receiverLabel/listByLabelName", false, request -> {
            String site = site(data, request);
            ObjectNode answer = BackendServer.JSON.createObjectNode();
            ArrayNode rows = answer.putArray("rows");
            for (JsonNode label : data.table("receiverLabels")) {
                if (site.equals(label.path("siteCode").asText()) && label.path("labelName").asText().equals(request.text("labelName"))) {
                    for (ObjectNode link : links(data, site, label.path("labelCode").asText(), null)) {
                        rows.addObject().put("receiverName", link.path("receiverName").asText(""))
                                .put("receiverPhone", link.path("receiverPhone").asText());
                    }
                }
            }
            return answer.put("total", rows.size()).put("records", 1);
        });
    }

    private static String site(BackendData data, BackendServer.Request request) {
        return data.account(request.user).path("site").path("serviceSiteCode").asText();
    }

    /** System labels first, then the site's own; each with how many receivers carry it. */
    private static List<ObjectNode> labels(BackendData data, String site) {
        List<ObjectNode> system = new ArrayList<>();
        List<ObjectNode> own = new ArrayList<>();
        for (JsonNode label : data.table("receiverLabels")) {
            if (site.equals(label.path("siteCode").asText())) {
                ObjectNode out = ((ObjectNode) label).deepCopy();
                out.remove("siteCode");
                out.put("totals", String.valueOf(links(data, site, label.path("labelCode").asText(), null).size()));
                (label.hasNonNull("labelId") ? own : system).add(out);
            }
        }
        system.addAll(own);
        return system;
    }

    /** A new label of the site; a name it already has is refused. */
    private static boolean create(BackendData data, String site, String name) throws BackendServer.BizException {
        if (name == null || name.trim().isEmpty()) {
            throw new BackendServer.BizException("3001", "标签名称不能为空");
        }
        long next = 1;
        for (JsonNode label : data.table("receiverLabels")) {
            if (site.equals(label.path("siteCode").asText()) && name.equals(label.path("labelName").asText())) {
                throw new BackendServer.BizException("3002", "标签已存在");
            }
            next = Math.max(next, label.path("labelId").asLong(0) + 1);
        }
        data.table("receiverLabels").addObject().put("siteCode", site).put("labelId", next)
                .put("labelCode", "L" + next).put("labelName", name);
        return true;
    }

    private static ObjectNode label(BackendData data, String site, long id, String code) throws BackendServer.BizException {
        for (JsonNode label : data.table("receiverLabels")) {
            if (site.equals(label.path("siteCode").asText())
                    && (label.path("labelId").asLong(-2) == id || (code != null && code.equals(label.path("labelCode").asText())))) {
                return (ObjectNode) label;
            }
        }
        throw new BackendServer.BizException("3003", "标签不存在");
    }

    private static List<ObjectNode> links(BackendData data, String site, String code, String phone) {
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode link : data.table("receiverLabelLinks")) {
            if (site.equals(link.path("siteCode").asText()) && code.equals(link.path("labelCode").asText())
                    && (phone == null || phone.equals(link.path("receiverPhone").asText()))) {
                found.add((ObjectNode) link);
            }
        }
        return found;
    }

    private static void unlink(BackendData data, String site, ObjectNode label, String phone) {
        for (ObjectNode link : links(data, site, label.path("labelCode").asText(), phone)) {
            remove(data.table("receiverLabelLinks"), link);
        }
        for (JsonNode parcel : data.table("waybills")) {
            if (site.equals(parcel.path("siteCode").asText()) && parcel.path("mobile").asText().equals(phone)) {
                rename(parcel.path("labels"), label.path("labelName").asText(), null);
            }
        }
    }

    /** Renames a label in a parcel's labels, or removes it when the new name is null. */
    private static void rename(JsonNode labels, String old, String name) {
        if (!labels.isArray()) {
            return;
        }
        ArrayNode array = (ArrayNode) labels;
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).asText().equals(old)) {
                if (name == null) {
                    array.remove(i);
                } else {
                    array.set(i, BackendServer.JSON.getNodeFactory().textNode(name));
                }
            }
        }
    }

    private static void remove(ArrayNode table, JsonNode row) {
        for (Iterator<JsonNode> it = table.iterator(); it.hasNext(); ) {
            if (it.next() == row) {
                it.remove();
            }
        }
    }
}
