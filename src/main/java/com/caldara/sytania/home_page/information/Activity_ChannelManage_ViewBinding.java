/*
 * Fills the activity's title_bar, rv_user and rv_other fields from source through the Finder,
 * casting each one to its field's class, and nulls them again on unbind. The bind fails if any of
 * the three ids is missing or has another view class.
 */
package com.caldara.sytania.home_page.information;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.caldara.sytania.views.View_TitleBar_Img;

public class Activity_ChannelManage_ViewBinding<T extends Activity_ChannelManage> implements Unbinder {
    protected T target;

    public Activity_ChannelManage_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", View_TitleBar_Img.class);
        target.rv_user = finder.findRequiredViewAsType(source, R.id.rv_user, "field 'rv_user'", RecyclerView.class);
        target.rv_other = finder.findRequiredViewAsType(source, R.id.rv_other, "field 'rv_other'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind nulls target at its end, so this check makes a second call fail instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title_bar = null;
        target.rv_user = null;
        target.rv_other = null;

        this.target = null;
    }
}
