/*
 * Holds five text fields of one store, each set by its own setter. No getter is declared, so
 * nothing in this class reads a value back.
 */
package com.zendabex.vos;

/**
 * One store of a multi-store seller, from the app config.
 */
public class MultiStore {
    private String sellerID;
    /**
     * Stored as plain text, like the other fields, with no check.
     */
    private String authKey;
    private String sellerName;
    private String sellerCountry;
    private String defaultStore;

    public void setSellerID(String sellerID) {
        this.sellerID = sellerID;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerCountry(String sellerCountry) {
        this.sellerCountry = sellerCountry;
    }

    public void setDefaultStore(String defaultStore) {
        this.defaultStore = defaultStore;
    }
}
