/*
 * A variant of the folder picker dialog that builds the same folder buttons but never disables any
 * of them. Only setupFolderList is replaced. The parent still inflates the layout, calls this
 * method from onCreateView, clears the container and unbinds in onDestroyView, and takes its
 * listener from the host context. As a result, folderName plays no part in which buttons are
 * offered here.
 */
package com.obmevik.emailavn.ui.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.obmevik.emailavn.data.entity.EmailFolder;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;

import com.obmevik.emailavn.data.local.AccountRepository;

import unnamed.FolderClickListener;

public class SimpleFolderSelectorDialogFragment extends FolderSelectorDialogFragment {
    @Override
    public final void setupFolderList(View view) {
        Drawable drawable;
        // Binding comes first, as in the parent, because the title and container fields are null
        // until it runs.
        this.unbinder = ButterKnife.bind(this, view);
        this.tvTitle.setText(getString(R.string.str_choose_folder));
        ArrayList<EmailFolder> arrayList = AccountRepository.getCurrentAccount().listAnotherFolder;
        if (arrayList != null) {
            for (EmailFolder emailFolder : arrayList) {
                // Type 6 folders are still left out, matching the parent.
                if (emailFolder.folderType != 6) {
                    Button button = new Button(getContext());
                    button.setBackgroundResource(R.drawable.retangle_white_light_selector);
                    button.setTextColor(getContext().getColor(R.color.black_tex_3));
                    button.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    button.setText(emailFolder.displayName);
                    button.setTextSize(0, getContext().getResources().getDimensionPixelSize(R.dimen.text_size_small));
                    button.setAllCaps(false);
                    int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.padding_item_less);
                    button.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
                    button.setCompoundDrawablePadding(dimensionPixelSize);
                    button.setGravity(8388627);
                    // Types 1 to 5 get the same icons as in the parent. Type 7 and unknown types
                    // fall to the default, which is the icon the parent gives type 7, so both
                    // dialogs show identical icons.
                    switch (emailFolder.folderType) {
                        case 1:
                            drawable = getContext().getDrawable(R.drawable.ic_nav_mail);
                            break;
                        case 2:
                            drawable = getContext().getDrawable(R.drawable.ic_nav_sent);
                            break;
                        case 3:
                            drawable = getContext().getDrawable(R.drawable.ic_nav_draft);
                            break;
                        case 4:
                            drawable = getContext().getDrawable(R.drawable.ic_nav_spam);
                            break;
                        case 5:
                            drawable = getContext().getDrawable(R.drawable.ic_nav_trash);
                            break;
                        case 6:
                        default:
                            drawable = getContext().getDrawable(R.drawable.icallmail_svg);
                            break;
                    }
                    // Unlike the parent, every button stays enabled with the normal text colour,
                    // including the folder the dialog was opened from.
                    button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                    button.setTag(emailFolder);
                    // The tag and the FolderClickListener are set exactly as in the parent.
                    button.setOnClickListener(new FolderClickListener(this, 1));
                    this.linearLayout.addView(button);
                    // A divider follows each button, as in the parent.
                    View view2 = new View(getContext());
                    view2.setBackgroundResource(R.color.gray_light_div);
                    view2.setLayoutParams(new ViewGroup.LayoutParams(-1, 2));
                    this.linearLayout.addView(view2);
                }
            }
        }
    }

}
