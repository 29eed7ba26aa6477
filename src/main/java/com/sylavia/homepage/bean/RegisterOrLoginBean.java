/*
 * Gson model of the register or login reply: a code, a message, and data with the user's id and
 * cell phone. Unlike BaseResult, code here is an int.
 */
package com.sylavia.homepage.bean;

public class RegisterOrLoginBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String cell_phone;

        public int getId() {
            return id;
        }

        public String getCell_phone() {
            return cell_phone;
        }
    }
}
