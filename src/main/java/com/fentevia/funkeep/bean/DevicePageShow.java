package com.fentevia.funkeep.bean;

/**
 * One device page of the page-show settings list: page type, its name and whether it is shown.
 */
public class DevicePageShow {
    private int type;
    private String pageName;
    private boolean eanble;

    public DevicePageShow() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public boolean isEanble() {
        return eanble;
    }

    public void setEanble(boolean eanble) {
        this.eanble = eanble;
    }
}
