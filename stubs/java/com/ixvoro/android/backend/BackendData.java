// Stands in for the backend's database: its tables held in memory, seeded from stubs/resources/backend/seed.json.
package com.ixvoro.android.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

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
}
