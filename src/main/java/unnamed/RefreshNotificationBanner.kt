package unnamed

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Shows an "enable" banner when notifications are blocked. Re-checked each
 * time the fragment's view lifecycle reaches the started state.
 */
internal fun PushLinkResultFragment.refreshNotificationBanner() {
    val vh = viewLifecycleOwner
    vh.lifecycleScope.launch {
        // repeatOnLifecycle reruns this check each time the view reaches STARTED, for example on
        // returning from system settings, and cancels it on stop.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            binding.notificationBanner.isVisible = !CalendarNotifications.areNotificationsEnabled(requireContext())
        }
    }
}
