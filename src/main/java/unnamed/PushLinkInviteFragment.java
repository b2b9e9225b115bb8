package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.emailonline.officemail.amoemail.R;

/**
 * The push-link invitation: what linking the mailbox ("arg_email") brings, the button that links it
 * (after asking for the notification permission) and the one that skips.
 */
public final class PushLinkInviteFragment extends Fragment {
    public InviteBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_push_link_invite, container, false);
        binding = new InviteBinding(view);
        String email = getArguments() == null ? null : getArguments().getString("arg_email");
        ((TextView) binding.messageView).setText(getString(R.string.push_link_invite_message, email == null ? "" : email));
        ((View) binding.actionButton).setOnClickListener(new ClickHandler3(this, 3));
        binding.skipButton.setOnClickListener(new ActionClickListener2(this, 5));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
