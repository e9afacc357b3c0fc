package com.zendabex.vos;

/**
 * An attribute label of a configurable product; its key names its options.
 */
public class AttributeVO {
    private String id;
    private String title;
    private String key;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
