// Stand-in for Material's password toggle end-icon delegate, whose click is ClickActionListener kind 5.
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class PasswordFieldHolder {
    public final TextInputLayout layout;
    public final EditText editText;

    public PasswordFieldHolder(TextInputLayout layout) {
        this.layout = layout;
        this.editText = layout.getEditText();
    }

    /** The toggle icon shows as active while the password is shown. */
    public void refreshState() {
        layout.setEndIconActivated(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
