/*
 * Home data for the ice houses. The count goes to showIceCount and the house list to
 * showCreateList. Each house carries an id, an image, a name, a description, two integer counts
 * and a further desc text, all read-only through getters.
 */
package com.peltavan.pcg.ui.treasure.bean;

import java.util.List;

public class TreasureCreateBean {
    private int iceCount;
    /**
     * Must be present in the answer: TreasurePresenter calls isEmpty on it after showing it.
     */
    private List<IceHouseBean> iceHouse;

    public int getIceCount() {
        return iceCount;
    }

    public List<IceHouseBean> getIceHouse() {
        return iceHouse;
    }

    public static class IceHouseBean {
        private int iceHouseId;
        private String iceHouseImg;
        private String iceHouseName;
        private String iceHouseDesc;
        /**
         * This count and completedCream are passed through as they are; nothing here relates them
         * to each other.
         */
        private int iceHouseAll;
        private int completedCream;
        private String desc;

        public int getIceHouseId() {
            return iceHouseId;
        }

        public String getIceHouseImg() {
            return iceHouseImg;
        }

        public String getIceHouseName() {
            return iceHouseName;
        }

        public String getIceHouseDesc() {
            return iceHouseDesc;
        }

        public int getIceHouseAll() {
            return iceHouseAll;
        }

        public int getCompletedCream() {
            return completedCream;
        }

        public String getDesc() {
            return desc;
        }
    }
}
