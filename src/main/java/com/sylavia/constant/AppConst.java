/*
 * Holds shared constants: app-store codes, cache and network timing in milliseconds, backend
 * endpoint URLs, and prebuilt JSON request bodies that pair with the findProductByType2 URLs. Each
 * *_RAW string is a complete JSON object whose type field selects a product list. RAW_LEFT and
 * RAW_RIGHT are two halves meant to be joined around a numeric type.
 */
package com.sylavia.constant;

public class AppConst {

    /**
     * Unlike the other constants it is not final, so any code can reassign it at runtime.
     */
    public static String BASE_URL = " http://media.example:8080";
    public final static int APP_STORE_TEST=138;
    public final static int APP_STORE_YINGYONGBAO=139;
    public final static int APP_STORE_XIAOMI=140;
    public final static int APP_STORE_VIVO=141;
    public final static int APP_STORE_OPPO=142;
    public final static int APP_STORE_HUAWEI=143;
    public final static int APP_STORE_360=144;
    public final static int APP_STORE_MEIZU=145;
    public final static int APP_STORE_WANDOUJIA=146;
    public final static int APP_STORE_QITA=147;
    public final static String APP_STORE="appStore";

    /**
     * 10 * 60 * 1000 = 600000 ms, which is ten minutes.
     */
    public final static int CACHE_TIME = 10 * 60 * 1000;//缓存时间
    public final static int NET_TIMEOUT = 30 * 1000;//网络超时时间(单位是毫秒)

    public final static String IMAGE_ADD="http://backend.example/app/images";
    public final static String TAB = "http://backend.example/app/quick/findProductType";//标签
    public final static String BANNER = "http://backend.example/app/quick/findBanner?type=116";//banner
    public final static String AMOUNT = "http://backend.example/app/quick/findProductByType2";
    /**
     * Concatenation at class init inlines APP_STORE_QITA, so the body ends with "appStore":147;
     * the Urls counterparts hard-code 138 instead.
     */
    public final static String AMOUNT_RAW = "{\"type\":119,\"pageNumber\":1,\"pageSize\":10,\"appStore\":"+APP_STORE_QITA+"}";//卡通专区
    public final static String HOT_RECOMMEND = "http://backend.example/app/quick/findProductByType2";
    public final static String HOT_RECOMMEND_RAW = "{\"type\":118,\"pageNumber\":1,\"pageSize\":10,\"appStore\":"+APP_STORE_QITA+"}";//热门推荐
    public final static String RAPID = "http://backend.example/app/quick/findProductByType2";
    public final static String RAPID_RAW = "{\"type\":121,\"pageNumber\":1,\"pageSize\":10,\"appStore\":"+APP_STORE_QITA+"}";//飞速专区
    public final static String ABOUT_US = "http://backend.example/app/quick/getSystemByType2?type=1&appType=2&appSystemType=1";//关于我们
    public final static String PRODUCT_INTRODUCE = "http://backend.example/app/quick/getSystemByType2?type=2&appType=2&appSystemType=1";//产品介绍
    public final static String BUSINESS_COOPERATION = "http://backend.example/app/quick/getSystemByType2?type=3&appType=2&appSystemType=1";//商务合作
    public final static String USER_AGREEMENT = "http://backend.example/app/quick/getSystemByType2?type=4&appType=2&appSystemType=1";//用户协议
    public final static String VERSION_CODE = "http://backend.example/app/quick/getSystemByType2?type=5";//apk更新

    /**
     * The query stops at the bare name productId with no '=' or value, so a usable request needs
     * both appended.
     */
    public final static String PRODUCT_DETAIL = "http://backend.example/app/quick/findProductDetails?productId";//详情

    /**
     * For a tabType of 120, RAW_LEFT + 120 + RAW_RIGHT gives
     * {"type":120,"pageNumber":1,"pageSize":10}, which has no appStore field, unlike the *_RAW
     * bodies.
     */
    public final static String RAW_LEFT = "{\"type\":";  //rawleft+ tabType +rawright
    public final static String RAW_RIGHT = ",\"pageNumber\":1,\"pageSize\":10}";

}
