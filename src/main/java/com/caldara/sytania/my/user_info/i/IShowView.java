/*
 * Callback that tells a view whether the shown user is now followed.
 */
package com.caldara.sytania.my.user_info.i;

import com.caldara.sytania.base.BaseInterface;

public interface IShowView extends BaseInterface {

    void showView(boolean isFollowed);
}
