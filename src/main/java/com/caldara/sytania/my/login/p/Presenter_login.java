/*
 * Drives login for an IShowLogin view as a chain of three AsyncClient requests. login shows a
 * progress dialog whose dismissal cancels requests for the context, then posts the credentials.
 * Success runs getUserInfo, whose success runs getMyModel. getMyModel parses the response into a
 * UserInfo, saves it with DBUserInfo and reports success. Each failure handler turns an error code
 * into a tip. Separately, dismissTips schedules hideTips through a Handler so a tip disappears
 * after a delay.
 */
package com.caldara.sytania.my.login.p;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.caldara.sytania.Constant;
import com.caldara.sytania.UrlAddress;
import com.caldara.sytania.my.login.i.IShowLogin;
import com.caldara.sytania.my.p.DBUserInfo;
import com.caldara.sytania.utils.AsyncClient;
import com.caldara.sytania.utils.DialogProgressBar;
import com.caldara.sytania.utils.Lo;
import com.greendao.model.UserInfo;

import org.json.JSONObject;

public class Presenter_login {

    private IShowLogin mIShowLogin;

    /**
     * The message code the handler acts on; any other code is ignored.
     */
    private final int DISMISS = 1;

    public Presenter_login(IShowLogin mIShowLogin) {

        this.mIShowLogin = mIShowLogin;
    }

    public void login(String name, String pwd, final Context context){

        // Dismissing the dialog cancels pending requests for this context, which abandons the rest
        // of the login chain.
        mIShowLogin.showProgressBar(new DialogProgressBar.DismissDoSth() {
            @Override
            public void doSth() {
                AsyncClient.cancelRequest(context);
            }
        });
        AsyncClient.loginRequest(context, UrlAddress.LOGIN, name, pwd, new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {

                getUserInfo(context);
            }

            @Override
            public void onFail(int errCode, String msg) {

                // Codes 0, 1 and 2 each close the dialog and show a tip. For any other code
                // nothing runs, so the progress dialog stays on screen.
                switch (errCode){
                    case 0:
                        //登录失败
                        mIShowLogin.dismissProgressBar();
                        mIShowLogin.showTips("请输入正确的密码");
                        break;
                    case 1:
                        //登录失败
                        mIShowLogin.dismissProgressBar();
                        mIShowLogin.showTips("登录失败");
                        break;
                    case 2:
                        Lo.kk("登录请求失败");
                        mIShowLogin.dismissProgressBar();
                        mIShowLogin.showTips("登录请求失败");
                        break;
                }
            }
        });
    }




    /**
     * Built with the no-argument constructor, so it is tied to the Looper of the thread that
     * creates the presenter, and hideTips runs on that thread.
     */
    private Handler dismissHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case DISMISS:

                    mIShowLogin.hideTips();
                    break;
            }
        }
    };



    public void dismissTips(long msTime) {

        // Clearing pending messages first means only the latest call counts. dismissTips(3000)
        // followed by dismissTips(500) hides the tip 500 ms after the second call.
        dismissHandler.removeMessages(DISMISS);
        dismissHandler.sendEmptyMessageDelayed(DISMISS, msTime);
    }


    public void getUserInfo(final Context context) {

        AsyncClient.getUserInfo(new AsyncClient.PostCallBackListener() {
            @Override
            public void onSuccess(JSONObject response) {

                getMyModel(context);
            }

            @Override
            public void onFail(int errCode, String msg) {

                // Unlike login, this handler closes the dialog before the switch, so unknown codes
                // close it without a tip. Code 1 shows the server's message as it is.
                mIShowLogin.dismissProgressBar();
                switch (errCode){
                    case 1:
                        //登录失败
                        mIShowLogin.showTips(msg);
                        break;
                    case 2:
                        //登录失败
                        mIShowLogin.showTips("登录请求失败");
                        break;
                }
            }
        });
    }

    public void getMyModel(final Context context) {

        AsyncClient.getMyModel(context, new AsyncClient.PostCallBackListener() {

            @Override
            public void onSuccess(JSONObject response) {

                // Gson maps the whole response onto UserInfo, and the record is stored before the
                // view is told, so it exists by the time the success tip shows.
                UserInfo userInfo = Constant.getGson().fromJson(response.toString(), UserInfo.class);
                DBUserInfo.getInstance().insertOrUpdataUser(userInfo);
                mIShowLogin.dismissProgressBar();
                mIShowLogin.showTips("登录成功");

            }

            @Override
            public void onFail(int errCode, String msg) {
                mIShowLogin.dismissProgressBar();
                switch (errCode){
                    case 1:
                        //登录失败
                        mIShowLogin.showTips(msg);
                        break;
                    case 2:
                        //登录失败
                        mIShowLogin.showTips("登录请求失败");
                        break;
                }
            }
        });
    }
}
