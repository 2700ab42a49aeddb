/*
 * A dialog-styled activity whose two buttons both close it; its views are bound in onCreate and
 * unbound in onDestroy.
 */
package com.caldara.sytania.my.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldara.sytania.Constant;
import com.caldara.sytania.R;

/**
 * Opened from the download notification of Service_VersionUpdata: asks whether to cancel the
 * download; confirm sends Constant.cancelUpdata().
 */
public class DialogActivity_CancelUpdata extends Activity {
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogactivity_cancel_updata);
        // Binding must follow setContentView, because the click targets are looked up in the
        // content just set.
        bind = ButterKnife.bind(this);
    }

    @OnClick({R.id.qx, R.id.confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qx:
                finish();
                break;
            case R.id.confirm:
                // This runs before finish; ids other than these two fall through the switch
                // untouched.
                Constant.cancelUpdata();
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the click listeners; onCreate must have run, or bind is still null.
        bind.unbind();
    }
}
