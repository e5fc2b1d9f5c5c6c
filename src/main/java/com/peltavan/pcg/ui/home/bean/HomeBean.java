/*
 * Gson model of the home response: coin count, banners, labels, rooms and two alert texts. Fields
 * missing from the JSON stay 0 or null.
 */
package com.peltavan.pcg.ui.home.bean;

import java.util.List;

public class HomeBean {
    private int gameCoin;
    private List<BannersBean> banners;
    private List<LabelListBean> labelList;
    private List<RoomListBean> roomList;
    /**
     * HomeFragment.showAlert skips a null text, so either alert may be absent.
     */
    private String alert;
    private String newAlert;

    public int getGameCoin() {
        return gameCoin;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public List<RoomListBean> getRoomList() {
        return roomList;
    }

    public String getAlert() {
        return alert;
    }

    public String getNewAlert() {
        return newAlert;
    }

    /**
     * Only the image URL of a banner is read.
     */
    public static class BannersBean {
        private String img;

        public String getImg() {
            return img;
        }
    }

    public static class LabelListBean {
        private String id;
        private String name;

        /**
         * The constructor lets a label be built in code, not only parsed from JSON.
         */
        public LabelListBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Also used by the practice-room response; roomId and productId are what
     * CraneGameActivity.start needs.
     */
    public static class RoomListBean {
        private String roomId;
        private int productId;
        private String name;

        public String getRoomId() {
            return roomId;
        }

        public int getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }
    }
}
