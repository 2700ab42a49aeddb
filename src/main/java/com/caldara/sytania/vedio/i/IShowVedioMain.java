/*
 * Callback that delivers the loaded list of video categories to the main video screen.
 */
package com.caldara.sytania.vedio.i;

import com.caldara.sytania.listener.OnBaseListener;
import com.greendao.model.VedioCategoryMini;

import java.util.List;

public interface IShowVedioMain  extends OnBaseListener{
    void getVedioCategory( List<VedioCategoryMini> vedioCategory);
}
