/*
 * Acts as a Kotlin no-argument function whose invoke() runs one of several unrelated actions on
 * the stored argument and returns that action's result. The type code given at construction picks
 * the action, and the argument must have the class that branch casts it to. The richest branch
 * fetches or lazily creates a retained Koin scope for an activity through its ViewModel store.
 */
package unnamed;

import android.content.Context;

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;
import com.unity3d.ads.core.domain.adquality.AndroidInitializeAdQuality;
import com.unity3d.services.core.di.UnityAdsModule;

import org.koin.androidx.scope.RetainedScopeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchSupplier implements Function0 {
    public final Object argument;

    // Selects which branch of invoke() runs
    public final int type;

    public DispatchSupplier(Object argument, int type) {
        this.argument = argument;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        Object result;
        LogTag logName = null;
        Unit unit = Unit.INSTANCE;

        Object arg = this.argument;

        switch (type) {
            case 0:
                result = AndroidInitializeAdQuality.a((Throwable) arg);
                break;
            case 1:
                RetainedScopeActivity activity = (RetainedScopeActivity) arg;
                ClassRef viewModelClass = ClassRefs.of(ScopeViewModel.class);

                ModelStore vmStore = activity.getViewModelStore();
                ModelFactory factory = activity.getDefaultViewModelProviderFactory();
                ModelExtras extras = activity.getDefaultViewModelCreationExtras();

                // These checks throw on a null store, factory or extras before the provider is
                // built.
                Intrinsics.checkNotNullParameter(vmStore, "store");
                Intrinsics.checkNotNullParameter(factory, "factory");
                Intrinsics.checkNotNullParameter(extras, "extras");

                BackgroundWorkHelper provider = new BackgroundWorkHelper(vmStore, factory, extras);

                String canonicalName = viewModelClass.qualifiedName();
                // A class without a qualified name cannot form the lookup key, so it is rejected
                // before any ViewModel is fetched.
                if (canonicalName == null) throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");

                // The key follows the AndroidX ViewModelProvider default key format, so this
                // lookup returns the same ScopeViewModel the activity's default provider holds,
                // and it is kept across configuration changes.
                ScopeViewModel viewModel = (ScopeViewModel) provider.getViewModel(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);

                // The scope is created only on the first lookup and then stored in the view model,
                // so later calls for the same activity get the same scope; its id comes from the
                // activity and its qualifier from the activity's class.
                if (viewModel.scope == null) {
                    viewModel.scope = RequestCallback.containerOf(activity).createScope(AppUtils.scopeIdOf(activity), new ClassQualifier(ClassRefs.of(activity.getClass())), null);
                }

                ActivityScope repositoryInstance = viewModel.scope;
                Intrinsics.checkNotNull(repositoryInstance);

                result = repositoryInstance;
                break;
            case 2:
                result = ((MixedHolder) arg).open(":memory:");
                break;
            case 4:
                result = HandleInvocationsFromAdViewer.S((HandleInvocationsFromAdViewer) arg);
                break;
            case 5:
                String logTag = ((TagSource) arg).tag;
                // A missing tag yields null instead of a LogTag, so callers of this branch must
                // handle a null result.
                if (logTag != null) {
                    result = new LogTag(logTag);
                } else {
                    result = logName;
                }
                break;
            case 6:
                result = ItemConsumer.from(((ProcessSessionInfo) arg).info);
                break;
            case 7:
                result = ((ValueProvider) arg).provide();
                break;
            case 8:
                ((RefBoolean) arg).value = false;
                result = unit;
                break;
            // Type 3 and every value not listed above fall through to here, so the argument must
            // then be a Context.
            default:
                Context provider3 = (Context) arg;
                result = UnityAdsModule.d(provider3);
                break;
        }

        return result;
    }
}
