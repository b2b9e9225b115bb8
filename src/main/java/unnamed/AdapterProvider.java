package unnamed;

import android.widget.ArrayAdapter;

import com.obmevik.emailavn.ui.signin.fragment.ManualSignInConfigsFragment;

import kotlin.jvm.functions.Function0;

/**
 * The list of connection security choices for the IMAP and SMTP dropdowns.
 */
public final class AdapterProvider implements Function0 {
    public final ManualSignInConfigsFragment fragment;
    public final int kind;

    public AdapterProvider(ManualSignInConfigsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ArrayAdapter<>(fragment.requireContext(), android.R.layout.simple_list_item_1, fragment.securityOptions);
    }
}
