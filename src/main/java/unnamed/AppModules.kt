package unnamed

import com.obmevik.emailavn.ui.main.MainActivity
import com.obmevik.emailavn.ui.splash.SplashActivity
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The app's Koin modules: the ad managers (primary) and the splash view model (secondary). */
object AppModules {
    @JvmField
    val primary = module {
        single { AdRequestManager(androidContext()) }
        single {
            AppOpenAdManager(androidApplication(), OpenAppInterstitialLoader(), get()).apply {
                splashActivityClass = SplashActivity::class.java
                resumeActivityClass = MainActivity::class.java
            }
        }
    }

    @JvmField
    val secondary = module {
        viewModel { SplashAdController(androidContext(), get(), get()) }
    }
}
