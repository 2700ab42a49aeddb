package com.caldara.sytania.my.notification.m;

import com.greendao.model.CommetData;

/**
 * The comment carried by a push, read as the stored CommetData entity.
 */
public class PPushModel {
    private CommetData commetData;

    public CommetData getCommetData() {
        return commetData;
    }
}
