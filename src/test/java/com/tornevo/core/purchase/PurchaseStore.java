package com.tornevo.core.purchase;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Reads the backend stand-in's store file (written back after each write) in the purchase tests. */
final class PurchaseStore {
    private PurchaseStore() {
    }

    static JsonArray records(String collection) {
        // The server writes the file while it holds its class lock.
        synchronized (backend.BackendServer.class) {
            return read(collection);
        }
    }

    private static JsonArray read(String collection) {
        try {
            JsonObject collections = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty("backend.store"))), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("collections");
            return collections.has(collection) ? collections.getAsJsonArray(collection) : new JsonArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static int count(String collection) {
        return records(collection).size();
    }

    static JsonObject last(String collection) {
        JsonArray records = records(collection);
        return records.get(records.size() - 1).getAsJsonObject();
    }
}
