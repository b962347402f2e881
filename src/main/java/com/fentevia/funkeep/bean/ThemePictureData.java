package com.fentevia.funkeep.bean;

import java.util.List;

/**
 * Server reply listing the theme (dial) picture urls of a device model, parsed with Gson. code "0"
 * means success.
 */
public class ThemePictureData {
    private String code;
    private List<String> ALL;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<String> getALL() {
        return ALL;
    }

    public void setALL(List<String> ALL) {
        this.ALL = ALL;
    }
}
