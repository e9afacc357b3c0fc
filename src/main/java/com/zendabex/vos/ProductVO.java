/*
 * Holds the product fields sent to the wishlist: id, supplier, detail type, image, SKU, name, UPC
 * and an availability flag. Only product_id can be read back here; the rest are written through
 * setters. isAvailable stays false until setIsAvailable is called.
 */
package com.zendabex.vos;

/**
 * A product as sent to the wishlist and kept in the local wishlist table.
 */
public class ProductVO {
    private boolean isAvailable;
    private String product_id;
    private String supplier_id;
    private String productdetailtype;
    private String image;
    private String sku;
    private String name;
    private String upc;

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public void setProductdetailtype(String productdetailtype) {
        this.productdetailtype = productdetailtype;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }
}
