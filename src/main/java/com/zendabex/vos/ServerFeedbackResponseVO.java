package com.zendabex.vos;

import java.util.ArrayList;

/**
 * The store's reply to the feedback form request: its status and the form's fields.
 */
public class ServerFeedbackResponseVO {
    private String str_Status;
    private ArrayList<FeedbackFormVO> data;

    public String getStr_Status() {
        return str_Status;
    }

    public void setStr_Status(String str_Status) {
        this.str_Status = str_Status;
    }

    public ArrayList<FeedbackFormVO> getData() {
        return data;
    }

    public void setData(ArrayList<FeedbackFormVO> data) {
        this.data = data;
    }
}
