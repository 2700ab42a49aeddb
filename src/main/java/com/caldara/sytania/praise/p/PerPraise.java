/*
 * Sends article likes, merging them with any ids that an earlier failed send left in SpUtil under
 * Constant.ARTICLEPRAISE, and keeps the merged string for a retry when the send fails.
 */
package com.caldara.sytania.praise.p;

import com.caldara.sytania.Constant;
import com.caldara.sytania.listener.OnSimpleListener;
import com.caldara.sytania.praise.m.PostPraise;
import com.caldara.sytania.utils.SpUtil;

/** 点赞的运算
 */

public class PerPraise {

    private PostPraise mPostPraise;

    public PerPraise() {
        mPostPraise = new PostPraise();
    }

    /**
     * 如果本地保存的点赞有数据,要把这次点赞的id放到之前点赞的id后(以逗号隔开)一起发送;
     * 发送失败时保存拼接后的id,下次再发送
     * @param articleIdList 这次点赞的文章id
     */
    public void getPraise(String articleIdList){
        String ids = SpUtil.getString(Constant.ARTICLEPRAISE);
        final StringBuffer sb = new StringBuffer();
        // For example, stored "5,7" and new "9" give "5,7,9"; a null or empty new id sends the
        // stored ids alone.
        if (ids !=null && ids.length()>0){
            sb.append(ids).toString();
            if (articleIdList !=null && articleIdList.length()>0){
                sb.append(",").append(articleIdList);
            }
        }else {
            if (articleIdList !=null && articleIdList.length()>0){
                sb.append(articleIdList);
            }
        }
        // With nothing stored and nothing new, no request is made.
        if (sb.toString()!=null && sb.toString().length()>0){
            mPostPraise.postPraise(sb.toString(), new OnSimpleListener() {
                @Override
                public void onSuccess() {
                    SpUtil.setString(Constant.ARTICLEPRAISE,"");//把点赞资源清除
                }

                @Override
                public void onFails(String s) {
                    // Keeps the whole merged string, so the next call prepends it again.
                    SpUtil.setString(Constant.ARTICLEPRAISE,sb.toString());
                }
            });
        }

    }



}
