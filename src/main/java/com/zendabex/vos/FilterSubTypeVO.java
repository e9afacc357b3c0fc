package com.zendabex.vos;

/**
 * One value of a listing filter, with the number of products that have it.
 */
public class FilterSubTypeVO {
    private String optionID;
    private String optionName;
    private int productCount;
    private String colorcode;

    public void setOptionID(String optionID) {
        this.optionID = optionID;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }
}
