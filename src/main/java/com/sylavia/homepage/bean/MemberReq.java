/*
 * Adds a member id to Page; its setter returns this for chaining.
 */
package com.sylavia.homepage.bean;

public class MemberReq extends Page {
    private int memberId;

    public int getMemberId() {
        return memberId;
    }

    public MemberReq setMemberId(int memberId) {
        this.memberId = memberId;
        return this;
    }
}
