/*
 * Builds explicit Intents for the app's screens and starts them from the caller's Context,
 * carrying data as extras. Several helpers pass key/value string pairs, keyed by Constant fields,
 * to the pairs overload of toNextActivity. The type-3 path of toNewsDetails, toNewsMaterialDetails
 * and toUserInfo put typed extras themselves. toNewsOrVedioDetails chooses the article or video
 * path and hands it to toNewsDetails, which dispatches on an integer type.
 */
package com.caldara.sytania.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.caldara.sytania.Constant;
import com.caldara.sytania.comment.Activity_Comment_Details;
import com.caldara.sytania.comment.Activity_Comment_List;
import com.caldara.sytania.discovery.news_material.details.Activity_NewsMaterialDetails;
import com.caldara.sytania.home_page.information.Activity_Info_Details;
import com.caldara.sytania.home_page.media_library.Activity_Media_NewsDetails;
import com.caldara.sytania.my.login.Activity_UserLogin;
import com.caldara.sytania.my.user_info.Activity_UserInfo;
import com.caldara.sytania.vedio.Activity_Vedio_Content;

public class ToActivityUtil {

    /**
     * 跳转activity
     * @param packageContext
     * @param cls
     */
    public static void toNextActivity(Context packageContext, Class<?> cls) {

        // No FLAG_ACTIVITY_NEW_TASK is added, so packageContext is expected to be an Activity.
        Intent i = new Intent(packageContext, cls);
        packageContext.startActivity(i);
    }
    /**
     * 跳转activity
     * @param packageContext
     * @param cls
     */
    public static void toNextActivity(Context packageContext, Class<?> cls, String[][] keyvalues) {

        Intent i = new Intent(packageContext, cls);
        // Each inner array gives the key at index 0 and the value at index 1; extra elements are
        // ignored and a shorter array throws. A repeated key keeps the last value, and every value
        // goes in as a String extra.
        for (String[] strings : keyvalues) {
            i.putExtra(strings[0], strings[1]);
        }
        packageContext.startActivity(i);
    }

    /**
     * 跳转登录
     * @param activity
     */
    public static void toLogin(@NonNull Activity activity){
        // Starts the login screen on top of the caller, which stays on the back stack.
        toNextActivity(activity, Activity_UserLogin.class);
    }

    /**
     * 跳转评论列表
     * @param activity
     * @param articleId 文章id
     * @param articleTitle 文章标题
     * @param articlePhotoUrl 分享图片
     * @param commentType 文章类型
     * @param isCollect 是否收藏
     */
    public static void toCommentList(@NonNull Activity activity, @NonNull String articleId, String articleTitle, String articlePhotoUrl, @NonNull String commentType, @NonNull String isCollect ){
        // Five String extras; the title and photo URL may be null and are passed as they are.
        toNextActivity(activity, Activity_Comment_List.class,
                new String[][]{
                        {Constant.ARTICLEID, articleId},
                        {Constant.SHARE_TITLE, articleTitle},
                        {Constant.SHARE_PHOTOURL, articlePhotoUrl},
                        {Constant.COMMENTTYPE, commentType},
                        {Constant.ISCOLLECT, isCollect}
                });
    }

    /**
     * 跳转评论详情
     */
    public static void toCommentDetails(@NonNull Activity activity,
                                        boolean isMessage,
                                        String articleId,
                                        String commentId,
                                        String articleTitle,
                                        String articlePhotoUrl,
                                        String isCollect,
                                        String commentType,
                                        String likeCount,
                                        String isPraise,
                                        String commenterPicture,
                                        String commenterName,
                                        String commentTime,
                                        String content
    ){
        // Prefixing with "" turns a null argument into the text null and isMessage into true or
        // false, so the screen always reads strings. articleId is passed without the prefix and
        // may stay null.
        toNextActivity(activity, Activity_Comment_Details.class,
                new String[][]{
                        {Constant.ARTICLEID, articleId},
                        {Constant.COMMENTSID, ""+commentId},
                        {Constant.SHARE_TITLE, ""+articleTitle},
                        {Constant.SHARE_PHOTOURL, ""+articlePhotoUrl},
                        {Constant.COMMENTTYPE, ""+commentType},
                        {Constant.ISCOLLECT, ""+isCollect},
                        {Constant.COMMENTLIKECOUNT, ""+likeCount},
                        {Constant.COMMENTISPRAISE, ""+isPraise},
                        {Constant.COMMENTERPICTURE, ""+commenterPicture},
                        {Constant.COMMENTERNAME, ""+commenterName},
                        {Constant.COMMENTTIME, ""+commentTime},
                        {Constant.COMMENTCONTENT, ""+content},
                        {Constant.COMMENTISMESSAGE, ""+isMessage},
                });
    }





