package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obmevik.emailavn.ui.signin.fragment.SignInWithPasswordFragment;

/**
 * The keyboard's Done key on the address or password field signs in, as the sign-in button does.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final SignInWithPasswordFragment fragment;
    public final int kind;

    public EditorActionListener(SignInWithPasswordFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        fragment.onClick(fragment.binding.btnSignIn);
        return true;
    }
}
