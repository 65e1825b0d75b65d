package com.obnorel.meals.bean;

/**
 * 上传图片: the stored photo's url, sent back as the product image.
 */
public class UploadImageBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
