package com.gtdev5.zgjt.ui.activity.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class AboutActivity_ViewBinding implements Unbinder {

    private AboutActivity activity;

    public AboutActivity_ViewBinding(AboutActivity activity, View v) {
        this.activity = activity;
        // findRequiredViewAsType fails when the id is missing or its view has another type. The
        // quoted field name goes into that error message.
        activity.tvAbout = Utils.findRequiredViewAsType(v,R.id.tv_about,"field 'tvAbout'",TextView.class);
        activity.tvCheckNew = Utils.findRequiredViewAsType(v,R.id.tv_check_new,"field 'tvCheckNew'",TextView.class);
        activity.tvContact = Utils.findRequiredViewAsType(v,R.id.tv_contact,"field 'tvContact'",TextView.class);
    }

    @Override
    public void unbind() {
        AboutActivity activity = this.activity;
        // The check is what makes unbind one-shot: the activity reference is nulled next, so a
        // second call throws here.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.tvAbout = null;
        activity.tvCheckNew = null;
        activity.tvContact = null;
    }
}
