package com.zendabex.vos;

/**
 * A category a product belongs to. Two categories with the same id are equal, so a HashSet of
 * them holds each category once.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductCategoryVO)) {
            return false;
        }
        ProductCategoryVO other = (ProductCategoryVO) o;
        return categotyId == null ? other.categotyId == null : categotyId.equals(other.categotyId);
    }

    @Override
    public int hashCode() {
        return categotyId == null ? 0 : categotyId.hashCode();
    }
}
