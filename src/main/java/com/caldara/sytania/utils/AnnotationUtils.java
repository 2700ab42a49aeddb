/*
 * Int constants for a page's empty-state kind and for comment list kinds, each group checked at
 * compile time through an IntDef annotation.
 */
package com.caldara.sytania.utils;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnnotationUtils {
    // 网络类型类型
    public static final int NO_NETWORK = 0;
    public static final int NO_DATAS = 1;

    /**
     * With source retention, lint can flag other ints wherever State is used, and the annotation
     * is not kept in compiled classes.
     */
    @IntDef({NO_NETWORK, NO_DATAS})
    @Retention(RetentionPolicy.SOURCE)

    public @interface State {
    }


    public static final int Comment_List = -1;

    // 评论列表
    public static final int Comment_Subscibe = 0;
    public static final int Comment_Article = 1;
    public static final int Comment_Vedio = 2;
    public static final int Comment_Baoliao = 3;

    @IntDef({Comment_Subscibe, Comment_Article, Comment_Vedio, Comment_Baoliao, Comment_List})
    @Retention(RetentionPolicy.SOURCE)
    public @interface getCommentType {
        //记录获取的是哪一个评论列表规则。
    }


}
