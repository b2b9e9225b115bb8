package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.emailonline.officemail.amoemail.R;

/** Shown while the provider's consent page is open and the link waits for its confirmation. */
public final class PushLinkVerifyingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_push_link_verifying, container, false);
    }
}
