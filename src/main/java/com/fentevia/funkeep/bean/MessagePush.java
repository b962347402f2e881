/*
 * Mutable pair of a one-byte type and a message string. toString quotes the message, so a null one
 * prints as 'null'.
 */
package com.fentevia.funkeep.bean;

public class MessagePush {

  private byte type;
  private String meesage;

  public String getMeesage() {
    return meesage;
  }

  public byte getType() {
    return type;
  }

  public void setMeesage(String meesage) {
    this.meesage = meesage;
  }

  public void setType(byte type) {
    this.type = type;
  }

  @Override public String toString() {
    return "MessagePush{" +
        "type=" + type +
        ", meesage='" + meesage + '\'' +
        '}';
  }
}
