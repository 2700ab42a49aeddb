/*
 * Declares the callback the material-posting presenter calls after a successful submission.
 */
package com.caldara.sytania.discovery.news_material.release.i;

import com.caldara.sytania.base.BaseInterface;

public interface IShowApplyNewMaterial extends BaseInterface {
    void showUpLoadSuccess();
}
