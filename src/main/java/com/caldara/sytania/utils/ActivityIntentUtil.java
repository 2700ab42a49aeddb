/*
 * Builds an Intent for an article's detail screen and starts it from the given context. The
 * article type picks the target activity and which extras go into the Bundle. Every target also
 * receives the article id, the collection id and a comment count that is never negative. Nothing
 * is built or started when the article id is -1.
 */
package com.caldara.sytania.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.caldara.sytania.App;
import com.caldara.sytania.activity.Activity_ActivityContent;
import com.caldara.sytania.activity.Activity_NewsContent;
import com.caldara.sytania.activity.Activity_NewsContent_ST;

/**
 * 功能：页面跳转工具类 <br>
 */
public class ActivityIntentUtil {

	/**
	 * 点击资讯列表图片或者标题跳转到详情页
	 * 
	 * @param mContents
	 *            上下文
	 * @param articletype
	 *            文章类型
	 * @param articleId
	 *            文章ID，为 -1 时不跳转
	 * @param plnum
	 *            评论数量
	 */
	public static void gotoNewsActivity(Context mContents, int articletype,
			int articleId, int collectionId, String props,
			String summary, String photourl, String plnum,
			boolean isHeadAritcle) {
		Intent intent;
		Bundle mBundle = new Bundle();
		if (articleId != -1) {
			// Types 2 and 3 carry title, summary and picture. Any other type carries only the
			// head-article flag.
			if (2 == articletype) {
				mBundle.putString(App.ARTICLETITLE, props);
				mBundle.putString(App.ARTICLESUMMARY, summary);
				mBundle.putString(App.ARTICLEPIC, photourl);
				intent = new Intent(mContents, Activity_NewsContent_ST.class);
			} else if (3 == articletype) {
				mBundle.putString(App.ARTICLETITLE, props);
				mBundle.putString(App.ARTICLESUMMARY, summary);
				mBundle.putString(App.ARTICLEPIC, photourl);
				intent = new Intent(mContents, Activity_ActivityContent.class);
			} else {
				mBundle.putBoolean(App.ARTICLEISHEADARTICLE, isHeadAritcle);
				intent = new Intent(mContents, Activity_NewsContent.class);

			}
			// A null count is treated as "0", and a negative parsed count is clamped to 0, so " -3
			// " gives 0. Text that is not an integer after trimming makes parseInt throw
			// NumberFormatException.
			if (plnum == null) {
				plnum = "0";
			}

			int commentnum = Integer.parseInt(plnum.trim());
			if (commentnum < 0) {
				commentnum = 0;
			}
			mBundle.putInt(App.ARTICLEID, articleId);
			mBundle.putInt(App.COLLECTIONID, collectionId);
			// 评论数量
			mBundle.putInt(App.COMMENTCOUNT, commentnum);
			intent.putExtras(mBundle);
			mContents.startActivity(intent);
		}
	}
}
