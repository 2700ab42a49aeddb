/*
 * Shows a bottom popup for writing a comment on a disclose item and hands the trimmed text to the
 * details presenter when send is tapped. showCommentWrite stores the current disclose id and
 * presenter, builds the popup on first use, then shows it, focuses the field and toggles the soft
 * keyboard. The cancel and send buttons share one listener that dispatches by view id. dismiss
 * clears the text and hides the popup, and does nothing before the first show.
 */
package com.caldara.sytania.discovery.news_material.details;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldara.sytania.R;
import com.caldara.sytania.discovery.news_material.details.p.Presenter_NewMaterialDetails;
import com.caldara.sytania.utils.EditTextUtil;
import com.caldara.sytania.utils.ScreenUtil;
import com.caldara.sytania.views.MallPopupWindow;

public class PopEditView {
    private MallPopupWindow mMallPopupWindow;
    private View viewCommentWrite = null;
    private TextView tv_cancel;
    private TextView tv_send;
    private EditText et_comment_write;
    private String mDiscloseId;
    Presenter_NewMaterialDetails mPresenter_NewMaterialDetails;

    public void showCommentWrite(Activity activity, View parent, String discloseId, Presenter_NewMaterialDetails presenter_newMaterialDetails) {
        mDiscloseId = discloseId;
        mPresenter_NewMaterialDetails = presenter_newMaterialDetails;
        // The view and popup are built only once, so later calls reuse the same window and any
        // unsent text, refreshing only the id and presenter.
        if (viewCommentWrite == null) {
            viewCommentWrite = intiView(activity);
        }
        mMallPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        et_comment_write.requestFocus();
        EditTextUtil.toggleInput();
    }

    /**
     * Besides returning the inflated view, this also stores it in viewCommentWrite and creates
     * mMallPopupWindow, which showCommentWrite needs before it can call showAtLocation.
     */
    public View intiView(Activity activity) {
        viewCommentWrite = LayoutInflater.from(activity).inflate(R.layout.fragment_comment_write, null);
        tv_cancel = (TextView) ButterKnife.findById(viewCommentWrite, R.id.tv_cancel);
        tv_send = (TextView) ButterKnife.findById(viewCommentWrite, R.id.tv_send);
        et_comment_write = (EditText) ButterKnife.findById(viewCommentWrite, R.id.et_comment_write);
        tv_cancel.setOnClickListener(popupOnClick);
        tv_send.setOnClickListener(popupOnClick);

        mMallPopupWindow = new MallPopupWindow(activity, viewCommentWrite);

        // The popup spans the full screen width so that, shown with Gravity.BOTTOM, it reads as a
        // bar across the bottom edge.
        mMallPopupWindow.setWidth(ScreenUtil.getScreenWidth(activity));
        mMallPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        return viewCommentWrite;
    }

    private View.OnClickListener popupOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    mMallPopupWindow.dismiss();
                    break;
                case R.id.tv_send:
                    // Only submit a non-blank comment
                    if (mPresenter_NewMaterialDetails != null && mDiscloseId != null && et_comment_write.getText().toString().trim() != null && et_comment_write.getText().toString().trim().length() > 0) {
                        // Sending leaves the popup open with its text in place, and clearing and
                        // hiding happen only through dismiss().
                        mPresenter_NewMaterialDetails.setSubmitComment(mDiscloseId, et_comment_write.getText().toString().trim());
                    }
                    break;
            }
        }
    };

    public void dismiss() {
        // Before the first show there is no window and et_comment_write is still null, so this
        // guard also keeps setText from running on a missing field.
        if (mMallPopupWindow != null) {
            // Clearing the text here is what makes the next showCommentWrite start with an empty
            // field, since the view itself is reused.
            et_comment_write.setText("");
            mMallPopupWindow.dismiss();

        }
    }
}
