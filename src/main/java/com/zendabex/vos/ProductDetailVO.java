/*
 * Holds one product's data as plain mutable fields: names, images, ratings, quantity limits,
 * prices, stock, attributes, packages, tags, categories and the cart and wishlist state. There are
 * two exceptions to simple field access: getImage reads smallImageUrl, and setIs_in_wishlist turns
 * the store's string flag into the inOrderList boolean. Every other member reads or writes just
 * one field, and some fields can only be written here. Until a setter runs, numbers hold 0,
 * booleans hold false and object fields hold null.
 */
package com.zendabex.vos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;

/**
 * A product of a listing, or an item of the cart (then itemId is the store's cart item id).
 * The listing parser fills it from one entry of item_list; the row adapter copies the chosen
 * variant into it before adding it to the cart.
 */
public class ProductDetailVO {
    private boolean status;
    private String msg;
    private String product_name;
    /**
     * qtyIncrement, minimumQty and maximumQty keep the store's text as it came. Callers must parse
     * them and decide what a null or non-numeric value means.
     */
    private String qtyIncrement;
    private String avg_rating;
    private String total_rating;
    /**
     * smallImageUrl is the field behind getImage. imageMain is a separate image with its own
     * getter and setter, so setting one never changes the other.
     */
    private String smallImageUrl;
    private String imageMain;
    private String minimumQty;
    private String maximumQty;
    private String productdetailtype;
    private String productHomeType;
    private String productPickuponly;
    private String pickupCod;
    private String sku;
    private String typeId;
    private String productId;
    private String magentoId;
    private String description;
    private String stockStatus;
    /**
     * eachPrice, discount and specialPrice are doubles that read 0.0 until set. A 0 may therefore
     * mean a price that was never filled as well as a real zero.
     */
    private double eachPrice;
    private double discount;
    private String expiration_date;
    private String restock_date;
    private double specialPrice;
    private String productDetailsJson;
    /**
     * The collection setters store the caller's object itself, not a copy. Later changes the
     * caller makes to that list, set or map are seen through this object's getters.
     */
    private ArrayList<ProductTagVO> productTagVOS;
    private ArrayList<ProductCategoryVO> categoryVOs;
    private String itemJson;
    /**
     * ProductCategoryVO overrides neither equals nor hashCode, so this set compares entries by
     * identity. Two category objects with the same id are both kept; only the same instance added
     * twice collapses to one entry.
     */
    private HashSet<ProductCategoryVO> productCategoryVOs;
    private JSONArray labelArray;
    private String attributeLableJSON;
    private String attributeOptionJSON;
    /**
     * subAttributesMap reaches a SubAttributeVO through two string keys, while
     * subAttributeVOHashMap maps one string key to a list of them. Each is set on its own, and
     * this class does nothing to keep the two in step.
     */
    private HashMap<String, HashMap<String, SubAttributeVO>> subAttributesMap;
    private ArrayList<AttributeVO> attributeList;
    private HashMap<String, ArrayList<SubAttributeVO>> subAttributeVOHashMap;
    private ArrayList<PackageVO> packageList;
    private String supplierId;
    private String upcNumber;
    private String uid;
    /**
     * availableStock and selectedQuantity start at 0. Nothing here checks the selected quantity
     * against the stock or against the minimum, maximum and increment.
     */
    private int availableStock;
    private String cashondelivery;
    private int selectedQuantity;
    private String childID;
    private String attributeID;
    private String attributeColorID;
    private String attribute_string;
    private String itemId;
    /**
     * inOrderList is written by both setIs_in_wishlist and setIsInOrderList, so whichever runs
     * last decides what isInOrderList returns.
     */
    private boolean inOrderList;
    /**
     * inCart starts false and changes only through setIsInCart.
     */
    private boolean inCart;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getQtyIncrement() {
        return qtyIncrement;
    }

    public void setQtyIncrement(String qtyIncrement) {
        this.qtyIncrement = qtyIncrement;
    }

    public String getAvg_rating() {
        return avg_rating;
    }

    public void setAvg_rating(String avg_rating) {
        this.avg_rating = avg_rating;
    }

    public String getTotal_rating() {
        return total_rating;
    }

    public void setTotal_rating(String total_rating) {
        this.total_rating = total_rating;
    }

    public void setSmallImageUrl(String smallImageUrl) {
        this.smallImageUrl = smallImageUrl;
    }

    public String getImageMain() {
        return imageMain;
    }

    public void setImageMain(String imageMain) {
        this.imageMain = imageMain;
    }

    public String getMinimumQty() {
        return minimumQty;
    }

    public void setMinimumQty(String minimumQty) {
        this.minimumQty = minimumQty;
    }

    public String getMaximumQty() {
        return maximumQty;
    }

