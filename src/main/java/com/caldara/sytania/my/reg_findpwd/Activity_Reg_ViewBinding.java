/*
 * Connects Activity_Reg to its layout for Butter Knife. The constructor looks up each required
 * view by id, stores it in the screen's fields and attaches debouncing click listeners that
 * forward to the screen's onClick methods. It keeps the four clickable views so that unbind can
 * detach their listeners. Unbind then clears every screen field and its own target, so a second
 * call throws.
 */
package com.caldara.sytania.my.reg_findpwd;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.ClearEditText;

public class Activity_Reg_ViewBinding<T extends Activity_Reg> implements Unbinder {
  /**
   * Null after unbind, which lets unbind detect a repeated call.
   */
  protected T target;

  /**
   * Kept apart from target.btnCode because unbind nulls the screen's fields before it removes the
   * listeners.
   */
  private View btnCodeView;

  private View btnSubmitView;

  private View ibtnLeftView;

  private View tvTkView;

  public Activity_Reg_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and names the field in the message.
    target.edtTel = finder.findRequiredViewAsType(source, R.id.edt_tel, "field 'edtTel'", ClearEditText.class);
    target.edtCode = finder.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", ClearEditText.class);
    target.edtPwd = finder.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", ClearEditText.class);
    target.edtPwdConfirm = finder.findRequiredViewAsType(source, R.id.edt_pwd_confirm, "field 'edtPwdConfirm'", ClearEditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode', method 'onClick', and method 'onClick'");
    target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    btnCodeView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself after the current
    // click, so a quick double tap is handled only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both onClick(View) and the no-argument onClick are bound to btn_code, so each click
        // calls them in this order.
        target.onClick(p0);
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
    target.ibtnLeft = finder.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.cbTk = finder.findRequiredViewAsType(source, R.id.cb_tk, "field 'cbTk'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.tv_tk, "field 'tvTk' and method 'onClick'");
    target.tvTk = finder.castView(view, R.id.tv_tk, "field 'tvTk'", TextView.class);
    tvTkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTk = finder.findRequiredViewAsType(source, R.id.ll_tk, "field 'llTk'", LinearLayout.class);
    target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise reach the view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtTel = null;
    target.edtCode = null;
    target.edtPwd = null;
    target.edtPwdConfirm = null;
    target.btnCode = null;
    target.btnSubmit = null;
    target.ibtnLeft = null;
    target.tvTips = null;
    target.cbTk = null;
    target.tvTk = null;
    target.llTk = null;
    target.rl = null;

    // Removing the listeners stops the detached views from keeping a reference to the screen
    // through the captured target.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    tvTkView.setOnClickListener(null);
    tvTkView = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
