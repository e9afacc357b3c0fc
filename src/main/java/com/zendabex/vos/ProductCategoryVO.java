/*
 * Holds the id and name of one product category, each written through its own setter.
 */
package com.zendabex.vos;

/**
 * A category a product belongs to.
 */
public class ProductCategoryVO {
    private String categotyId;
    private String categoryName;

    public void setCategotyId(String categotyId) {
        this.categotyId = categotyId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
