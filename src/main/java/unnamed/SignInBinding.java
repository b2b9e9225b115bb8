package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.emailonline.officemail.amoemail.R;
import com.obmevik.emailavn.ui.signin.customview.SigningInView;

/**
 * Views of activity_sign_in: the navigation host of the sign-in screens and the signing-in
 * overlay above it.
 */
public final class SignInBinding {
    public final FrameLayout root;
    public final FragmentContainerView frContainerLogin;
    public final SigningInView signingInView;

    private SignInBinding(FrameLayout root) {
        this.root = root;
        this.frContainerLogin = root.findViewById(R.id.fr_container_login);
        this.signingInView = root.findViewById(R.id.signing_in_view);
    }

    public static SignInBinding inflate(LayoutInflater inflater) {
        return new SignInBinding((FrameLayout) inflater.inflate(R.layout.activity_sign_in, null, false));
    }

    public View getRoot() {
        return root;
    }
}
