/*
 * Holds one page of donation records as answered by the server: the total page count and that
 * page's records. Each record is a nickname and a donation value kept as text, and the fields are
 * exposed only through getters.
 */
package com.peltavan.pcg.ui.treasure.bean;

import java.util.List;

public class DonationListBean {
    private int totalPage;
    private List<RecordListBean> recordList;

    public int getTotalPage() {
        return totalPage;
    }

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public static class RecordListBean {
        private String nickName;
        private String donation;

        public String getNickName() {
            return nickName;
        }

        public String getDonation() {
            return donation;
        }
    }
}
