/*
 * Wires Activity_ReporterApply to its layout. The constructor looks up each bound view by resource
 * id and stores it in the activity's field. For the five clickable views it also attaches a
 * debounced click listener that calls the activity's onClick. unbind reverses this by clearing the
 * activity's fields, detaching the listeners and dropping the target, and it may be called only
 * once, since a second call throws.
 */
package com.caldara.sytania.reporter.apply;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.View_Input_Box;

public  class Activity_ReporterApply_ViewBinding<T extends Activity_ReporterApply> implements Unbinder {

    /**
     * Set in the constructor and nulled at the end of unbind; a null value marks the bindings as
     * already cleared.
     */
    protected T target;

    /**
     * Hold the five clickable views separately so unbind can remove their listeners after the
     * activity's own fields have been set to null.
     */
    private View viewIbtnLeft;
    private View viewIbtnAddicon;
    private View viewTvMzsm;
    private View viewTvSmstyjz;
    private View viewBtnSubmit;
    public Activity_ReporterApply_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the source, using the description in
        // its message; castView then checks the type.
        view = finder.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
        target.ibtnLeft = finder.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
        viewIbtnLeft = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to
        // target.onClick with the clicked view, whose id selects the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in one call, and no reference is kept
        // for them beyond the activity's field.
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ibtnRight = finder.findRequiredViewAsType(source, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
        target.rlTilte = finder.findRequiredViewAsType(source, R.id.rl_tilte, "field 'rlTilte'", RelativeLayout.class);
        target.ibName = finder.findRequiredViewAsType(source, R.id.ib_name, "field 'ibName'", View_Input_Box.class);
        target.ibTel = finder.findRequiredViewAsType(source, R.id.ib_tel, "field 'ibTel'", View_Input_Box.class);
        target.ibGsmc = finder.findRequiredViewAsType(source, R.id.ib_gsmc, "field 'ibGsmc'", View_Input_Box.class);
        target.ibZc = finder.findRequiredViewAsType(source, R.id.ib_zc, "field 'ibZc'", View_Input_Box.class);
        target.ibSfzhm = finder.findRequiredViewAsType(source, R.id.ib_sfzhm, "field 'ibSfzhm'", View_Input_Box.class);
        target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.rbMan = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
        target.rbGirl = finder.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
        target.rgSex = finder.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        target.tvSqlb = finder.findRequiredViewAsType(source, R.id.tv_sqlb, "field 'tvSqlb'", TextView.class);
        target.rbTyjz = finder.findRequiredViewAsType(source, R.id.rb_tyjz, "field 'rbTyjz'", RadioButton.class);
        target.rbZljz = finder.findRequiredViewAsType(source, R.id.rb_zljz, "field 'rbZljz'", RadioButton.class);
        target.rgSqlb = finder.findRequiredViewAsType(source, R.id.rg_sqlb, "field 'rgSqlb'", RadioGroup.class);
        target.ibZlm = finder.findRequiredViewAsType(source, R.id.ib_zlm, "field 'ibZlm'", View_Input_Box.class);
        // Same pattern as the back button: look up, cast, remember the view, attach the forwarding
        // listener.
        view = finder.findRequiredView(source, R.id.ibtn_addicon, "field 'ibtnAddicon' and method 'onClick'");
        target.ibtnAddicon = finder.castView(view, R.id.ibtn_addicon, "field 'ibtnAddicon'", ImageButton.class);
        viewIbtnAddicon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.edtContent = finder.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.cb = finder.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
        // The disclaimer link goes to the same onClick, which opens the agreement page.
        view = finder.findRequiredView(source, R.id.tv_mzsm, "field 'tvMzsm' and method 'onClick'");
        target.tvMzsm = finder.castView(view, R.id.tv_mzsm, "field 'tvMzsm'", TextView.class);
        viewTvMzsm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The correspondent note link; onClick opens its web page with a different key.
        view = finder.findRequiredView(source, R.id.tv_smstyjz, "field 'tvSmstyjz' and method 'onClick'");
        target.tvSmstyjz = finder.castView(view, R.id.tv_smstyjz, "field 'tvSmstyjz'", TextView.class);
        viewTvSmstyjz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Submit is bound last; its click runs the activity's validation and upload.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because the first call ends by nulling target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every view field in the activity so it no longer holds the layout after
        // unbinding.
        target.ibtnLeft = null;
        target.tvTitle = null;
        target.ibtnRight = null;
        target.rlTilte = null;
        target.ibName = null;
        target.ibTel = null;
        target.ibGsmc = null;
        target.ibZc = null;
        target.ibSfzhm = null;
        target.tvSex = null;
        target.rbMan = null;
        target.rbGirl = null;
        target.rgSex = null;
        target.tvSqlb = null;
        target.rbTyjz = null;
        target.rbZljz = null;
        target.rgSqlb = null;
        target.ibZlm = null;
        target.ibtnAddicon = null;
        target.edtContent = null;
        target.cb = null;
        target.tvMzsm = null;
        target.tvSmstyjz = null;
        target.btnSubmit = null;

        // Listeners are removed through the kept references, since the activity fields are already
        // null.
        viewIbtnLeft.setOnClickListener(null);
        viewIbtnLeft = null;
        viewIbtnAddicon.setOnClickListener(null);
        viewIbtnAddicon = null;
        viewTvMzsm.setOnClickListener(null);
        viewTvMzsm = null;
        viewTvSmstyjz.setOnClickListener(null);
        viewTvSmstyjz = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;

        // Nulling target last marks the binding as cleared for the check at the top.
        this.target = null;
    }
}
