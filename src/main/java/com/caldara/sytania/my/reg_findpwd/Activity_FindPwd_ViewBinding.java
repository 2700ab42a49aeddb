/*
 * Connects the password-reset activity to its layout. The constructor fetches nine views by id
 * into the activity's fields and sends clicks on the code, submit and back buttons to
 * onClick(View), which tells them apart by id. unbind nulls those fields, removes the three
 * listeners and clears target, so it can be called only once.
 */
package com.caldara.sytania.my.reg_findpwd;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.ClearEditText;

public class Activity_FindPwd_ViewBinding<T extends Activity_FindPwd> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here as well, so unbind can remove their listeners after
   * the target's fields are nulled.
   */
  private View viewBtnCode;

  private View viewIbtnLeft;

  private View viewBtnSubmit;

  public Activity_FindPwd_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view is not of the given class,
    // and the message names the field, so layout ids and field types must stay in step.
    target.edtTel = finder.findRequiredViewAsType(source, R.id.edt_tel, "field 'edtTel'", ClearEditText.class);
    target.edtCode = finder.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", ClearEditText.class);
    target.edtPwd = finder.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", ClearEditText.class);
    target.edtPwdConfirm = finder.findRequiredViewAsType(source, R.id.edt_pwd_confirm, "field 'edtPwdConfirm'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    viewBtnCode = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
    target.ibtnLeft = finder.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    viewIbtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws rather than touching cleared references.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.edtTel = null;
    target.edtCode = null;
    target.edtPwd = null;
    target.edtPwdConfirm = null;
    target.btnCode = null;
    target.btnSubmit = null;
    target.tvTips = null;
    target.rl = null;
    target.ibtnLeft = null;

    // Removing the listeners means the views no longer hold anonymous objects that capture target.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIbtnLeft.setOnClickListener(null);
    viewIbtnLeft = null;

    this.target = null;
  }
}
