/*
 * Opens the Umeng share panel for five targets, with content built separately for each target.
 * OpenShareView stores its arguments in fields, and getShareContent reads those fields to fill
 * each ShareContent with text, title, link and image, using defaults for empty values. A
 * successful share shows a toast and records a statistics event for the chosen target.
 */
package com.caldara.sytania.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caldara.sytania.R;
import com.umeng.analytics.social.UMPlatformData;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareUtil {

    /**
     * The targets shown in the panel; setContentList below builds their content in this same
     * order.
     */
    private final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN ,SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA,SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE
    };
    private Activity activity;

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    private String mTitle;
    private String mTextSina;
    private String mText;
    private String mTargetUrl;
    private String mPhoto_url;
    private int mPhoto_id;

    public static final String Share_Url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.caldara.sytania";

    /**
     *
     * @param Title 标题微信，朋友圈，qq，qq空间
     * @param TextSina text 新浪
     * @param Text text 微信，朋友圈，qq，qq空间
     * @param TargetUrl 分享链接 微信，朋友圈，qq，qq空间
     * @param photo_url 图片 微信，朋友圈，qq，qq空间
     * @param Photo_id 图片 微信，朋友圈，qq，qq空间
     */
    public void OpenShareView(String Title, String TextSina, String Text, String TargetUrl, String photo_url, int Photo_id){
        // These fields have to be set before the getShareContent calls below, which read them.
        mTitle=Title;
        mTextSina=TextSina;
        mText=Text;
        mTargetUrl=TargetUrl;
        mPhoto_url=photo_url;
        mPhoto_id=Photo_id;

        new ShareAction(activity).setDisplayList(displaylist)
                .setContentList(
                        getShareContent(SHARE_MEDIA.WEIXIN),
                        getShareContent(SHARE_MEDIA.WEIXIN_CIRCLE),
                        getShareContent(SHARE_MEDIA.SINA),
                        getShareContent(SHARE_MEDIA.QQ),
                        getShareContent(SHARE_MEDIA.QZONE))
                .setListenerList(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.showLong(share_media.toString()+"分享成功");
                        // TENCENT_QQ is the fallback for any other target; each of the five
                        // targets in displaylist has its own mapping.
                        UMPlatformData.UMedia media = UMPlatformData.UMedia.TENCENT_QQ;
                        if (SHARE_MEDIA.QQ.equals(share_media)) {media = UMPlatformData.UMedia.TENCENT_QQ;}
                        else if (SHARE_MEDIA.QZONE.equals(share_media)) {media = UMPlatformData.UMedia.TENCENT_QZONE;}
                        else if (SHARE_MEDIA.WEIXIN.equals(share_media)) {media = UMPlatformData.UMedia.WEIXIN_FRIENDS;}
                        else if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(share_media)) {media = UMPlatformData.UMedia.WEIXIN_CIRCLE;}
                        else if (SHARE_MEDIA.SINA.equals(share_media)) {media = UMPlatformData.UMedia.SINA_WEIBO;}
                        new UMengStatistics().Share(activity,media,"wwsc","wwsc");
                    }

                    // A failed or cancelled share shows no message.
                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).open();
    }

    /**
     * 发送到友盟 参数都必须的有可以不填可是预留下来的方法
     *
     * @param share_media
     * @return
     */
    private ShareContent getShareContent(SHARE_MEDIA share_media) {
        // SINA gets mTextSina, with its own fixed default; the other targets get mText, or a
        // single space when it is null or empty. An empty link falls back to Share_Url.
        ShareContent sc = new ShareContent();
        //设置分享文字
        if (SHARE_MEDIA.SINA.equals(share_media))
            sc.mText = (mTextSina == null || mTextSina.length()==0)?"为您推荐闪读新闻" : mTextSina;

        else
            sc.mText = (mText == null || mText.length()==0)?" " : mText;
        //新浪平台不支持标题
        if (!SHARE_MEDIA.SINA.equals(share_media)) {
            sc.mTitle = (mTitle == null || mTitle.length()==0)?"闪读新闻" : mTitle;
        }
        //设置点击分享内容的跳转链接
        sc.mTargetUrl = (mTargetUrl == null || mTargetUrl.length()==0)?Share_Url: mTargetUrl;

            // With no URL, a nonzero resource id is decoded as a bitmap; a non-blank URL is used
            // directly; no URL and id 0 give the app's share logo. An empty URL with a nonzero id,
            // or a blank URL with id 0, matches none of the three branches and gets no image:
            // photo_url "" with Photo_id 5 skips all of them.
            if (mPhoto_url == null && mPhoto_id!= 0) {
                Bitmap blogo = BitmapFactory.decodeResource(activity.getResources(), mPhoto_id);
                sc.mMedia = new UMImage(activity, blogo);
            } else if(mPhoto_url != null && mPhoto_url.trim().length()>0) {
                //设置分享外来图片，必须为前面要加http://
                sc.mMedia = new UMImage(activity, mPhoto_url);
            }else if((mPhoto_url == null || mPhoto_url.length()==0)&& mPhoto_id==0)
                sc.mMedia = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_share_logo));


        return sc;
    }


}
