/*
 * View contract for update-check results: an update is available, or the app is current.
 */
package com.caldara.sytania.my.setting.i;

import com.caldara.sytania.base.BaseInterface;

public interface IShowView extends BaseInterface {
    /**
     * 需要更新
     * @param description
     */
    void updataTips(String description,String url);

    /**
     * 不需要更新
     */
    void isNew();
}
