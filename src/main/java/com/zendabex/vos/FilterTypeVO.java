package com.zendabex.vos;

import java.util.ArrayList;

/**
 * A listing filter (an attribute such as colour or size) and its values.
 */
public class FilterTypeVO {
    private String title;
    private String code;
    private String swatches;
    private ArrayList<FilterSubTypeVO> filterSubTypeVOs;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSwatches(String swatches) {
        this.swatches = swatches;
    }

    public void setFilterSubTypeVOs(ArrayList<FilterSubTypeVO> filterSubTypeVOs) {
        this.filterSubTypeVOs = filterSubTypeVOs;
    }
}
