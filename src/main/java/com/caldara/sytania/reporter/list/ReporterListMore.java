/*
 * Shows a drop-down popup under an anchor view with three buttons: apply as a reporter, open the
 * current user's own info page, and a third that only logs. showPopupWindow must be called first,
 * because it stores the context and fragment manager and builds popupWindow, all of which onClick
 * uses. Every button press dismisses the popup before acting.
 */
package com.caldara.sytania.reporter.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;
import com.caldara.sytania.reporter.apply.Activity_ReporterApply;
import com.caldara.sytania.utils.Lo;
import com.caldara.sytania.utils.ToActivityUtil;
import com.caldara.sytania.views.DialogFragment_LoginTips;

public class ReporterListMore {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.btn_sq)
    Button btnSq;
    @BindView(R.id.btn_fw)
    Button btnFw;
    @BindView(R.id.btn_cg)
    Button btnCg;
    @BindView(R.id.ll)
    LinearLayout ll;
    private PopupWindow popupWindow;
    private Context context;
    private FragmentManager supportFragmentManager;
    Intent intent;

    public void showPopupWindow(Context context, final View parent, FragmentManager supportFragmentManager) {
        this.context = context;
        this.supportFragmentManager = supportFragmentManager;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_reporter_list, null);
        ButterKnife.bind(this, view);
        // The apply button is made visible only for a logged-in user who is not a reporter;
        // otherwise it keeps its inflated visibility. The anchor is made visible as well, since
        // the popup is placed against it.
        if (Constant.isLogin() && !Constant.getUuser().getIsReporter()) {
            btnSq.setVisibility(View.VISIBLE);
            parent.setVisibility(View.VISIBLE);
        }
        initPop(view, parent);
    }

    @OnClick({R.id.btn_sq, R.id.btn_fw, R.id.btn_cg})
    public void onClick(View view) {
        // Runs before every branch, including the one that only logs.
        popupWindow.dismiss();
        switch (view.getId()) {
            case R.id.btn_sq:
                intent = new Intent(context, Activity_ReporterApply.class);
                context.startActivity(intent);
                break;
            case R.id.btn_fw:
                // Without a login, a login-tips dialog is shown through the stored fragment
                // manager instead.
                if (Constant.isLogin()) {
                    Lo.k("AttentionUserId+" + Constant.getUserInfo().getAttentionCount());
                    // Passes the logged-in user's own details, counts and id, with -1 as the last
                    // argument, the position value that Fragment_ReporterList's FollowChange
                    // handler skips.
                    ToActivityUtil.toUserInfo(context, 1, 1,
                            Constant.getUserInfo().getReporterId(),
                            Constant.getUserInfo().getUserPicture(),
                            Constant.getUserInfo().getUserAlias(),
                            Constant.getUserInfo().getCompanyName(),
                            Constant.getUserInfo().getAttentionCount(),
                            Constant.getUserInfo().getFansCount(),
                            Constant.getUserId(),
                            false,
                            9999,
                            -1);
                } else {
                    DialogFragment_LoginTips dialogFragment_loginTips = new DialogFragment_LoginTips();
                    dialogFragment_loginTips.show(supportFragmentManager, "DialogFragment_LoginTips");
                }
                break;
            case R.id.btn_cg:
                Lo.k("btn_cg");
                break;
            default:
                break;
        }
    }


    private void initPop(View view, final View parent) {
        // Passing true as the last argument makes the popup focusable, so it receives key events
        // for the back listener below.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.update();
        popupWindow.setTouchable(true);
        popupWindow.setTouchable(true);
        view.setFocusableInTouchMode(true);

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only while the popup is showing; otherwise false is returned
                // and the key event goes on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                }
                return false;
            }
        });

        // 显示PopupWindow，以parent为锚点显示在其下方

        popupWindow.showAsDropDown(parent);
    }
}
