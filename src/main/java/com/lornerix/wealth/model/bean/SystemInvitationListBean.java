package com.lornerix.wealth.model.bean;

import java.util.List;

/**
 * One page of invitation messages.
 */
public class SystemInvitationListBean {
    private List<SystemInvitation> list;

    public List<SystemInvitation> getList() {
        return list;
    }
}
