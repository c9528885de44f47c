/*
 * Connects a BottomImageAdapter.MyHolder to the three views in its row and later lets go of them:
 * the constructor fills the holder's fields, and unbind clears them and may run only once.
 */
package com.gtdev5.zgjt.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class BottomImageAdapter$MyHolder_ViewBinding implements Unbinder {
    private BottomImageAdapter.MyHolder target;

    public BottomImageAdapter$MyHolder_ViewBinding(BottomImageAdapter.MyHolder target, View source) {
        this.target = target;

        // Each lookup fails, naming the quoted field in its message, if the id is missing from the
        // row or the view found is not of the given type.
        target.ivTupian = Utils.findRequiredViewAsType(source, R.id.iv_tupian, "field 'ivTupian'", ImageView.class);
        target.ivToptupian = Utils.findRequiredViewAsType(source, R.id.iv_toptupian, "field 'ivToptupian'", ImageView.class);
        target.clAllview = Utils.findRequiredViewAsType(source, R.id.cl_allview, "field 'clAllview'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        BottomImageAdapter.MyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTupian = null;
        target.ivToptupian = null;
        target.clAllview = null;
    }
}
