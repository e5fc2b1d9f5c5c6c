/*
 * Gson model of an advertisement: just its image URL.
 */
package com.peltavan.pcg.ui.main.bean;

public class AdvertisementBean {
    private String img;

    public String getImg() {
        return img;
    }
}
