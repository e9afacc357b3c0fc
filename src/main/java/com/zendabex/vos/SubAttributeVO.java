package com.zendabex.vos;

/**
 * One option of a product attribute; parent_key is the key of its AttributeVO.
 */
public class SubAttributeVO {
    private String id;
    private String title;
    private String parent_key;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setParent_key(String parent_key) {
        this.parent_key = parent_key;
    }
}
