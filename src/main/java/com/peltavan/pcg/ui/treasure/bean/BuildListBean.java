/*
 * Holds one page of build records as answered by the server: the total page count and that page's
 * records. Each record is a nickname and a build time, both text, and the fields are exposed only
 * through getters.
 */
package com.peltavan.pcg.ui.treasure.bean;

import java.util.List;

public class BuildListBean {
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
        private String buildTime;

        public String getNickName() {
            return nickName;
        }

        public String getBuildTime() {
            return buildTime;
        }
    }
}
