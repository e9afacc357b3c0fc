package com.zendabex.vos;

import java.util.ArrayList;

/**
 * A store reply: its status ("1" on success), its message, its payload (data) and, for the bank
 * accounts list, the accounts.
 */
public class ServerResponseVO {
    private String status;
    private String msg;
    private Object data;
    private ArrayList<AddBankinfoVo> addBankinfos;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public ArrayList<AddBankinfoVo> getAddBankinfos() {
        return addBankinfos;
    }

    public void setAddBankinfos(ArrayList<AddBankinfoVo> addBankinfos) {
        this.addBankinfos = addBankinfos;
    }
}
