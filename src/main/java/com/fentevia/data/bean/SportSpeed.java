/*
 * Stores one speed entry as an ObjectBox entity: an id, an upload flag, a startTimestamp, a type
 * code and an int value, with plain getters and setters and a toString that lists all five fields.
 */
package com.fentevia.data.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class SportSpeed {
    /**
     * ObjectBox key. An id of 0 marks a new object, and put assigns the real id.
     */
    @Id
    private long id;

    private boolean upload;

    private long startTimestamp;

    /**
     * An unchecked int code. value is stored the same way whatever type holds, so readers must
     * agree among themselves on what each code means.
     */
    private int type;

    private int value;
    public long getId() {
        return id;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "SportSpeed{" +
                "id=" + id +
                ", upload=" + upload +
                ", startTimestamp=" + startTimestamp +
                ", type=" + type +
                ", value=" + value +
                '}';
    }
}
