/*
 * Holds one variant of a product as plain fields with getters and setters, with no logic linking
 * them. The prices, discount and group price are doubles; the three quantities, the stock status
 * and the available stock are ints. maximumQuantity and maximumQty both exist: the int has only a
 * setter, the String has both, and setting one leaves the other as it was.
 */
package com.zendabex.vos;

import java.util.ArrayList;

/**
 * A variant (package) of a product: its SKU, prices, quantities, stock and attribute choice.
 * attributeString is the variant's label in the row spinner.
 */
public class PackageVO {
    /**
     * Stored as given; no getter in this class returns it.
     */
    private String packageDetialJSON;
    private String config;
    private String purchaseTypeId;
    private String sku;
    /**
     * Both prices are 0.0 until set; nothing here checks that specialPrice is below price.
     */
    private double price;
    private double specialPrice;
    private String uniqueID;
    private String childID;
    private String attributeId;
    private String attributeColor;
    private String attributeString;
    private String weight;
    private double discount;
    /**
     * The int quantities default to 0, so an unset minimum or increment reads back as 0.
     */
    private int minimumQuantity;
    private int incrementQuantity;
    private int maximumQuantity;
    /**
     * Text form of a maximum, kept apart from the int maximumQuantity.
     */
    private String maximumQty;
    private String dimensions;
    private String cube;
    /**
     * Set only; no getter returns the list.
     */
    private ArrayList<String> imageUrls;
    /**
     * Set only; of the stock fields, only availableStock can be read back.
     */
    private int stockStatus;
    private int availableStock;
    /**
     * Set only; no getter in this class returns the group price.
     */
    private double groupPrice;
    private String productId;

    public void setPackageDetialJSON(String packageDetialJSON) {
        this.packageDetialJSON = packageDetialJSON;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setPurchaseTypeId(String purchaseTypeId) {
        this.purchaseTypeId = purchaseTypeId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(double specialPrice) {
        this.specialPrice = specialPrice;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    public String getChildID() {
        return childID;
    }

    public void setChildID(String childID) {
        this.childID = childID;
    }

    public String getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public String getAttributeColor() {
        return attributeColor;
    }

    public void setAttributeColor(String attributeColor) {
        this.attributeColor = attributeColor;
    }

    public String getAttributeString() {
        return attributeString;
    }

    public void setAttributeString(String attributeString) {
        this.attributeString = attributeString;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * Returns 0 if setMinimumQuantity was never called.
     */
    public int getMinimumQuantity() {
        return minimumQuantity;
    }

    public void setMinimumQuantity(int minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    /**
     * Returns 0 if never set; nothing here checks that it is positive.
     */
    public int getIncrementQuantity() {
        return incrementQuantity;
    }

    public void setIncrementQuantity(int incrementQuantity) {
        this.incrementQuantity = incrementQuantity;
    }

    /**
     * Does not update maximumQty.
     */
    public void setMaximumQuantity(int maximumQuantity) {
        this.maximumQuantity = maximumQuantity;
    }

    public String getMaximumQty() {
        return maximumQty;
    }

    /**
     * Does not update maximumQuantity.
     */
    public void setMaximumQty(String maximumQty) {
        this.maximumQty = maximumQty;
    }

    public void setDimensions(String dimensions) {
        this.dimensions = dimensions;
    }

    public void setCube(String cube) {
        this.cube = cube;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show here.
     */
    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setStockStatus(int stockStatus) {
        this.stockStatus = stockStatus;
    }

    /**
     * Returns 0 if setAvailableStock was never called.
     */
    public int getAvailableStock() {
        return availableStock;
    }

    public void setAvailableStock(int availableStock) {
        this.availableStock = availableStock;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