    /**
     * 跳转到文章或视频
     * @param activity
     * @param idList 是否有多集视频
     * @param articleId 文章ID
     */
    public static void toNewsOrVedioDetails(@NonNull Activity activity, @NonNull String articleId, String idList){
        // A non-empty idList marks a multi-part video and goes to type 2 with that list; otherwise
        // type 1 with an empty list.
        if(idList!=null&&idList.length()>0){
            toNewsDetails(activity, ""+articleId, 2, idList);
        }else {
            toNewsDetails(activity, ""+articleId, 1, "");
        }
    }

    /**
     * 跳转文章或视频详情
     * @param activity Activity
     * @param vedioList 视频集合
     * @param articleId   文章ID
     * @param articleType 文章类型
     */
    public static void toNewsDetails(@NonNull Activity activity, @NonNull String articleId, @AnnotationUtils.getCommentType int articleType, String vedioList){


        // Types map to screens: 1 information details, 0 media library details under a different
        // key, 2 video content, 3 material details; any other value starts nothing.
        if(1==articleType){
            toNextActivity(activity, Activity_Info_Details.class, new String[][]{{Constant.ARTICLEID, articleId}});
        }else if(0==articleType){

            toNextActivity(activity, Activity_Media_NewsDetails.class, new String[][]{{Constant.MEDIA_ARTOCLEID, articleId}});

        }else if(2==articleType){
            // A null list becomes empty, so the video screen gets a String extra either way.
            if(vedioList==null)
                vedioList="";
            toNextActivity(activity, Activity_Vedio_Content.class,
                    new String[][]{
                            {Constant.VEDIOARTICLEID, articleId},
                            {Constant.VEDIOIDLIST, vedioList}
                    });

        }else if(3==articleType){
            Intent intent = new Intent(activity, Activity_NewsMaterialDetails.class);
            // The details screen reads DiscloseId as an int, as toNewsMaterialDetails puts it.
            intent.putExtra("DiscloseId", Integer.parseInt(articleId));
            activity.startActivity(intent);

        }
    }




    /**
     * 跳转activity and finish
     * @param packageContext
     * @param cls
     */
    public static void toNextActivityAndFinish(Context packageContext, Class<?> cls) {

        Intent i = new Intent(packageContext, cls);
        // The current screen finishes right after the start, so going back from the new screen
        // skips it; a non-Activity context fails the cast on the next line after the new screen
        // has already been started.
        packageContext.startActivity(i);
        ((Activity) packageContext).finish();
    }

    /**
     * finish
     * @param activity
     */
    public static void finish(Activity activity){
        activity.finish();
    }

    public static void toNewsMaterialDetails(Context context, int discloseId,int userId,int delPostion){
        Lo.kk("getUserId+"+userId);

        // Unlike the type-3 path in toNewsDetails, this also passes the user id and list position,
        // under keys defined by the details screen.
        Intent intent = new Intent(context, Activity_NewsMaterialDetails.class);
        intent.putExtra("DiscloseId", discloseId);
        intent.putExtra(Activity_NewsMaterialDetails.UserId, userId);
        intent.putExtra(Activity_NewsMaterialDetails.DelPostion, delPostion);
        context.startActivity(intent);
    }

    public static void toUserInfo(Context context,int openPage,int type, int userId,String userPicture,String userName,String companyName,int attentionCount ,int fansCount ,int attentionUserId, boolean isAttention, int attentionId, int postion){
        // Twelve extras under literal keys whose spelling and case must match what the user info
        // screen reads, for example userID beside AttentionUserId.
        Intent intent = new Intent(context, Activity_UserInfo.class);
        intent.putExtra("OpenPage",openPage);
        intent.putExtra("Type",type);
        intent.putExtra("userID",userId);
        intent.putExtra("userPicture",userPicture);
        intent.putExtra("userName",userName);
        intent.putExtra("companyName",companyName);
        intent.putExtra("AttentionCount",attentionCount);
        intent.putExtra("FansCount",fansCount);
        intent.putExtra("AttentionUserId",attentionUserId);
        intent.putExtra("AttentionId",attentionId);
        intent.putExtra("IsAttention",isAttention);
        intent.putExtra("Postion",postion);
        context.startActivity(intent);
    }

}
