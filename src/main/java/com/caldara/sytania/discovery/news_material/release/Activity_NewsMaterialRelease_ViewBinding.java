/*
 * Connects the layout views of Activity_NewsMaterialRelease to its fields and click handler, and
 * undoes that connection on unbind. The constructor finds each required view by id and casts it
 * into the matching field. For the five clickable views it installs a DebouncingOnClickListener
 * that forwards to onClickView, and keeps those views so the listeners can be removed later.
 * unbind may run only once; afterwards the activity's view fields are null.
 */
package com.caldara.sytania.discovery.news_material.release;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

public class Activity_NewsMaterialRelease_ViewBinding<T extends Activity_NewsMaterialRelease> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach its click listener; the same holds for the other four View
   * fields.
   */
  private View ibtnLeftView;

  private View btnRightView;

  private View tvLocationView;

  private View tvMzsmView;

  private View ibtnRemoveView;

  public Activity_NewsMaterialRelease_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fails when the id is missing from the layout; the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClickView'");
    target.ibtnLeft = finder.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClickView'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rlTilte = finder.findRequiredViewAsType(source, R.id.rl_tilte, "field 'rlTilte'", RelativeLayout.class);
    target.edtTitle = finder.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtContent = finder.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClickView'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.edtTel = finder.findRequiredViewAsType(source, R.id.edt_tel, "field 'edtTel'", EditText.class);
    target.cb = finder.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.tv_mzsm, "field 'tvMzsm' and method 'onClickView'");
    target.tvMzsm = finder.castView(view, R.id.tv_mzsm, "field 'tvMzsm'", TextView.class);
    tvMzsmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ibtn_remove, "field 'ibtnRemove' and method 'onClickView'");
    target.ibtnRemove = finder.castView(view, R.id.ibtn_remove, "field 'ibtnRemove'", ImageButton.class);
    ibtnRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the null check and the field clearing use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.rlTilte = null;
    target.edtTitle = null;
    target.edtContent = null;
    target.rv = null;
    target.tvLocation = null;
    target.edtTel = null;
    target.cb = null;
    target.tvMzsm = null;
    target.rl = null;
    target.ibtnRemove = null;

    // Listeners are detached too, so the views stop referencing the activity through them.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvMzsmView.setOnClickListener(null);
    tvMzsmView = null;
    ibtnRemoveView.setOnClickListener(null);
    ibtnRemoveView = null;

    // Marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
