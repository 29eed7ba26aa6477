package com.sylavia.homepage.bean;

public class AddBrowse {

    /**
     * The browse record's reply: the member and the type it was kept with.
     */
    public static class DataBean {
        private int type;
        private int member_id;

        public int getType() {
            return type;
        }

        public int getMember_id() {
            return member_id;
        }
    }
}
