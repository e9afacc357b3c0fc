package com.zendabex.vos;

/**
 * One rating choice of a feedback field: the image shown and the value sent when it is picked.
 */
public class FeedbackOptionVO {
    private String imageURL;
    private String value;

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
