/*
 * Gson model of one play record in a room: the player's nickname, a time text and a video URL.
 */
package com.peltavan.pcg.ui.home.bean;

public class RoomRecordBean {
    private String nickName;
    private String createTime;
    private String videoUrl;

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
