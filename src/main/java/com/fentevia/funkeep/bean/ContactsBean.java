/*
 * Holds one row of the contacts list as plain fields with getters and setters. The same class
 * serves both contact rows and letter header rows, which are told apart by isTitle.
 */
package com.fentevia.funkeep.bean;

/**
 * One row of the contacts list: a phone contact (name, pinyin, phone, selected state) or, when
 * isTitle is set, the letter header of a group (title holds the letter).
 */
public class ContactsBean {
    private int id;
    private String name;
    private String nameInitial;
    private String namePinYin;
    private String phone;
    private boolean selected;
    /**
     * isTitle and title are separate fields: one flags a header row and the other holds its text.
     */
    private boolean isTitle;
    private String title;

    public ContactsBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameInitial() {
        return nameInitial;
    }

    public void setNameInitial(String nameInitial) {
        this.nameInitial = nameInitial;
    }

    public String getNamePinYin() {
        return namePinYin;
    }

    public void setNamePinYin(String namePinYin) {
        this.namePinYin = namePinYin;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isTitle() {
        return isTitle;
    }

    /**
     * This boolean overload sets isTitle, while setTitle(String) sets title. The argument type
     * picks the overload, so the two are easy to mix up.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
