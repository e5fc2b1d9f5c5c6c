/*
 * Pairs a list of advertisements with a date text; it has no getters, and Gson serialises private
 * fields directly.
 */
package com.peltavan.pcg.ui.main.bean;

import java.util.List;

public class AdvertisementList {
    private List<AdvertisementBean> list;
    private String date;

    public AdvertisementList(List<AdvertisementBean> list, String date) {
        this.list = list;
        this.date = date;
    }
}
