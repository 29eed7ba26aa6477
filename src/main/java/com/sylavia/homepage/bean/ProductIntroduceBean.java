package com.sylavia.homepage.bean;

/**
 * Declares nothing of its own; every field and method comes from AboutUsBean.
 */
public class ProductIntroduceBean extends AboutUsBean {
}
