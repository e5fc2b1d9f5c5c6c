/*
 * Gson body of the practice-room request: one room, or null if it is absent.
 */
package com.peltavan.pcg.ui.home.bean;

public class ExerciseRoomBean {
    private HomeBean.RoomListBean room;

    public HomeBean.RoomListBean getRoom() {
        return room;
    }
}
