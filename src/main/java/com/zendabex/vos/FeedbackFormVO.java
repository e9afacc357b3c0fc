package com.zendabex.vos;

import java.util.ArrayList;

/**
 * One field of the store's feedback form. str_Text_Or_Options is "0" for a text field; otherwise
 * the field is a row of rating options.
 */
public class FeedbackFormVO {
    private String key;
    private String fieldName;
    private String str_Text_Or_Options;
    private ArrayList<FeedbackOptionVO> options;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getStr_Text_Or_Options() {
        return str_Text_Or_Options;
    }

    public void setStr_Text_Or_Options(String str_Text_Or_Options) {
        this.str_Text_Or_Options = str_Text_Or_Options;
    }

    public ArrayList<FeedbackOptionVO> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<FeedbackOptionVO> options) {
        this.options = options;
    }
}
