/*
 * Plain holder whose public name, phone and note fields are written directly; toString prints them
 * unquoted.
 */
package com.fentevia.funkeep.bean;

/**
 * 联系人
 */

public class MyContacts {
    public String name;
    public String phone;
    public String note;
    @Override
    public String toString() {
        return "MyContacts{" +
            "name=" + name +
            ", phone=" + phone +
            ", note=" + note +
            '}';
    }
}
