package unnamed

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.emailonline.officemail.amoemail.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * After a successful link: the primary button leaves its loading state (it now closes the screen),
 * then the "enable" banner shows while notifications are blocked, re-checked each time the
 * fragment's view lifecycle reaches the started state.
 */
fun PushLinkResultFragment.refreshNotificationBanner(): Job {
    val vh = viewLifecycleOwner
    return vh.lifecycleScope.launch {
        setLoading(false)
        binding.primaryButton.setText(R.string.push_link_cta_done)
        // repeatOnLifecycle reruns this check each time the view reaches STARTED, for example on
        // returning from system settings, and cancels it on stop.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            binding.blockedLayout.isVisible = !NotificationStatus(requireContext()).notificationManager.areNotificationsEnabled()
        }
    }
}