    public void setMaximumQty(String maximumQty) {
        this.maximumQty = maximumQty;
    }

    public String getProductdetailtype() {
        return productdetailtype;
    }

    public void setProductdetailtype(String productdetailtype) {
        this.productdetailtype = productdetailtype;
    }

    public String getProductHomeType() {
        return productHomeType;
    }

    public void setProductHomeType(String productHomeType) {
        this.productHomeType = productHomeType;
    }

    public void setProductPickuponly(String productPickuponly) {
        this.productPickuponly = productPickuponly;
    }

    public void setPickupCod(String pickupCod) {
        this.pickupCod = pickupCod;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setMagentoId(String magentoId) {
        this.magentoId = magentoId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    public double getEachPrice() {
        return eachPrice;
    }

    public void setEachPrice(double eachPrice) {
        this.eachPrice = eachPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getExpiration_date() {
        return expiration_date;
    }

    public void setExpiration_date(String expiration_date) {
        this.expiration_date = expiration_date;
    }

    public String getRestock_date() {
        return restock_date;
    }

    public void setRestock_date(String restock_date) {
        this.restock_date = restock_date;
    }

    public double getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(double specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setProductDetailsJson(String productDetailsJson) {
        this.productDetailsJson = productDetailsJson;
    }

    public ArrayList<ProductTagVO> getProductTagVOS() {
        return productTagVOS;
    }

    public void setProductTagVOS(ArrayList<ProductTagVO> productTagVOS) {
        this.productTagVOS = productTagVOS;
    }

    public void setCategoryVOs(ArrayList<ProductCategoryVO> categoryVOs) {
        this.categoryVOs = categoryVOs;
    }

    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

    public void setProductCategoryVOs(HashSet<ProductCategoryVO> productCategoryVOs) {
        this.productCategoryVOs = productCategoryVOs;
    }

    public JSONArray getLabelArray() {
        return labelArray;
    }

    public void setLabelArray(JSONArray labelArray) {
        this.labelArray = labelArray;
    }

    public void setAttributeLableJSON(String attributeLableJSON) {
        this.attributeLableJSON = attributeLableJSON;
    }

    public void setAttributeOptionJSON(String attributeOptionJSON) {
        this.attributeOptionJSON = attributeOptionJSON;
    }

    public void setSubAttributesMap(HashMap<String, HashMap<String, SubAttributeVO>> subAttributesMap) {
        this.subAttributesMap = subAttributesMap;
    }

    public void setAttributeList(ArrayList<AttributeVO> attributeList) {
        this.attributeList = attributeList;
    }

    public void setSubAttributeVOHashMap(HashMap<String, ArrayList<SubAttributeVO>> subAttributeVOHashMap) {
        this.subAttributeVOHashMap = subAttributeVOHashMap;
    }

    public ArrayList<PackageVO> getPackageList() {
        return packageList;
    }

    public void setPackageList(ArrayList<PackageVO> packageList) {
        this.packageList = packageList;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getUpcNumber() {
        return upcNumber;
    }

    public void setUpcNumber(String upcNumber) {
        this.upcNumber = upcNumber;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getAvailableStock() {
        return availableStock;
    }

    public void setAvailableStock(int availableStock) {
        this.availableStock = availableStock;
    }

    public String getCashondelivery() {
        return cashondelivery;
    }

    public void setCashondelivery(String cashondelivery) {
        this.cashondelivery = cashondelivery;
    }

    public int getSelectedQuantity() {
        return selectedQuantity;
    }

    public void setSelectedQuantity(int selectedQuantity) {
        this.selectedQuantity = selectedQuantity;
    }

    public void setChildID(String childID) {
        this.childID = childID;
    }

    public void setAttributeID(String attributeID) {
        this.attributeID = attributeID;
    }

    public void setAttributeColorID(String attributeColorID) {
        this.attributeColorID = attributeColorID;
    }

    public void setAttribute_string(String attribute_string) {
        this.attribute_string = attribute_string;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * The product's image URL as the listing parser stores it from "image".
     */
    public String getImage() {
        // There is no setImage; this value comes only from setSmallImageUrl.
        return smallImageUrl;
    }

    /**
     * The store's wishlist flag: "1" means the product is in the user's wishlist (order list).
     */
    public void setIs_in_wishlist(String is_in_wishlist) {
        // Calling equals on the literal means a null flag gives false instead of throwing. Any
        // other text, such as "0", "" or " 1", also gives false.
        this.inOrderList = "1".equals(is_in_wishlist);
    }

    public boolean isInOrderList() {
        return inOrderList;
    }

    public void setIsInOrderList(boolean inOrderList) {
        this.inOrderList = inOrderList;
    }

    public boolean isInCart() {
        return inCart;
    }

    public void setIsInCart(boolean inCart) {
        this.inCart = inCart;
    }
}
