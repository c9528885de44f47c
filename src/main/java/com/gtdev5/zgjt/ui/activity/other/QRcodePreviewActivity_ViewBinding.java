/*
 * Binds QRcodePreviewActivity's image view and two buttons by id when constructed and nulls them
 * again in unbind. A missing or mistyped view fails at construction, and calling unbind a second
 * time throws IllegalStateException.
 */
package com.gtdev5.zgjt.ui.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gtdev5.zgjt.R;

public class QRcodePreviewActivity_ViewBinding implements Unbinder {
    private QRcodePreviewActivity target;

    /**
     * target is kept only so that unbind can clear its fields later.
     */
    public QRcodePreviewActivity_ViewBinding(QRcodePreviewActivity target, View source) {
        this.target = target;

        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.btSavetophoto = Utils.findRequiredViewAsType(source, R.id.bt_savetophoto, "field 'btSavetophoto'", Button.class);
        target.btButifull = Utils.findRequiredViewAsType(source, R.id.bt_butifull, "field 'btButifull'", Button.class);
    }

    @Override
    public void unbind() {
        QRcodePreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQrcode = null;
        target.btSavetophoto = null;
        target.btButifull = null;
    }
}
