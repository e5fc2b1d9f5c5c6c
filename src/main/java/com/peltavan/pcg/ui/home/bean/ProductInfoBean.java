/*
 * Gson model of a product: the list of its images, each just a URL.
 */
package com.peltavan.pcg.ui.home.bean;

import java.util.List;

public class ProductInfoBean {
    private List<ImagesBean> images;

    public List<ImagesBean> getImages() {
        return images;
    }

    public static class ImagesBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
