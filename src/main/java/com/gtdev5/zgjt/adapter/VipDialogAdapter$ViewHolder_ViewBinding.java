/*
 * Connects a VipDialogAdapter.ViewHolder to its name text, price text and container layout, and
 * releases them again in unbind. Each lookup fails, naming the quoted field, if the id is absent
 * or the view is of another class.
 */
package com.gtdev5.zgjt.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class VipDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VipDialogAdapter.ViewHolder target;

    public VipDialogAdapter$ViewHolder_ViewBinding(VipDialogAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvGdName = Utils.findRequiredViewAsType(source, R.id.tv_gd_name, "field 'tvGdName'", TextView.class);
        target.tvPricess = Utils.findRequiredViewAsType(source, R.id.tv_pricess, "field 'tvPricess'", TextView.class);
        target.clAllview = Utils.findRequiredViewAsType(source, R.id.cl_allview, "field 'clAllview'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        VipDialogAdapter.ViewHolder target = this.target;
        // A repeated unbind throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGdName = null;
        target.tvPricess = null;
        target.clAllview = null;
    }
}
