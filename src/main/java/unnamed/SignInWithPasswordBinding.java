package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of fragment_signin_with_password (address and password of any other mail provider).
 */
public final class SignInWithPasswordBinding {
    public final LinearLayout root;
    public final MaterialButton btnSetupImap;
    public final MaterialButton btnSignIn;
    public final TextInputEditText edtEmail;
    public final TextInputEditText edtPassword;
    public final TextInputLayout inputEmail;
    public final TextInputLayout inputPassword;

    public SignInWithPasswordBinding(LinearLayout root, MaterialButton btnSetupImap, MaterialButton btnSignIn, TextInputEditText edtEmail,
                                     TextInputEditText edtPassword, TextInputLayout inputEmail, TextInputLayout inputPassword) {
        this.root = root;
        this.btnSetupImap = btnSetupImap;
        this.btnSignIn = btnSignIn;
        this.edtEmail = edtEmail;
        this.edtPassword = edtPassword;
        this.inputEmail = inputEmail;
        this.inputPassword = inputPassword;
    }
}
