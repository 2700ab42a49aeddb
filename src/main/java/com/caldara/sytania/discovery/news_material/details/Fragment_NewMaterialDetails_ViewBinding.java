/*
 * Connects Fragment_NewMaterialDetails to its layout. It stores the list xrv and the plain view in
 * the fragment's fields, and routes clicks on et_comment, tv_icon_comment_num and iv_collect to
 * the fragment's one onClick. The two views that are both fields and click targets are found once
 * and then cast, so the field and the listener refer to the same view. unbind nulls the fragment's
 * fields, clears the three listeners and then nulls target, so it can succeed only once.
 */
package com.caldara.sytania.discovery.news_material.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class Fragment_NewMaterialDetails_ViewBinding<T extends Fragment_NewMaterialDetails> implements Unbinder {
    protected T target;

    private View view_et_comment;
    private View view_tv_icon_comment_num;
    private View view_iv_collect;

    public Fragment_NewMaterialDetails_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.xrv = finder.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
        view = finder.findRequiredView(source, R.id.et_comment, "method 'onClick'");
        view_et_comment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The description names both uses, so if the id is missing, the error says which field and
        // which method needed it.
        view = finder.findRequiredView(source, R.id.tv_icon_comment_num, "field 'tvIconCommentNum' and method 'onClick'");
        target.tvIconCommentNum = finder.castView(view, R.id.tv_icon_comment_num, "field 'tvIconCommentNum'", TextView.class);
        view_tv_icon_comment_num = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
        target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        view_iv_collect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.xrv = null;
        target.view = null;
        target.tvIconCommentNum = null;
        target.ivCollect = null;

        // Listeners are cleared through the kept views rather than through the fragment, because
        // et_comment has no field on the fragment.
        view_et_comment.setOnClickListener(null);
        view_et_comment = null;
        view_tv_icon_comment_num.setOnClickListener(null);
        view_tv_icon_comment_num = null;
        view_iv_collect.setOnClickListener(null);
        view_iv_collect = null;

        this.target = null;
    }
}
