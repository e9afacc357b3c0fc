package com.zendabex.vos;

/**
 * A stored listing reply: the id it is kept under and the reply's JSON text.
 */
public class ResponseVO {
    private String responseId;
    private String response;

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
