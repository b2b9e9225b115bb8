/*
 * Dialog that shows one contact's name, email and letter avatar at a vertical offset given by the
 * caller. onCreate reads the contact and the offset from the arguments, and onCreateView inflates
 * and binds the layout and fills the views. onResume applies the window position, and
 * onDestroyView releases the bindings. The remove button dismisses the dialog.
 */
package com.obmevik.emailavn.ui.compose.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obmevik.emailavn.data.entity.Contact;
import com.emailonline.officemail.amoemail.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.AvatarBinder;
import com.obmevik.emailavn.ui.base.BaseDialogFragment;
import unnamed.ViewGroupUtils;

public class RemoveInputMailDialog extends BaseDialogFragment {
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.imv_avatar_letter)
    ImageView imvLetter;
    @BindView(R.id.tv_full_name)
    TextView tvDisplayName;
    @BindView(R.id.tv_email_address)
    TextView tvEmailAdress;
    /**
     * Read from the "CURRENT_EMAIL_ACCOUNT" argument. onCreateView dereferences it, so the dialog
     * must be created with arguments that carry a contact.
     */
    public Contact contact;
    public Unbinder unbinder;
    public int yOffset;

    @OnClick(R.id.btn_remove)
    public void onClick(View view) {
        // Only the remove button is wired to this handler, so every bound click passes this check.
        if (view.getId() != R.id.btn_remove) {
            return;
        }
        dismissDialog();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            contact = (Contact) getArguments().getParcelable("CURRENT_EMAIL_ACCOUNT");
            yOffset = getArguments().getInt("POSITION_Y");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Window features must be requested before content is added, so this comes before
        // inflating.
        getDialog().getWindow().requestFeature(1);
        getDialog().setCanceledOnTouchOutside(true);
        View inflate = inflater.inflate(R.layout.remove_input_mail_dialog, viewGroup, false);
        unbinder = ButterKnife.bind(this, inflate);
        String displayName = TextUtils.isEmpty(this.contact.name) ? this.contact.email : this.contact.name;
        AvatarBinder.bind(imvLetter, displayName, this.contact.email, null);
        tvDisplayName.setText(displayName);
        ViewGroupUtils.bind(tvDisplayName, tvEmailAdress);
        tvEmailAdress.setText(this.contact.email);
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the fields bound in onCreateView; the binding throws if it is unbound twice.
        unbinder.unbind();
    }

    @Override
    public final void onResume() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = 49;
        // The offset comes from the arguments and is 0 when none was given.
        attributes.y = yOffset;
        window.setAttributes(attributes);
        super.onResume();
    }
}
