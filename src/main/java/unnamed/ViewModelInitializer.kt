package unnamed

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Makes (or finds) the splash view model with Koin, the first time the splash asks for it. */
class ViewModelInitializer(private val activity: ComponentActivity) : () -> SplashAdController {
    override fun invoke(): SplashAdController = activity.getViewModel()
}
