// Stands in for the backend's personal notifications (list, mark read, delete), the notice detail and help centre pages, and the feedback service (types, submit, records, unread replies).
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's notifications are the "notices" rows of noticeType "notification" (see HomeEndpoints,
 * whose unread counts read the same rows): read by a user when its readBy holds the user name,
 * deleted for a user when its deletedBy does (a deleted one counts as read). Feedback is the
 * "suggestions" table (userName, typeCode, content, photoUrls, createTime, replyContent,
 * replyRead); its types are the "codeInfos" rows of typeCode SUGGESTION_TYPE. The help centre's
 * pages list the "helpDocs" rows (kind doc or video, title, content, and a video's videoUrl).
 */
final class MessageEndpoints {

    private MessageEndpoints() {
    }

    static void register(BackendServer server) {
        BackendData data = server.data();
        server.route("/user/notification/listAll", false, request -> notifications(data, request));
        server.route("/user/notification/readBatch", false, request -> mark(data, request, false));
        server.route("/user/notification/deleteBatch", false, request -> mark(data, request, true));
        server.route("/codeInfo/listByTypeCode", false, request -> codes(data, request.query.get("typeCode")));
        server.route("/user/serviceSite/saveSuggestion", false, request -> saveSuggestion(data, request));
        server.route("/suggestion/listSuggestion", false, request -> suggestions(data, request));
        server.route("/suggestion/unreadSuggestionNum", false, request -> unreadReplies(data, request.user));
        server.route("/messageNotice/detail", false, request -> noticePage(data, request));
        server.route("/helpCenter/docs", false, request -> helpPage(data, "doc", null));
        server.route("/helpCenter/videos", false, request -> helpPage(data, "video", null));
        server.route("/helpCenter/search", false, request -> helpPage(data, null, request.query.getOrDefault("keyword", "")));
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** The notice of the id asked for as a page (title, publish time, content); it is read by the user from now on. */
    private static BackendServer.Raw noticePage(BackendData data, BackendServer.Request request) throws BackendServer.BizException {
        ObjectNode notice = data.find("notices", "id", request.query.get("id"));
        if (notice == null) {
            throw new BackendServer.BizException("2001", "消息不存在");
        }
        add(notice, "readBy", request.user);
        return WalletEndpoints.page(html(notice.path("title").asText()), new StringBuilder("<h3>").append(html(notice.path("title").asText()))
                .append("</h3><p id=\"time\">").append(java.time.Instant.ofEpochMilli(notice.path("publishTime").asLong())
                        .atZone(java.time.ZoneId.systemDefault()).toLocalDate()).append("</p><p id=\"content\">")
                .append(html(notice.path("content").asText())).append("</p>"));
    }

    /**
     * A help centre page: the articles of a kind (doc, or video, whose title plays it through the
     * app's JsObj.playVideo), or with a keyword those of any kind whose title or content holds it,
     * under a search box.
     */
    private static BackendServer.Raw helpPage(BackendData data, String kind, String keyword) {
        StringBuilder body = new StringBuilder();
        if (keyword != null) {
            body.append("<form method=\"get\"><input name=\"keyword\" value=\"").append(html(keyword)).append("\"><button>搜索</button></form>");
        }
        body.append("<ul>");
        for (JsonNode doc : data.table("helpDocs")) {
            String title = doc.path("title").asText(), content = doc.path("content").asText();
            if (kind != null ? kind.equals(doc.path("kind").asText()) : !keyword.isEmpty() && (title.contains(keyword) || content.contains(keyword))) {
                body.append("<li>").append("video".equals(doc.path("kind").asText())
                        ? "<a onclick=\"JsObj.playVideo('" + html(doc.path("videoUrl").asText()) + "')\">" + html(title) + "</a>"
                        : "<h4>" + html(title) + "</h4><p>" + html(content) + "</p>").append("</li>");
            }
        }
        return WalletEndpoints.page("帮助中心", body.append("</ul>"));
    }

    private static boolean holds(JsonNode row, String list, String user) {
        for (JsonNode name : row.path(list)) {
            if (name.asText().equals(user)) {
                return true;
            }
        }
        return false;
    }

    private static void add(ObjectNode row, String list, String user) {
        if (!holds(row, list, user)) {
            (row.has(list) ? (ArrayNode) row.get(list) : row.putArray(list)).add(user);
        }
    }

    private static List<ObjectNode> mine(BackendData data, String user) {
        List<ObjectNode> rows = new ArrayList<>();
        for (JsonNode row : data.table("notices")) {
            if ("notification".equals(row.path("noticeType").asText()) && !holds(row, "deletedBy", user)) {
                rows.add((ObjectNode) row);
            }
        }
        rows.sort((a, b) -> Long.compare(b.path("publishTime").asLong(), a.path("publishTime").asLong()));
        return rows;
    }

    /** A page of the user's notifications; records is the number of pages. */
    private static ObjectNode notifications(BackendData data, BackendServer.Request request) {
        List<ObjectNode> rows = mine(data, request.user);
        return BackendData.page(rows, request.body, 20, row -> {
            ObjectNode vo = BackendServer.JSON.createObjectNode();
            vo.put("id", row.path("id").asLong());
            vo.put("title", row.path("title").asText());
            vo.put("content", row.path("content").asText());
            vo.put("status", holds(row, "readBy", request.user) ? "1" : "0");
            vo.put("notificationType", row.path("notificationType").asText(null));
            vo.put("billCode", row.path("billCode").asText(null));
            vo.put("createTime", row.path("publishTime").asLong());
            return vo;
        });
    }

    /** Marks the listed notifications read, or deleted, for the user. */
    private static boolean mark(BackendData data, BackendServer.Request request, boolean delete) throws BackendServer.BizException {
        if (!request.body.path("ids").isArray() || request.body.path("ids").size() == 0) {
            throw new BackendServer.BizException("2001", "请选择消息");
        }
        synchronized (data) {
            for (JsonNode id : request.body.path("ids")) {
                for (ObjectNode row : mine(data, request.user)) {
                    if (row.path("id").asLong() == id.asLong()) {
                        add(row, "readBy", request.user);
                        if (delete) {
                            add(row, "deletedBy", request.user);
                        }
                    }
                }
            }
        }
        return true;
    }

    private static ArrayNode codes(BackendData data, String typeCode) {
        ArrayNode result = BackendServer.JSON.createArrayNode();
        for (JsonNode row : data.table("codeInfos")) {
            if (row.path("typeCode").asText().equals(typeCode)) {
                result.add(row);
            }
        }
        return result;
    }

    private static boolean saveSuggestion(BackendData data, BackendServer.Request request) throws BackendServer.BizException {
        String content = request.text("suggestionContent");
        if (content == null || content.trim().isEmpty()) {
            throw new BackendServer.BizException("2001", "请填写反馈内容");
        }
        ArrayNode table = data.table("suggestions");
        ObjectNode row = table.addObject();
        row.put("id", table.size());
        row.put("userName", request.user);
        row.put("typeCode", request.text("suggestionTypeCode"));
        row.put("content", content);
        ArrayNode photos = row.putArray("photoUrls");
        String photoUrl = request.text("photoUrl");
        if (photoUrl != null && !photoUrl.isEmpty()) {
            for (String url : photoUrl.split(";")) {
                photos.add(url);
            }
        }
        row.put("createTime", System.currentTimeMillis());
        return true;
    }

    /** The user's feedback, latest first; reading the list reads its replies. */
    private static ObjectNode suggestions(BackendData data, BackendServer.Request request) {
        List<ObjectNode> rows = new ArrayList<>();
        for (JsonNode row : data.table("suggestions")) {
            if (row.path("userName").asText().equals(request.user)) {
                rows.add((ObjectNode) row);
            }
        }
        rows.sort((a, b) -> Long.compare(b.path("createTime").asLong(), a.path("createTime").asLong()));
        return BackendData.page(rows, request.body, 10, row -> {
            ObjectNode vo = BackendServer.JSON.createObjectNode();
            vo.put("id", row.path("id").asLong());
            vo.put("suggestionContent", row.path("content").asText());
            vo.set("photoUrls", row.path("photoUrls"));
            ObjectNode type = null;
            for (JsonNode code : codes(data, "SUGGESTION_TYPE")) {
                if (code.path("code").asText().equals(row.path("typeCode").asText())) {
                    type = (ObjectNode) code;
                }
            }
            vo.put("suggestionTypeName", type == null ? null : type.path("name").asText());
            vo.put("createTime", row.path("createTime").asLong());
            vo.put("replyContent", row.path("replyContent").asText(null));
            vo.put("status", row.has("replyContent") ? 1 : 0);
            if (row.has("replyContent")) {
                row.put("replyRead", true);
            }
            return vo;
        });
    }

    private static int unreadReplies(BackendData data, String user) {
        int count = 0;
        for (JsonNode row : data.table("suggestions")) {
            if (row.path("userName").asText().equals(user) && row.has("replyContent") && !row.path("replyRead").asBoolean()) {
                count++;
            }
        }
        return count;
    }
}
