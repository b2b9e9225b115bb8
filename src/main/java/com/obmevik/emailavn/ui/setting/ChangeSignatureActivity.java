/*
 * Lets the user edit the signature for the current account. onCreate shows the account email and
 * fills the editor with the stored signature. The accept click writes the edited text back under
 * the same per-account key and closes the screen. Load and save each build the key from
 * AccountRepository.getCurrentEmail(), so they agree only while the current account stays the
 * same.
 */
package com.obmevik.emailavn.ui.setting;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmevik.emailavn.data.entity.Account;
import com.obmevik.emailavn.data.local.AccountRepository;
import com.obmevik.emailavn.ui.base.BaseActivity;
import com.emailonline.officemail.amoemail.R;

import unnamed.ActionClickListener;
import unnamed.AbstractDecoder;
import unnamed.AppContextHolder;
import unnamed.MailUtils;

public class ChangeSignatureActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.edt_edit_signature)
    EditText edtEditSignature;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_signature);
        // bind
        ButterKnife.bind(this);
        // update UI
        setSupportActionBar(toolBar);
        getSupportActionBar().setTitle(R.string.str_signature);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationOnClickListener(new ActionClickListener(this, 4));
        Account account = AccountRepository.getCurrentAccount();
        // With no current account or no email, no signature is read and the fields keep their
        // layout contents; the accept click still saves under the key it builds itself.
        if (account != null && account.getAccountEmail() != null) {
            tvEmail.setText(account.getAccountEmail());
            // The key is a fixed prefix plus the current email. The text from
            // MailUtils.buildSentFromSignature is passed as the fallback, so a user with nothing
            // stored sees that text.
            String sig = AbstractDecoder.getStringPref(this, "KEY_SIGNATURE_" + AccountRepository.getCurrentEmail(),
                    MailUtils.buildSentFromSignature(this));
            edtEditSignature.setText(sig);
        }
    }

    @OnClick(R.id.tv_accept)
    public void onViewClicked() {
        String sig = edtEditSignature.getText().toString();
        // The text is written as typed, including an empty string, using the application context
        // from AppContextHolder rather than this activity.
        AbstractDecoder.putStringPref(AppContextHolder.instance.context, "KEY_SIGNATURE_" + AccountRepository.getCurrentEmail(), sig);
        // The screen closes right after saving, with no other confirmation.
        finish();
    }
}
