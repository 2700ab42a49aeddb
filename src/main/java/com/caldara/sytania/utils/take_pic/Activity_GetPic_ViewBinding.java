/*
 * Butter Knife binding for Activity_GetPic. The constructor looks up the required views in source
 * and stores them in the activity's fields. It routes clicks on the cancel, camera and album
 * buttons and on the ll container to the activity's single onClickView handler. It keeps its own
 * references to the four clicked views so that unbind can detach their listeners after clearing
 * the activity's fields. A second unbind throws.
 */
package com.caldara.sytania.utils.take_pic;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Activity_GetPic_ViewBinding<T extends Activity_GetPic> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * These four hold the clicked views so unbind can detach their listeners.
     */
    private View view_btn_cancel;
    private View view_btn_camera;
    private View view_btn_album;
    private View view_ll;

    public Activity_GetPic_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type, so a layout change shows up at
        // bind time.
        target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
        target.pb = finder.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClickView'");
        target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        view_btn_cancel = view;
        // Debounced so rapid repeat taps do not run onClickView twice. All four clickable views
        // share this handler, which tells them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_camera, "field 'btnCamera' and method 'onClickView'");
        target.btnCamera = finder.castView(view, R.id.btn_camera, "field 'btnCamera'", Button.class);
        view_btn_camera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_album, "field 'btnAlbum' and method 'onClickView'");
        target.btnAlbum = finder.castView(view, R.id.btn_album, "field 'btnAlbum'", Button.class);
        view_btn_album = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // ll is bound for its click only; the activity holds no field for it, so view_ll is its
        // sole reference here.
        view = finder.findRequiredView(source, R.id.ll, "method 'onClickView'");
        view_ll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Checking target first makes a second unbind throw instead of dereferencing the already
        // cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnCancel = null;
        target.view = null;
        target.btnCamera = null;
        target.btnAlbum = null;
        target.pb = null;
        target.rl = null;

        view_btn_cancel.setOnClickListener(null);
        view_btn_cancel = null;
        view_btn_camera.setOnClickListener(null);
        view_btn_camera = null;
        view_btn_album.setOnClickListener(null);
        view_btn_album = null;
        view_ll.setOnClickListener(null);
        view_ll = null;

        this.target = null;
    }
}
