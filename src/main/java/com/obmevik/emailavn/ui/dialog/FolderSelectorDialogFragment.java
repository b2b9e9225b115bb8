/*
 * Shows a dialog that lists the current account's folders as buttons so the user can pick a
 * destination. onCreateView inflates the layout and calls setupFolderList, which binds the views
 * and builds one button and one divider per folder. Each button is tagged with its EmailFolder and
 * given a FolderClickListener. The host context becomes the listener in onAttach and is dropped in
 * onDetach. folderName, read from the arguments in onCreate, marks the folder the dialog was
 * opened from and decides which buttons are disabled.
 */
package com.obmevik.emailavn.ui.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.entity.EmailFolder;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;

import com.obmevik.emailavn.ui.base.BaseDialogFragment;
import unnamed.FolderClickListener;
import unnamed.FolderSelectListener;

public class FolderSelectorDialogFragment extends BaseDialogFragment {
    @BindView(R.id.llAdd)
    LinearLayout linearLayout;
    /**
     * Set only when the host context implements FolderSelectListener; otherwise it stays null.
     */
    public FolderSelectListener listener;
    public String folderName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds the binding created in setupFolderList, and onDestroyView releases it.
     */
    public Unbinder unbinder;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FolderSelectListener) {
            this.listener = (FolderSelectListener) context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, folderName stays null.
        if (getArguments() != null) {
            this.folderName = getArguments().getString("BUNDLE_KEY_FOLDER_NAME");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features have to be requested before the dialog's content is set, so this runs
        // before anything is inflated.
        getDialog().getWindow().requestFeature(1);

        View folderSelect = inflater.inflate(R.layout.folder_select, container, false);
        // Subclasses change the list by overriding setupFolderList, while the rest of this
        // lifecycle stays shared.
        setupFolderList(folderSelect);
        return folderSelect;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The buttons are removed before unbind because unbind sets linearLayout to null.
        this.linearLayout.removeAllViews();
        this.unbinder.unbind();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a host it has left.
        this.listener = null;
    }

    public void setupFolderList(View view) {
        // Binding must happen first, because tvTitle and linearLayout are null until it runs.
        this.unbinder = ButterKnife.bind(this, view);
        this.tvTitle.setText(getString(R.string.str_choose_folder));
        // A null list leaves the dialog with only its title.
        ArrayList<EmailFolder> arrayList = AccountRepository.getCurrentAccount().listAnotherFolder;
        if (arrayList != null) {
            for (EmailFolder emailFolder : arrayList) {
                // Folders of type 6 get no button at all.
                if (emailFolder.folderType != 6) {
                    Button btnFolder = new Button(getContext());
                    btnFolder.setBackgroundResource(R.drawable.retangle_white_light_selector);
                    btnFolder.setTextColor(getContext().getColor(R.color.black_tex_3));
                    btnFolder.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    btnFolder.setText(emailFolder.displayName);
                    btnFolder.setTextSize(0, getContext().getResources().getDimensionPixelSize(R.dimen.text_size_small));
                    btnFolder.setAllCaps(false);
                    Drawable drawable;
                    int paddingAll = getContext().getResources().getDimensionPixelSize(R.dimen.padding_item_less);
                    btnFolder.setPadding(paddingAll, paddingAll, paddingAll, paddingAll);
                    btnFolder.setCompoundDrawablePadding(paddingAll);
                    btnFolder.setGravity(8388627);

                    // Icon by folder type. Type 6 never reaches here, and type 7 and any unknown
                    // type share the same icon.
                    switch (emailFolder.folderType) {
                        case 3:
                            drawable = getContext().getDrawable(R.drawable.ic_nav_draft);
                            break;
                        case 2:
                            drawable = getContext().getDrawable(R.drawable.ic_nav_sent);
                            break;
                        case 4:
                            drawable = getContext().getDrawable(R.drawable.ic_nav_spam);
                            break;
                        case 7:
                            drawable = getContext().getDrawable(R.drawable.icallmail_svg);
                            break;
                        case 1:
                            drawable = getContext().getDrawable(R.drawable.ic_nav_mail);
                            break;
                        case 5:
                            drawable = getContext().getDrawable(R.drawable.ic_nav_trash);
                            break;
                        default:
                            drawable = getContext().getDrawable(R.drawable.icallmail_svg);
                            break;
                    }
                    // Disabling rules, checked in order. The folder whose apiName matches
                    // folderName, ignoring case, is greyed out. Types 3 and 2 are always greyed
                    // out. A type 4 folder is greyed out only when the current folder is of type
                    // 2, 3 or 6. Example: opened from a type-2 folder, folders of types 1, 4 and 5
                    // leave 1 and 5 enabled and disable 4.
                    String str = this.folderName;
                    if (str.equalsIgnoreCase(emailFolder.apiName)) {
                        btnFolder.setEnabled(false);
                        btnFolder.setTextColor(getContext().getColor(R.color.gray_text));
                        drawable.setColorFilter(getContext().getColor(R.color.gray_text), PorterDuff.Mode.MULTIPLY);
                    } else {
                        if (emailFolder.folderType == 3) {
                            btnFolder.setEnabled(false);
                            btnFolder.setTextColor(getContext().getColor(R.color.gray_text));
                            drawable.setColorFilter(getContext().getColor(R.color.gray_text), PorterDuff.Mode.MULTIPLY);
                        } else if (emailFolder.folderType == 2) {
                            btnFolder.setEnabled(false);
                            btnFolder.setTextColor(getContext().getColor(R.color.gray_text));
                            drawable.setColorFilter(getContext().getColor(R.color.gray_text), PorterDuff.Mode.MULTIPLY);
                        } else {
                            // A throwaway Email carries only folderName, so that getFolderType can
                            // report the current folder's type.
                            Email current = new Email();
                            current.folderName = this.folderName;
                            int folder = current.getFolderType();
                            if (folder == 2 || folder == 3 || folder == 6) {
                                if (emailFolder.folderType == 4) {
                                    btnFolder.setEnabled(false);
                                    btnFolder.setTextColor(getContext().getColor(R.color.gray_text));
                                    drawable.setColorFilter(getContext().getColor(R.color.gray_text), PorterDuff.Mode.MULTIPLY);
                                }
                            }
                        }
                    }
                    btnFolder.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                    // Each button carries its EmailFolder as its tag, alongside a
                    // FolderClickListener that is given this dialog.
                    btnFolder.setTag(emailFolder);
                    btnFolder.setOnClickListener(new FolderClickListener(this, 1));
                    this.linearLayout.addView(btnFolder);
                    // A full-width divider 2 pixels high follows every button, including the last.
                    View view2 = new View(getContext());
                    view2.setBackgroundResource(R.color.gray_light_div);
                    view2.setLayoutParams(new ViewGroup.LayoutParams(-1, 2));
                    this.linearLayout.addView(view2);
                }
            }
        }
    }
}
