/*
 * One ice house on the square: the id passed to openIceHouse when its name is tapped, and the name
 * shown.
 */
package com.peltavan.pcg.ui.treasure.bean;

public class IceHouseSquareBean {
    private int iceHouseId;
    private String iceHouseName;

    public int getIceHouseId() {
        return iceHouseId;
    }

    public String getIceHouseName() {
        return iceHouseName;
    }
}
