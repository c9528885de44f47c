package com.gtdev5.zgjt.ui.activity.main;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class PersonActivity_ViewBinding implements Unbinder {

    private PersonActivity activity;

    public PersonActivity_ViewBinding(PersonActivity activity, View v) {
        this.activity = activity;
        // Each lookup throws if the id is absent or its view is not of the given class. The quoted
        // field name goes into that message, so a layout change shows which field failed.
        activity.tvVipState = Utils.findRequiredViewAsType(v,R.id.tv_vip_state,"field 'tvVipState'",TextView.class);
        activity.clVipState = Utils.findRequiredViewAsType(v,R.id.cl_vip_state,"field 'clVipState'",ConstraintLayout.class);
        activity.tvVipTime = Utils.findRequiredViewAsType(v,R.id.tv_vip_time,"field 'tvVipTime'",TextView.class);
        activity.clVipTime = Utils.findRequiredViewAsType(v,R.id.cl_vip_time,"field 'clVipTime'",ConstraintLayout.class);
        activity.tvUserDoc = Utils.findRequiredViewAsType(v,R.id.tv_user_doc,"field 'tvUserDoc'",TextView.class);
        activity.tvAbout = Utils.findRequiredViewAsType(v,R.id.tv_about,"field 'tvAbout'",TextView.class);
        activity.tvCheckNew = Utils.findRequiredViewAsType(v,R.id.tv_check_new,"field 'tvCheckNew'",TextView.class);
    }


    @Override
    public void unbind() {
        PersonActivity activity = this.activity;
        // unbind is one-shot: the activity reference is cleared next, so a second call throws
        // instead of touching a released activity.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // Nulling every field drops the activity's references to the views, so the views can be
        // freed while the activity object lives on.
        activity.tvVipState = null;
        activity.clVipState = null;
        activity.tvVipTime = null;
        activity.clVipTime = null;
        activity.tvUserDoc = null;
        activity.tvAbout = null;
        activity.tvCheckNew = null;
    }
}
