/*
 * Handles JPush broadcasts. Registration, connection and rich-push events are only logged.
 * Received messages and notifications are parsed and stored, and an opened notification launches a
 * page. For a received push, receivePush turns the JSON extra into three model views held in
 * instance fields, then picks notifyMsg, baoLiao or another. Each of these stamps a millisecond id
 * on the PushModel, inserts it, and inserts a PushMark with the same id. When a notification is
 * opened, clickNotice finds the stored PushModel by creation time, deletes its PushMark, and
 * isAlive opens the pushed URL in the web view or through the app's launch intent.
 */
package com.caldara.sytania.my.notification.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.caldara.sytania.Constant;
import com.caldara.sytania.my.Activity_WebView;
import com.caldara.sytania.my.notification.m.DBCommetData;
import com.caldara.sytania.my.notification.m.DBPushMark;
import com.caldara.sytania.my.notification.m.DBPushModel;
import com.caldara.sytania.my.notification.m.PPPushModel;
import com.caldara.sytania.my.notification.m.PPushModel;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.TimeUtil;
import com.greendao.model.CommetData;
import com.greendao.model.PushMark;
import com.greendao.model.PushModel;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * These hold views of the same push extra. receivePush fills all three from one JSON value,
     * and notifyMsg, baoLiao and another read them afterwards, so those methods only work after
     * receivePush has assigned pushModel.
     */
    PushModel pushModel;
    PPushModel pPushModel;
    PPPushModel pPPushModel;
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle only formats the extras for this log line and does not change the bundle.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

            // The type label passed here is compared in receivePush: a custom message can only
            // take the disclosure or other-push path.
            receivePush(bundle,"自定义消息");

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            // With the notification label, receivePush can only take the system-message path, and
            // only when messageType is "1".
            receivePush(bundle,"通知");


        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            clickNotice(bundle, context);

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }
    /**
     * 收到通知的 操作 ..
     */
    public void receivePush(Bundle bundle  ,String type ){
        // A missing bundle, a missing extra or an empty extra ends here without touching the
        // database or calling Constant.comeNews.
        if (bundle == null || bundle.getString(JPushInterface.EXTRA_EXTRA) == null
                || bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
            Log.i(TAG, "This message has no Extra data");
        } else {
                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();

                    // Each key's value overwrites all three fields, so when the extra has several
                    // keys only the last one the iterator yields remains.
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        pushModel = Constant.getGson().fromJson(json.optString(myKey), PushModel.class);
                        pPushModel = Constant.getGson().fromJson(json.optString(myKey), PPushModel.class);
                        pPPushModel = Constant.getGson().fromJson(json.optString(myKey), PPPushModel.class);
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }
                // Without a parsed PushModel there is nothing to classify or store, so the method
                // returns before comeNews.
                if (pushModel == null) {
                    Log.i(TAG, "This message has no usable Extra data");
                    return;
                }
                String articleType = pushModel.getArticleType();
                String messageType = pushModel.getMessageType();
                // Example: messageType "1" on a notification goes to notifyMsg. messageType "2" on
                // a custom message with articleType "disclose" and no comment data goes to
                // baoLiao, and with comment data it goes to another. A "1" custom message, or a
                // notification that is not "1", stores nothing but still reaches comeNews.
                if ("1".equals(messageType) && "通知".equals(type)){
                    //系统消息通知
                    notifyMsg();
                }else if ("自定义消息".equals(type)&&!("1".equals(messageType))){
                    //自定义消息
                    //提示推送
                if ("disclose".equals(articleType)&&pPushModel.getCommetData()==null){
                    //爆料推送
                    baoLiao();

                }else {
                    //其他推送
                    another();
                }
                }
                //来新消息，更新我的页面；
                Constant.comeNews();

        }
    }

    /**
     * 系统通知
     */
    public void notifyMsg(){
        Lo.kk("消息推送+notifyMsg");
        //时间毫秒 做一个 唯一键
        long commentDataId = System.currentTimeMillis();
        // The current time in milliseconds becomes the id shared by this PushModel and its
        // PushMark. Type 0 files the record under system messages, which is what queryAllType(0)
        // returns.
        pushModel.setCommetDataId(commentDataId);
        pushModel.setNotificationType(0);
        //是否读取
        pushModel.setIsRead(false);

        DBPushModel.getInstance().insetXx(pushModel);
        // The PushMark inserted after the model flags the record as unseen; clickNotice deletes it
        // by this same id.
        PushMark pushMark = new PushMark();
        pushMark.setCommetDataId(commentDataId);
        DBPushMark.getInstance().inset(pushMark);
    }

    /**
     * 爆料推送
     */
    public void baoLiao(){
        Lo.kk("爆料推送");
        //时间毫秒 做一个 唯一键
        long commentDataId = System.currentTimeMillis();
        pushModel.setCommetDataId(commentDataId);
        // Type 1 groups disclosures with other pushes for queryAllType(1).
        pushModel.setNotificationType(1);
        //是否读取
        pushModel.setIsRead(false);
        String atricleTitle = pushModel.getAtricleTitle();
        // A null or empty title gets a disclosure placeholder before the insert, so the stored row
        // always has a title to show.
        if (atricleTitle==null||"".equals(atricleTitle)){
            pushModel.setAtricleTitle("[查看爆料详情]");
        }
        DBPushModel.getInstance().insetXx(pushModel);
        PushMark pushMark = new PushMark();
        pushMark.setCommetDataId(commentDataId);
        DBPushMark.getInstance().inset(pushMark);

    }

    /**
     * 其他推送
     */
    public void another(){
        Lo.kk("其他推送");
        //时间毫秒 做一个 唯一键
        long commentDataId = System.currentTimeMillis();
        pushModel.setCommetDataId(commentDataId);
        pushModel.setNotificationType(1);
        //是否读取
        pushModel.setIsRead(false);
        String atricleTitle = pushModel.getAtricleTitle();
        // Same fallback as in baoLiao, but with the generic details placeholder.
        if (atricleTitle==null||"".equals(atricleTitle)){
            pushModel.setAtricleTitle("[查看详情]");
        }

        DBPushModel.getInstance().insetXx(pushModel);


        // Comment data is stored only when present, under the same millisecond id, so
        // DBCommetData.queryById can find it. The raw timestamp is read from the PPPushModel view,
        // and the formatted string is written onto the PPushModel's comment data before insert.
        if (pPushModel.getCommetData()!=null){

            pPushModel.getCommetData().setCommetDataId(commentDataId);

            long time = pPPushModel.getCommetData().getCommentTime().getTime();
            // A time of zero or less leaves the comment time string as it arrived.
            if (time>0){
                pPushModel.getCommetData().setCcommentTime(TimeUtil.lont2str(time));//文章评论显示格式
            }
            CommetData commetData = pPushModel.getCommetData();
            DBCommetData.getInstance().insetXx(commetData);
        }

        // The mark is written last, after the model and any comment data, with the shared id.
        PushMark pushMark = new PushMark();
        pushMark.setCommetDataId(commentDataId);
        DBPushMark.getInstance().inset(pushMark);

    }

    /**
     * 点击通知的 操作 ..
     */
    public void clickNotice(Bundle bundle , Context context){

        PushModel pM = null;

        if (bundle != null && bundle.getString(JPushInterface.EXTRA_EXTRA) != null) {
            try {
                JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                Iterator<String> it =  json.keys();

                // As in receivePush, only the value of the last key the iterator yields is kept.
                while (it.hasNext()) {
                    String myKey = it.next().toString();
                    pM = Constant.getGson().fromJson(json.optString(myKey), PushModel.class);
                }

            } catch (JSONException e) {
                Log.e(TAG, "Get message extra JSON error!");
            }


        }

        Lo.kk("用户点击打开了通知"+pushModel);
        // Nothing is opened unless the extra held a parseable PushModel.
        if (pM!=null){

            // Matching on creation time links the click back to the record stored on receipt,
            // whose generated commetDataId keys its PushMark. Deleting that mark clears the unseen
            // flag, and the page opens whether or not a stored record was found.
            PushModel delPM=  DBPushModel.getInstance().queryByCreationTime(pM.getCreationTime());
            if (delPM!=null){
                DBPushMark.getInstance().deleteById(delPM.getCommetDataId());
            }

            isAlive(context, pM);
        }

    }

    /**
     * Chooses how to open the pushed URL. While the app process is running, Activity_WebView
     * starts directly with the URL under "key". Otherwise the package's launch intent carries a
     * Bundle holding the same "key", stored under Constant.NOTIFICATION.
     */
    public void isAlive(Context context , PushModel pM){
        if (SystemUtils.isAppAlive(context, "com.caldara.sytania")) {
            String url = pM.getUrl();
            Intent mIntent = new Intent(context, Activity_WebView.class);
            mIntent.putExtra("key", url);
            // NEW_TASK is required because the receiver's context is not an Activity. CLEAR_TOP
            // closes activities stacked above an existing web view in the task.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);

        } else {
            Log.i("NotificationReceiver", "the app process is dead");
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.caldara.sytania");
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            String url = pM.getUrl();
            Bundle args = new Bundle();
            args.putString("key", url);
            launchIntent.putExtra(Constant.NOTIFICATION, args);
            context.startActivity(launchIntent);
        }
    }




    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // The notification id and the connection flag are read with their typed getters, the extra
        // JSON is expanded into one line per inner key, and any other key is read as a String.
        if (bundle == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            }else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra is skipped rather than parsed, so it adds nothing to the output.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }


}
