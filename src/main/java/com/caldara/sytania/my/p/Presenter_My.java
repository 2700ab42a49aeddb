/*
 * Supplies Fragment_My with the current user's profile. Both getMyModel variants that take a
 * Context first show the first cached UserInfo row, if there is one, and then ask AsyncClient for
 * fresh data. On success the JSON is parsed with Gson, saved through DBUserInfo.insertOrUpdataUser
 * and shown again. The first variant also posts an EventBus event keyed "UpdataActivityUserInfo".
 * The no-argument variant only reads Constant.getUserInfo, and on null it shows an error and calls
 * Constant.ExitLoginn.
 */
package com.caldara.sytania.my.p;

import android.content.Context;

import com.caldara.sytania.Constant;
import com.caldara.sytania.base.EventBusModel;
import com.caldara.sytania.my.Fragment_My;
import com.caldara.sytania.utils.AsyncClient;
import com.greendao.model.UserInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class Presenter_My {
    private Fragment_My fragment_My;

    public Presenter_My(Fragment_My fragment_My) {
        this.fragment_My = fragment_My;
    }

    public void getMyModel_Ask_Activity_UserInfo_Update(final Context context) {
        //check
        List<UserInfo> userInfos = DBUserInfo.getInstance().queryAllUser();
        // The cache is shown first so the screen has data while the request is pending; with an
        // empty table nothing appears until the response arrives.
        if (userInfos != null && userInfos.size() > 0) {
            UserInfo userInfo = userInfos.get(0);
            fragment_My.showUserInfo(userInfo);
        }
        //query
        AsyncClient.getMyModel(context, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // Gson maps the whole response object onto UserInfo fields.
                UserInfo userInfo = Constant.getGson().fromJson(response.toString(), UserInfo.class);
                DBUserInfo.getInstance().insertOrUpdataUser(userInfo);
                fragment_My.showUserInfo(userInfo);
                EventBusModel<String> eventBusModel = new EventBusModel<>();
                eventBusModel.setKey("UpdataActivityUserInfo");
                // The event carries only its key, with no value attached.
                EventBus.getDefault().post(eventBusModel);
            }

            // Failures are ignored, so whatever was shown from the cache stays on screen.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    public void getMyModel(final Context context) {
        //check
        List<UserInfo> userInfos = DBUserInfo.getInstance().queryAllUser();
        if (userInfos != null && userInfos.size() > 0) {
            UserInfo userInfo = userInfos.get(0);
            fragment_My.showUserInfo(userInfo);
        }
        //query
        AsyncClient.getMyModel(context, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {
                UserInfo userInfo = Constant.getGson().fromJson(response.toString(), UserInfo.class);
                DBUserInfo.getInstance().insertOrUpdataUser(userInfo);
                fragment_My.showUserInfo(userInfo);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    public void getMyModel() {
        UserInfo userInfo = Constant.getUserInfo();
        if (userInfo != null)
            fragment_My.showUserInfo(userInfo);
        else {
            // With no stored user, the error view is shown and the login state is cleared.
            fragment_My.showUserInfoError();
            Constant.ExitLoginn();
        }
    }
}
