/*
 * Holds one HTTP constant: the number of reconnect attempts, three.
 */
package com.sylavia.constant;

public class StaticCode {
    //http里一些常量
    public static final int RETRYCOUNT = 3;//重连次数

}
