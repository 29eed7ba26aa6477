package com.sylavia.utils;

public class StringUtil {
    /**
     * Null becomes an empty string. Any other value goes through String.valueOf.
     */
    public static String objToStr(Object str){
        return str!=null?String.valueOf(str):"";
    }

    /**
     * True for null, an empty string or one of whitespace only.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

}
