/*
 * Mutable description of one dial face: a name, selection and edit-support flags, and a picture
 * given as a URL string or an int id.
 */
package com.fentevia.funkeep.bean;

/**
 * 表盘信息
 */

public class ItemDial {
    /**
     * Starts as an empty string, so getDialName returns a non-null value until a setter stores
     * null; pictureurl follows the same rule.
     */
    private String dialName = "";
    private boolean selected;
    private boolean supportEdit;

    private String pictureurl = "";

    private int pictureid = 0;

    public String getDialName() {
        return dialName;
    }

    public int getPictureid() {
        return pictureid;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    /**
     * Reads the same field as isSelected, so the two getters always agree.
     */
    public boolean getSelected() {
        return selected;
    }
    public boolean isSelected() {
        return selected;
    }

    public boolean isSupportEdit() {
        return supportEdit;
    }

    public void setDialName(String dialName) {
        this.dialName = dialName;
    }

    public void setPictureid(int pictureid) {
        this.pictureid = pictureid;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSupportEdit(boolean supportEdit) {
        this.supportEdit = supportEdit;
    }

    @Override
    public String toString() {
        // Leaves out pictureurl and pictureid, so log output shows only the name and the two
        // flags.
        return "ItemDial{" +
                "dialName='" + dialName + '\'' +
                ", selected=" + selected +
                ", supportEdit=" + supportEdit +
                '}';
    }
}
