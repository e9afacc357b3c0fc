package com.zendabex.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

/**
 * Request of the product list, search, details and barcode calls. The field names are the JSON
 * keys the store reads (RequestFactory serializes the fields with Gson). The filter object is
 * kept as its JSON text.
 */
public class GetCategoryProductInfoNew {

    private final String cat_id;
    private final String supplierid;
    private final String sort_type;
    private final String price;
    private final String filter;
    private final String color;
    private final String size;
    private final String brand;
    private final String material;
    private final String style;
    private final String entity_id;
    private final String page_number;
    private final String page_size;
    private final String keyword;

    public GetCategoryProductInfoNew(String cat_id, String supplierid, String sort_type, String price, JSONObject json,
                                     String color, String size, String brand, String material, String style,
                                     String entity_id, String pageNumber, String pageSize, String keyword) {
        this.cat_id = cat_id;
        this.supplierid = supplierid;
        this.sort_type = sort_type;
        this.price = price;
        this.filter = json == null ? null : json.toString();
        this.color = color;
        this.size = size;
        this.brand = brand;
        this.material = material;
        this.style = style;
        this.entity_id = entity_id;
        this.page_number = pageNumber;
        this.page_size = pageSize;
        this.keyword = keyword;
    }
}
