/*
 * Supplies one of three module objects, chosen by which constructor built the factory: kind 0
 * builds an AdRequestModule, kind 1 a NativeAdModule and kind 2 a StorageModule. Each constructor
 * stores nine providers into the shared fields. get reads them back with casts that match that
 * constructor's parameter types, so each call builds a new module. Field names do not follow
 * constructor position, so what a field holds in get depends on which constructor filled it.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class ModuleProviderFactory implements Supplier2 {
    public final ValueSupplier thirdProvider;
    public final ValueSupplier fourthProvider;
    public final ValueSupplier fifthProvider;
    public final ProviderSource firstProvider;
    public final ProviderSource secondProvider;
    public final ValueSupplier sixthProvider;
    public final ValueSupplier seventhProvider;
    public final ValueSupplier eighthProvider;
    public final ValueSupplier ninthProvider;
    public final int kind;

    /**
     * Kind 2. seventhProvider arrives as a ConstantSupplier, but get resolves it through get() and
     * casts the result to ExecutorService.
     */
    public ModuleProviderFactory(ProviderSource firstProvider, ProviderSource secondProvider, ProviderSource sixthProvider, ProviderSource thirdProvider, ProviderSource fourthProvider, ProviderSource fifthProvider, ProviderSource ninthProvider, ConstantSupplier seventhProvider, ProviderSource eighthProvider) {
        this.kind = 2;
        this.firstProvider = firstProvider;
        this.sixthProvider = sixthProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.ninthProvider = ninthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Kind 1. At runtime seventhProvider must be a ProviderHolder and ninthProvider a
     * ContextProvider, because get casts them to those types.
     */
    public ModuleProviderFactory(ProviderSource firstProvider, ValueSupplier seventhProvider, SwitchSupplier thirdProvider, ValueSupplier eighthProvider, ValueSupplier ninthProvider, ProviderSupplier fourthProvider, ProviderSource secondProvider, ValueSupplier fifthProvider, ValueSupplier sixthProvider) {
        this.kind = 1;
        this.firstProvider = firstProvider;
        this.seventhProvider = seventhProvider;
        this.thirdProvider = thirdProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.fourthProvider = fourthProvider;
        this.secondProvider = secondProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    /**
     * Kind 0. The third through fifth providers are constants, and get reads their stored values
     * directly rather than through get().
     */
    public ModuleProviderFactory(ConstantSupplier thirdProvider, ConstantSupplier fourthProvider, ConstantSupplier fifthProvider, ProviderSource firstProvider, ProviderSource secondProvider, ProviderSource sixthProvider, ProviderHolder seventhProvider, ProviderSource eighthProvider, ProviderSource ninthProvider) {
        this.kind = 0;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new AdRequestModule((Context) ((ConstantSupplier) this.thirdProvider).value, (AppConfigRecord) ((ConstantSupplier) this.fourthProvider).value, (String) ((ConstantSupplier) this.fifthProvider).value, (SettingsRecord) this.firstProvider.get(), (RepositoryRecord) this.secondProvider.get(), (StoreRecord) ((ProviderSource) this.sixthProvider).get(), ((ProviderHolder) this.seventhProvider).provide(), (ConfigRecord) this.eighthProvider.get(), (ModuleConfigRecord) this.ninthProvider.get());
            case 1: {
                ContextHolder contextHolder = (ContextHolder) this.firstProvider.get();
                UpHolder upHolder = ((ProviderHolder) this.seventhProvider).provide();
                // The timing id is taken from the switch supplier's delegate and passed to
                // validate before the native module is built.
                String str = ((TimingHolder) ((SwitchSupplier) this.thirdProvider).delegate.get()).timing.id;
                BaseComponent.validate(str);
                return new NativeAdModule(contextHolder, upHolder, str, (String) this.eighthProvider.get(), ((ContextProvider) this.ninthProvider).getContext(), (ListenerRecord) ((RecordHolder) ((ProviderSupplier) this.fourthProvider).source).value, (PolicyRecord) this.secondProvider.get(), (NativeConfigRecord) this.fifthProvider.get(), (ConfigRecord) this.sixthProvider.get());
            }
            default: {
                // The sixth and fifth providers are passed wrapped by ProviderSource.of instead of
                // resolved, so the storage module receives providers for those two; the other
                // arguments are resolved now.
                return new StorageModule((ProviderInstance) this.firstProvider.get(), (ProviderInstance) this.secondProvider.get(), ProviderSource.of((ProviderSource) this.sixthProvider), (ProviderInstance) ((ProviderSource) this.thirdProvider).get(), (ProviderInstance) ((ProviderSource) this.fourthProvider).get(), ProviderSource.of((ProviderSource) this.fifthProvider), (File) ((ProviderSource) this.ninthProvider).get(), (ExecutorService) this.seventhProvider.get(), (TokenHolder) this.eighthProvider.get());
            }
        }
    }
}
