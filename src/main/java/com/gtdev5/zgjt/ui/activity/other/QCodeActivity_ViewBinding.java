/*
 * Connects QCodeActivity's view fields to the inflated layout: the constructor looks up each view
 * by id in source and assigns it to the matching field, and unbind sets them all back to null.
 * ButterKnife.bind(this) in QCodeActivity.initView is what builds this object, so the fields are
 * usable only after that call.
 */
package com.gtdev5.zgjt.ui.activity.other;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class QCodeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already released.
     */
    private QCodeActivity target;

    public QCodeActivity_ViewBinding(QCodeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view has another type, so a layout mismatch shows up at bind time instead of as a
        // later null.
        target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
        target.llContext = Utils.findRequiredViewAsType(source, R.id.ll_context, "field 'llContext'", LinearLayout.class);
        target.clContext = Utils.findRequiredViewAsType(source, R.id.cl_context, "field 'clContext'", ConstraintLayout.class);
        target.btScanMyPicture = Utils.findRequiredViewAsType(source, R.id.bt_scan_my_picture, "field 'btScanMyPicture'", Button.class);
        target.btCreatqrcode = Utils.findRequiredViewAsType(source, R.id.bt_creatqrcode, "field 'btCreatqrcode'", Button.class);
        target.cl_setqrcode_type = Utils.findRequiredViewAsType(source, R.id.cl_choose_type, "field 'cl_setqrcode_type'", ConstraintLayout.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_group_set_name, "field 'tv_type'", TextView.class);
    }

    @Override
    public void unbind() {
        QCodeActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to the views.
        target.etText = null;
        target.etName = null;
        target.etPhone = null;
        target.etAddress = null;
        target.etCompany = null;
        target.llContext = null;
        target.clContext = null;
        target.btScanMyPicture = null;
        target.btCreatqrcode = null;
        target.cl_setqrcode_type = null;
        target.tv_type = null;
    }
}
