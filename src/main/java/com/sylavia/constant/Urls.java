/*
 * Repeats most endpoint constants of AppConst, plus one relative data path. Product lists are
 * fetched by sending one of the *_RAW JSON bodies to a findProductByType2 URL. The
 * getSystemByType2 URLs differ only in their type query value.
 */
package com.sylavia.constant;

/**
 * 请求url
 */
public class Urls {
    public final static String IMAGE_ADD="http://backend.example/app/images";
    /**
     * This is a relative path with no host, so it must be joined to a base address before it can
     * be requested.
     */
    public final static String PATH_DATA_INDEX= "/media-client/movie/getmoviedetail";
    public final static String TAB = "http://backend.example/app/quick/findProductType";//标签
    public final static String BANNER = "http://backend.example/app/quick/findBanner?type=116";//banner
    public final static String AMOUNT = "http://backend.example/app/quick/findProductByType2";
    /**
     * The appStore value here is the literal 138, equal to AppConst.APP_STORE_TEST, while the
     * AppConst versions of these bodies use 147.
     */
    public final static String AMOUNT_RAW= "{\"type\":119,\"pageNumber\":1,\"pageSize\":10,\"appStore\":138}";//卡通专区
    public final static String HOT_RECOMMEND = "http://backend.example/app/quick/findProductByType2";
    public final static String HOT_RECOMMEND_RAW = "{\"type\":118,\"pageNumber\":1,\"pageSize\":10,\"appStore\":138}";//热门推荐
    public final static String RAPID = "http://backend.example/app/quick/findProductByType2";
    public final static String RAPID_RAW = "{\"type\":121,\"pageNumber\":1,\"pageSize\":10,\"appStore\":138}";//飞速专区
    public final static String ABOUT_US = "http://backend.example/app/quick/getSystemByType2?type=1&appType=2&appSystemType=1";//关于我们
    public final static String PRODUCT_INTRODUCE = "http://backend.example/app/quick/getSystemByType2?type=2&appType=2&appSystemType=1";//产品介绍
    public final static String BUSINESS_COOPERATION = "http://backend.example/app/quick/getSystemByType2?type=3&appType=2&appSystemType=1";//商务合作
    public final static String USER_AGREEMENT = "http://backend.example/app/quick/getSystemByType2?type=4&appType=2&appSystemType=1";//用户协议
    public final static String VERSION_CODE = "http://backend.example/app/quick/getSystemByType2?type=5";//apk更新

    /**
     * The query ends at the bare name productId, so callers must add '=' and an id.
     */
    public final static String PRODUCT_DETAIL = "http://backend.example/app/quick/findProductDetails?productId";//详情
}
