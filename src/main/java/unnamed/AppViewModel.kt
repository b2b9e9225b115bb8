package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** androidx's AndroidViewModel (getApplication() comes from it), with the application also as a field. */
abstract class AppViewModel(@JvmField val application: Application) : AndroidViewModel(application)
