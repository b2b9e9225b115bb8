package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * Builds or finds the LoginViewModel of the owner that ownerProvider gives; host (a fragment or
 * an activity) supplies the application context.
 */
public final class ViewModelLazyInit implements Function0 {
    public final Object host;
    public final Function0 ownerProvider;

    public ViewModelLazyInit(Object host, Function0 ownerProvider) {
        this.host = host;
        this.ownerProvider = ownerProvider;
    }

    @Override
    public Object invoke() {
        Context context = host instanceof Fragment ? ((Fragment) host).requireContext() : (Activity) host;
        Context appContext = context.getApplicationContext();
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return modelClass.cast(new LoginViewModel(appContext));
            }
        };
        return new ViewModelProvider((ViewModelStoreOwner) ownerProvider.invoke(), factory).get(LoginViewModel.class);
    }
}
