// Stand-in for the Facebook SDK's login screen fragment (its R8 name): the app never signs in with Facebook.
package com.facebook.login;

import androidx.fragment.app.Fragment;

public class m extends Fragment {
    /** The login screen's cancel: with no Facebook login running, there is nothing to cancel. */
    public void z() {
    }
}
