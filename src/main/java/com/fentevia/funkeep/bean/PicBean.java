package com.fentevia.funkeep.bean;

/**
 * Thumbnail of a dial: a local picture resource id or a picture url.
 */
public class PicBean {
    private int picid = 0;
    private String picurl = "";

    public PicBean() {
    }

    public int getPicid() {
        return picid;
    }

    public void setPicid(int picid) {
        this.picid = picid;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
