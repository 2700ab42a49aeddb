/*
 * Holds one long, commetDataId, the single value that PushMarkDao writes to and reads from the
 * PUSH_MARK table.
 */
package com.greendao.model;

public class PushMark {
    private long commetDataId;

    public long getCommetDataId() {
        return commetDataId;
    }

    public void setCommetDataId(long id) {
        this.commetDataId = id;
    }

    public PushMark(long commetDataId) {
        this.commetDataId = commetDataId;
    }

    public PushMark() {
    }

}
