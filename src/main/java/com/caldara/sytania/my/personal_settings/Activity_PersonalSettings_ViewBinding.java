/*
 * Wires the personal-settings activity to its layout. The constructor looks up each view by id,
 * stores it in the activity's fields, and sends clicks on the back button, the right title button,
 * myYhm and the avatar image to the activity's one onClickView(View) handler. unbind undoes this
 * by nulling the fields and listeners, and it can run only once after construction.
 */
package com.caldara.sytania.my.personal_settings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.View_MyFunctionBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class Activity_PersonalSettings_ViewBinding<T extends Activity_PersonalSettings> implements Unbinder {
  protected T target;

  /**
   * Click-bearing views are also kept here, apart from the target's fields, so unbind can detach
   * their listeners; ibtn_right has no field on the target at all.
   */
  private View viewIbtnBack;

  private View viewIbtnRight;

  private View viewMyYhm;

  private View viewIvIcon;

  public Activity_PersonalSettings_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the error names the description text, so a
    // removed or renamed id fails when the screen is created rather than later.
    view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onClickView'");
    target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    viewIbtnBack = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not run onClickView twice; the clicked view is passed on so the handler can tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.my_yhm, "field 'myYhm' and method 'onClickView'");
    target.myYhm = finder.castView(view, R.id.my_yhm, "field 'myYhm'", View_MyFunctionBar.class);
    viewMyYhm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.myJj = finder.findRequiredViewAsType(source, R.id.my_jj, "field 'myJj'", View_MyFunctionBar.class);
    target.rlTilte = finder.findRequiredViewAsType(source, R.id.rl_tilte, "field 'rlTilte'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClickView'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    viewIvIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // ibtn_right gets only a listener and no field, so viewIbtnRight is the only reference to it.
    view = finder.findRequiredView(source, R.id.ibtn_right, "method 'onClickView'");
    viewIbtnRight = view;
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
    // Taking target into a local and nulling this.target at the end makes a second unbind call
    // throw instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ibtnBack = null;
    target.tvTitle = null;
    target.myYhm = null;
    target.myJj = null;
    target.rlTilte = null;
    target.ivIcon = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // anonymous listeners that capture target.
    viewIbtnBack.setOnClickListener(null);
    viewIbtnBack = null;
    viewMyYhm.setOnClickListener(null);
    viewMyYhm = null;
    viewIvIcon.setOnClickListener(null);
    viewIvIcon = null;
    viewIbtnRight.setOnClickListener(null);
    viewIbtnRight = null;

    this.target = null;
  }
}
