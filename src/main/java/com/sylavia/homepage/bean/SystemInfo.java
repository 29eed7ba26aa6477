/*
 * AboutUsBean.DataBean extends this class, so AboutUsBean and the beans built on it
 * (CustomerServiceBean, ProductIntroduceBean, XieYiBean) all read this title and content pair
 * under data.
 */
package com.sylavia.homepage.bean;

/**
 * A text of the app: its title and HTML content.
 */
public class SystemInfo {
    private String system_title;
    private String system_content;

    public String getSystem_title() {
        return system_title;
    }

    public void setSystem_title(String system_title) {
        this.system_title = system_title;
    }

    public String getSystem_content() {
        return system_content;
    }

    public void setSystem_content(String system_content) {
        this.system_content = system_content;
    }
}
