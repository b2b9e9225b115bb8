package unnamed;

import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of fragment_login_yahoo that the Yahoo sign-in screen uses.
 */
public final class LoginYahooBinding {
    public final ScrollView root;
    public final MaterialButton btnSignIn;
    public final TextInputEditText edtEmail;
    public final TextInputEditText edtPassword;
    public final TextInputLayout inputEmail;
    public final TextInputLayout inputPassword;
    public final TextView tvGeneratePass;
    public final TextView tvHowGeneratePass;

    public LoginYahooBinding(ScrollView root, MaterialButton btnSignIn, TextInputEditText edtEmail, TextInputEditText edtPassword,
                             TextInputLayout inputEmail, TextInputLayout inputPassword, TextView tvGeneratePass, TextView tvHowGeneratePass) {
        this.root = root;
        this.btnSignIn = btnSignIn;
        this.edtEmail = edtEmail;
        this.edtPassword = edtPassword;
        this.inputEmail = inputEmail;
        this.inputPassword = inputPassword;
        this.tvGeneratePass = tvGeneratePass;
        this.tvHowGeneratePass = tvHowGeneratePass;
    }
}
