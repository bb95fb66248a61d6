package com.ralrelor.model;

/**
 * The user's room (tuan) as stored in t_room.
 */
public class RoomInfo {

    private String cardName;
    private String tuanName;
    private String tuanOwner;
    private boolean locked;
    private int permissions;

    public RoomInfo(String cardName, String tuanName, String tuanOwner, boolean locked, int permissions) {
        this.cardName = cardName;
        this.tuanName = tuanName;
        this.tuanOwner = tuanOwner;
        this.locked = locked;
        this.permissions = permissions;
    }

    public String getCardName() {
        return cardName;
    }

    public String getTuanName() {
        return tuanName;
    }

    public String getTuanOwner() {
        return tuanOwner;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getPermissions() {
        return permissions;
    }
}
