/*
 * Callback for an article's details: it receives the parsed result, or a failure message when
 * loading fails.
 */
package com.caldara.sytania.home_page.information.i;

import com.caldara.sytania.home_page.information.m.InfoDetails;
import com.caldara.sytania.listener.OnBaseListener;

public interface IShow_Details extends OnBaseListener {
    void getDetailsContent(InfoDetails.ResultBean contentBean);

    void getDetailsContentFails(String msg);
}
