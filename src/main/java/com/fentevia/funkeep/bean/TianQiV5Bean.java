package com.fentevia.funkeep.bean;

/**
 * Reply of the tianqiapi v5 weather request, parsed with Gson. errcode 0 means success; the raw
 * string is cached and parsed again by the weather users.
 */
public class TianQiV5Bean {
    private int errcode;
    private String errmsg;
    private String code;
    private String msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
