package com.fentevia.funkeep.bean;

/**
 * One sport type entry of the sport toolbar list: its name and sport type.
 */
public class SportToolbar {
    private String sportName;
    private int sportType;

    public SportToolbar() {
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }
}
