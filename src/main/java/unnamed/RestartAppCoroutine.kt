/*
 * Restarts the app from the splash screen after a short notice, with a helper that collects a flow
 * only for its side effects.
 */
package unnamed

import android.content.Intent
import android.widget.Toast
import com.obmevik.emailavn.ui.iap.RemoveAdsActivity
import com.obmevik.emailavn.ui.splash.SplashActivity
import com.emailonline.officemail.amoemail.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

// Collects the flow and ignores every emitted value
suspend fun Flow<*>.collectAll() {
    collect()
}

/** Starts restartApp on the screen's lifecycle scope. */
fun RemoveAdsActivity.launchRestartApp(): Job = lifecycleScope.launch { restartApp() }

/**
 * Restarts the process, so the change shown in the toast applies on the next launch.
 */
suspend fun RemoveAdsActivity.restartApp() {
    Toast.makeText(this, R.string.notify_restart_app_to_apply_pro, Toast.LENGTH_SHORT).show()
    // The pause gives the toast time to appear before the process exits.
    delay(1_000)
    val intent = Intent(applicationContext, SplashActivity::class.java).apply {
        // With NEW_TASK, CLEAR_TASK removes every activity in the existing task, so the splash
        // screen starts alone.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
    startActivity(intent)
    // Finishes this activity and the ones below it that share its affinity.
    finishAffinity()
    // Ending the process discards in-memory state, so the splash screen starts in a fresh process.
    Runtime.getRuntime().exit(0)
}
