/*
 * Connects DialogFragment_Report to its inflated view. The constructor finds each required view by
 * id, assigns it to the dialog's field, and routes clicks on the close and submit buttons to
 * onClick through debouncing listeners. The radio buttons, group and text box get only field
 * assignments, because the dialog registers its own checked-change listener. unbind nulls every
 * field, detaches both click listeners and clears target, so a second call throws
 * IllegalStateException.
 */
package com.caldara.sytania.discovery.news_material.details;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class DialogFragment_Report_ViewBinding<T extends DialogFragment_Report> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener from the close and submit buttons
   * respectively.
   */
  private View view2131755359;

  private View view2131755263;

  public DialogFragment_Report_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.ibtn_close, "field 'ibtnClose' and method 'onClick'");
    target.ibtnClose = finder.castView(view, R.id.ibtn_close, "field 'ibtnClose'", ImageButton.class);
    view2131755359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131755263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener here: the radio group's changes reach the dialog through the
    // listener it registers in onCreateView.
    target.rbEy = finder.findRequiredViewAsType(source, R.id.rb_ey, "field 'rbEy'", RadioButton.class);
    target.rbYws = finder.findRequiredViewAsType(source, R.id.rb_yws, "field 'rbYws'", RadioButton.class);
    target.rbHy = finder.findRequiredViewAsType(source, R.id.rb_hy, "field 'rbHy'", RadioButton.class);
    target.rbYwx = finder.findRequiredViewAsType(source, R.id.rb_ywx, "field 'rbYwx'", RadioButton.class);
    target.rbQt = finder.findRequiredViewAsType(source, R.id.rb_qt, "field 'rbQt'", RadioButton.class);
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.edtReport = finder.findRequiredViewAsType(source, R.id.edt_report, "field 'edtReport'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ibtnClose = null;
    target.btnSubmit = null;
    target.rbEy = null;
    target.rbYws = null;
    target.rbHy = null;
    target.rbYwx = null;
    target.rbQt = null;
    target.radioGroup = null;
    target.edtReport = null;

    // Listeners are removed before the references are dropped, so the buttons no longer point back
    // at the dialog after unbind.
    view2131755359.setOnClickListener(null);
    view2131755359 = null;
    view2131755263.setOnClickListener(null);
    view2131755263 = null;

    this.target = null;
  }
}
