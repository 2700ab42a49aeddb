package com.caldara.sytania.my.notification.m;

import java.util.Date;

/**
 * The comment carried by a push, read only for its comment time as a Date.
 */
public class PPPushModel {
    private CommetData commetData;

    public CommetData getCommetData() {
        return commetData;
    }

    public static class CommetData {
        private Date commentTime;

        public Date getCommentTime() {
            return commentTime;
        }
    }
}
