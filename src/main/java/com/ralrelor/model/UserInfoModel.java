package com.ralrelor.model;

import java.io.Serializable;

/**
 * The signed-in user (or a chat peer) as stored in t_user.
 */
public class UserInfoModel implements Serializable {

    private String userId;
    private String account;
    private String nickname;
    private String headImageUrl;
    private String roomExternalId;
    private String location;
    private String roomName;
    private String memberCardName;
    private int totalOrders;
    private int satisfaction;
    private String password;
    private int accountType;
    private int points;

    public UserInfoModel(String userId, String account, String nickname, String headImageUrl,
                         String roomExternalId, String location, String roomName, String memberCardName,
                         int totalOrders, int satisfaction, String password, int accountType, int points) {
        this.userId = userId;
        this.account = account;
        this.nickname = nickname;
        this.headImageUrl = headImageUrl;
        this.roomExternalId = roomExternalId;
        this.location = location;
        this.roomName = roomName;
        this.memberCardName = memberCardName;
        this.totalOrders = totalOrders;
        this.satisfaction = satisfaction;
        this.password = password;
        this.accountType = accountType;
        this.points = points;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getRoomExternalId() {
        return roomExternalId;
    }

    public void setRoomExternalId(String roomExternalId) {
        this.roomExternalId = roomExternalId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getMemberCardName() {
        return memberCardName;
    }

    public void setMemberCardName(String memberCardName) {
        this.memberCardName = memberCardName;
    }

    public int getTotalOrders() {
        return totalOrders;
    }

    public void setTotalOrders(int totalOrders) {
        this.totalOrders = totalOrders;
    }

    public int getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(int satisfaction) {
        this.satisfaction = satisfaction;
    }

    public String getPassword() {
        return password;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
