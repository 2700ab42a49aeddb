/*
 * Callback the release presenter calls once the article post succeeds.
 */
package com.caldara.sytania.reporter.write_article.i;

import com.caldara.sytania.base.BaseInterface;

public interface IShowRelease extends BaseInterface {

    void showUpLoadSuccess();

}
