/*
 * Attaches the calculator activity's view fields to the views of an inflated layout and later
 * detaches them. The constructor looks up each field's view by id in source and stores it in the
 * activity. ButterKnife's Utils.findRequiredViewAsType throws if a required view is missing or has
 * the wrong type, and its text argument names the field in that error. unbind clears every field
 * the constructor set, so code that reads them afterwards sees null.
 */
package com.gtdev5.zgjt.ui.activity.other.caculater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class CaculaterActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets this to null, which marks the binding as
     * released.
     */
    private CaculaterActivity target;

    /**
     * Assigns all the fields in one pass. No listeners are set here; the activity's initView does
     * that after binding.
     */
    public CaculaterActivity_ViewBinding(CaculaterActivity target, View source) {
        this.target = target;

        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.tvKl = Utils.findRequiredViewAsType(source, R.id.tv_kl, "field 'tvKl'", TextView.class);
        target.tvKr = Utils.findRequiredViewAsType(source, R.id.tv_kr, "field 'tvKr'", TextView.class);
        target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
        target.tvC = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'tvC'", TextView.class);
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
        target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
        target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv9'", TextView.class);
        target.tvX = Utils.findRequiredViewAsType(source, R.id.tv_x, "field 'tvX'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
        target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        target.tvEqual = Utils.findRequiredViewAsType(source, R.id.tv_equal, "field 'tvEqual'", TextView.class);
        target.text_express = Utils.findRequiredViewAsType(source, R.id.tv_curent_number, "field 'text_express'", TextView.class);
        target.text_result = Utils.findRequiredViewAsType(source, R.id.tv_numberrecord, "field 'text_result'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivNosound = Utils.findRequiredViewAsType(source, R.id.iv_nosound, "field 'ivNosound'", ImageView.class);
        // viewCopy is declared as a plain View, so it is looked up without a type check.
        target.viewCopy = Utils.findRequiredView(source, R.id.view_copy, "field 'viewCopy'");
    }

    @Override
    public void unbind() {
        CaculaterActivity target = this.target;
        // A second call finds target null and throws, so unbind works only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above catches any later call.
        this.target = null;

        // Nulling each field drops the activity's references to the layout's views; onClick and
        // the other handlers read these fields and would find null after this point.
        target.tvClear = null;
        target.ivDelete = null;
        target.tvCopy = null;
        target.tvKl = null;
        target.tvKr = null;
        target.tvB = null;
        target.tvC = null;
        target.tv7 = null;
        target.tv8 = null;
        target.tv9 = null;
        target.tvX = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tvReduce = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tvAdd = null;
        target.tv0 = null;
        target.tvPoint = null;
        target.tvEqual = null;
        target.text_express = null;
        target.text_result = null;
        target.ivBack = null;
        target.ivNosound = null;
        target.viewCopy = null;
    }
}
