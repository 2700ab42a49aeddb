/*
 * Binds the header layout's child views into fields of a HeadView target and routes clicks on the
 * follow button and the report text to the target's onClick. The constructor looks up every view
 * by resource id through the Finder, which fails with the given description if a required view is
 * missing or has the wrong type. It keeps the two clickable views in its own fields so unbind can
 * still reach them after the target's fields are nulled. unbind may run only once per binding,
 * because it clears target and a second call throws.
 */
package com.caldara.sytania.discovery.news_material.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.caldara.sytania.R;

import de.hdodenhof.circleimageview.CircleImageView;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class HeadView_ViewBinding<T extends HeadView> implements Unbinder {
    protected T target;

    /**
     * Held here, not only in target.btnFollow, so unbind can remove the click listener after the
     * target field has been set to null.
     */
    private View btnFollowView;

    private View tvReportView;

    public HeadView_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
        // The same View object is then cast into the typed field, remembered locally and given the
        // listener, so all three refer to one instance.
        view = finder.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onClick'");
        target.btnFollow = finder.castView(view, R.id.btn_follow, "field 'btnFollow'", Button.class);
        btnFollowView = view;
        // The debouncing listener forwards to target.onClick with the clicked view, and the report
        // view below uses the same handler, so onClick has to tell the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each of these lookups both finds and type-checks the view, so a layout whose id points
        // at a different widget class fails here rather than at first use.
        target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
        target.tvPublishName = finder.findRequiredViewAsType(source, R.id.tv_publish_name, "field 'tvPublishName'", TextView.class);
        target.tvPublishTime = finder.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
        target.tvPublishTitle = finder.findRequiredViewAsType(source, R.id.tv_publish_title, "field 'tvPublishTitle'", TextView.class);
        target.tvPublishContent = finder.findRequiredViewAsType(source, R.id.tv_publish_content, "field 'tvPublishContent'", ExpandableTextView.class);
        target.llContainer = finder.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.rvPics = finder.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
        target.rlContainer = finder.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        target.tvPublishPosition = finder.findRequiredViewAsType(source, R.id.tv_publish_position, "field 'tvPublishPosition'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
        target.tvReport = finder.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        tvReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvLike = finder.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.rlFoot = finder.findRequiredViewAsType(source, R.id.rl_foot, "field 'rlFoot'", RelativeLayout.class);
        target.viewFoot = finder.findRequiredView(source, R.id.view_foot, "field 'viewFoot'");
        target.ivLike = finder.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.llLike = finder.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.tv_comment_total = finder.findRequiredViewAsType(source, R.id.tv_comment_total, "field 'tv_comment_total'", TextView.class);
        target.ivPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copying the field into a local and checking it first makes a repeated unbind fail loudly
        // instead of dereferencing already-cleared state.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.view = null;
        target.btnFollow = null;
        target.ivIcon = null;
        target.tvPublishName = null;
        target.tvPublishTime = null;
        target.tvPublishTitle = null;
        target.tvPublishContent = null;
        target.llContainer = null;
        target.rvPics = null;
        target.rlContainer = null;
        target.tvPublishPosition = null;
        target.tvReport = null;
        target.tvLike = null;
        target.rlFoot = null;
        target.viewFoot = null;
        target.ivLike = null;
        target.llLike = null;
        target.rl = null;
        target.tv_comment_total = null;
        target.ivPic = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture target, so the views no longer reach the target through them.
        btnFollowView.setOnClickListener(null);
        btnFollowView = null;
        tvReportView.setOnClickListener(null);
        tvReportView = null;

        // Nulling target last is what arms the guard at the top of unbind for any later call.
        this.target = null;
    }
}
