package com.fentevia.funkeep.bean;

import java.util.List;

/**
 * Server reply listing the dial pictures (img) and dial binaries (bin) of a device model, parsed
 * with Gson. code "0" means success.
 */
public class ClockdialPictureData {
    private String code;
    private List<String> img;
    private List<String> bin;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public List<String> getBin() {
        return bin;
    }

    public void setBin(List<String> bin) {
        this.bin = bin;
    }
}
