package unnamed

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.bind

/** Declares the Android context in a Koin module (kind 1: the app as its Context and Application). */
class ModuleInitializer(private val app: Application, private val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<Application> { app } bind Context::class
    }
}
