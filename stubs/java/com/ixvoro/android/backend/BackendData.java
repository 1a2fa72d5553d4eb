// Stands in for the backend's database: its tables held in memory, seeded from stubs/resources/backend/seed.json.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The backend's data as JSON tables: each top-level array of the seed file is one table
 * ("accounts", "couriers", "expressCompanies", "shelfNumTypes", "rejectReasons", "bootPages"...),
 * each element one row. Endpoints read and change the rows in place; nothing is written back to
 * the file. Tables a later area needs start empty when the seed lacks them.
 */
public class BackendData {

    private final ObjectNode root;

    public BackendData(ObjectNode root) {
        this.root = root;
    }

    /** The data of the seed file on the class path (backend/seed.json). */
    public static BackendData fromSeed() {
        try (InputStream in = BackendData.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("backend/seed.json is not on the class path");
            }
            return new BackendData((ObjectNode) BackendServer.JSON.readTree(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The rows of a table, created empty when missing. */
    public synchronized ArrayNode table(String name) {
        JsonNode table = root.get(name);
        if (table == null) {
            table = root.putArray(name);
        }
        return (ArrayNode) table;
    }

    /** The first row of the table whose field has the value given, or null. */
    public synchronized ObjectNode find(String table, String field, String value) {
        for (JsonNode row : table(table)) {
            if (row.hasNonNull(field) && row.get(field).asText().equals(value)) {
                return (ObjectNode) row;
            }
        }
        return null;
    }

    /** The account row of a user name (its "userName", "password", "state" and "site"), or null. */
    public ObjectNode account(String userName) {
        return userName == null ? null : find("accounts", "userName", userName);
    }

    /** The rows of a table that belong to the user's site: their "siteCode" is the site's code. */
    public List<ObjectNode> siteRows(String table, String user) {
        String site = account(user).path("site").path("serviceSiteCode").asText();
        List<ObjectNode> rows = new ArrayList<>();
        for (JsonNode row : table(table)) {
            if (site.equals(row.path("siteCode").asText())) {
                rows.add((ObjectNode) row);
            }
        }
        return rows;
    }

    /** Whether the row's time field (epoch millis) lies from from up to, not including, to; never when it has none. */
    public static boolean within(JsonNode row, String field, long from, long to) {
        long t = row.path(field).asLong(-1);
        return t >= from && t < to;
    }

    /**
     * One page of a list as the app's list answers hold it: "rows", the page's rows each made by
     * row, "total", the number of all rows, and "records", the number of pages. The page is the
     * body's "pageNumber" (from 1) of "objectsPerPage" rows, size rows when the body names none.
     */
    public static <T> ObjectNode page(Iterable<T> rows, JsonNode body, int size, Function<? super T, ? extends JsonNode> row) {
        int per = Math.max(1, body.path("objectsPerPage").asInt(size));
        int first = (Math.max(1, body.path("pageNumber").asInt(1)) - 1) * per;
        ObjectNode answer = BackendServer.JSON.createObjectNode();
        ArrayNode out = answer.putArray("rows");
        int total = 0;
        for (T one : rows) {
            if (total >= first && total < first + per) {
                out.add(row.apply(one));
            }
            total++;
        }
        return answer.put("total", total).put("records", (total + per - 1) / per);
    }

    /** One page of the rows as they are (see the other page). */
    public static ObjectNode page(Iterable<? extends JsonNode> rows, JsonNode body, int size) {
        return page(rows, body, size, row -> row);
    }
}
