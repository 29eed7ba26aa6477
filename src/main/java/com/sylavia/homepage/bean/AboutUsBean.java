package com.sylavia.homepage.bean;

/**
 * A text of the app, as quick/getSystemByType2 gives it.
 */
public class AboutUsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends SystemInfo {
    }
}
