/*
 * Extends the base fragment binding: the parent constructor binds the inherited fields, and this
 * layer wires tv_manual_configs to onClickManualConfigs through a debounced listener. unbind
 * detaches this layer's listener first and then calls the parent's unbind. A second call throws
 * because target3 is already null.
 */
package com.obmevik.emailavn.ui.signin.signinwithpassword.signinothermail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmevik.emailavn.ui.signin.signinwithpassword.SignInWithPasswordFragment_ViewBinding;
import com.emailonline.officemail.amoemail.R;

public class SignInOtherMailFragment_ViewBinding extends SignInWithPasswordFragment_ViewBinding {
    private SignInOtherMailFragment target3;

    private View view1;

    public SignInOtherMailFragment_ViewBinding(SignInOtherMailFragment target, View source) {
        super(target, source);
        target3 = target;

        // The view is kept in view1 only so that unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.tv_manual_configs, "method 'onClickManualConfigs'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickManualConfigs();
            }
        });
    }

    @Override
    public void unbind() {
        if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
        target3 = null;

        view1.setOnClickListener(null);
        view1 = null;

        super.unbind();
    }
}
