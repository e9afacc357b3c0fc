/*
 * Collects one listing reply: the products, the set of their categories, the price range, the page
 * and total counts, and the sort and filter choices. The setters keep the caller's collections by
 * reference, not as copies. Of all the fields, only the product list can be read back here.
 */
package com.zendabex.vos;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The result of a product listing: the products, their categories, the price range, the counts and
 * the sort and filter choices the store offers.
 */
public class SearchVO {
    /**
     * maxPrice and minPrice read 0.0 until set, and nothing here checks that minPrice is not above
     * maxPrice.
     */
    private double maxPrice;
    private double minPrice;
    /**
     * pageCount keeps the store's text, while totalCount is an int that reads 0 until set.
     */
    private String pageCount;
    private int totalCount;
    private ArrayList<SortTypeVO> sortTypeVOS;
    private ArrayList<FilterTypeVO> filterTypeVOs;
    private ArrayList<ProductDetailVO> productDetailVOs;
    private HashSet<ProductCategoryVO> productCategoryVOs;

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setSortTypeVOS(ArrayList<SortTypeVO> sortTypeVOS) {
        this.sortTypeVOS = sortTypeVOS;
    }

    public void setFilterTypeVOs(ArrayList<FilterTypeVO> filterTypeVOs) {
        this.filterTypeVOs = filterTypeVOs;
    }

    public ArrayList<ProductDetailVO> getProductDetailVOs() {
        return productDetailVOs;
    }

    public void setProductDetailVOs(ArrayList<ProductDetailVO> productDetailVOs) {
        this.productDetailVOs = productDetailVOs;
    }

    public void setProductCategoryVOs(HashSet<ProductCategoryVO> productCategoryVOs) {
        this.productCategoryVOs = productCategoryVOs;
    }
}
