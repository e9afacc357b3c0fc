package com.zendabex.vos;

/**
 * A sort order offered by the store for a product listing.
 */
public class SortTypeVO {
    private String type_id;
    private String type_name;

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
