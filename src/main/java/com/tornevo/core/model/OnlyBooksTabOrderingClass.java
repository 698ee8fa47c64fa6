/*
 * Holds three on/off flags for an e-book, a store and a web store tab. They are set by the
 * constructor, can be changed with setters, and map to e_book, store and web_store in JSON.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class OnlyBooksTabOrderingClass {
    @SerializedName("e_book")
    private boolean eBook;

    @SerializedName("store")
    private boolean store;

    @SerializedName("web_store")
    private boolean webStore;

    public OnlyBooksTabOrderingClass(boolean eBook, boolean store, boolean webStore) {
        this.eBook = eBook;
        this.store = store;
        this.webStore = webStore;
    }

    /**
     * These boolean getters use the get prefix, not is, so a caller must use getEBook, getStore
     * and getWebStore.
     */
    public boolean getEBook() {
        return this.eBook;
    }

    public boolean getStore() {
        return this.store;
    }

    public boolean getWebStore() {
        return this.webStore;
    }

    public void setEBook(boolean eBook) {
        this.eBook = eBook;
    }

    public void setStore(boolean store) {
        this.store = store;
    }

    public void setWebStore(boolean webStore) {
        this.webStore = webStore;
    }
}
