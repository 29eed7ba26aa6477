/*
 * Holds shared constant keys (preference file names, stored-value keys and fixed values) so that
 * other classes read and write the same entries.
 */
package com.sylavia.utils;

/**全局变量区
 */

public class Global {
    public static final String HOME_CACHE = "home_cache";//首页缓存
    /**
     * This has the same value as SharedPreferencesUtil.spName, so keys used with it land in that
     * class's default file.
     */
    public static final String CLEAR_SP = "config";

    public static final String userId = "userId";
    public static final String clientType = "clientType";
    public static final String clientTypeAndroid = "2";

    public static final String imsi = "imsi";

    public static final String NO_CLEAR_SP = "noClearConfig";
    /**
     * This holds the same string as CONFIG_KEY_PHONE, so both constants address one stored entry.
     */
    public static final String CONFIG_CODE = "config_key_phone";

    //用户ID
    public static final String CONFIG_KEY_USERID = "uid";
    public static final String CONFIG_KEY_NICHENG = "config_key_nicheng";
    //用户密码
    public static final String CONFIG_KEY_PASSWORD = "config_key_password";
    //用户账号（手机号）
    public static final String CONFIG_KEY_PHONE = "config_key_phone";
    public static final String CONFIG_KEY_IMAGE = "config_key_image";
    public static final String CONFIG_KEY_ING = "config_key_ing";
    /**qq号*/
    public static final String CONFIG_KEY_QQ = "CONFIG_KEY_PASSWORD";
    /**年级的key*/
    public static final String CONFIG_KEY_GRADE = "config_key_grade";

    /**
     * 获得验证码的时间
     */
    public static final int GET_VER_CODE_COUNT = 60;

}
