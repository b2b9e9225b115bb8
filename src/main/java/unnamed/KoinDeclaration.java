package unnamed;

import com.obmevik.emailavn.common.BaseApplication;

import java.util.Collections;
import java.util.List;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;
import org.koin.core.registry.InstanceRegistry;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's Koin start-up (the startKoin block of BaseApplication, once merged into ActionHandler2
 * as its kind 1): declares the Android context, then loads the app's modules.
 */
public final class KoinDeclaration implements kotlin.jvm.functions.Function1<KoinApplication, kotlin.Unit> {
    public final Object owner;

    public KoinDeclaration(Object owner) {
        this.owner = owner;
    }

    @Override
    public kotlin.Unit invoke(KoinApplication arg) {
        BaseApplication app = (BaseApplication) owner;
        KoinApplication mKoinApp = (KoinApplication) arg;
        BaseApplication.Companion companion = BaseApplication.companion;
        Intrinsics.checkNotNullParameter(mKoinApp, "$this$startKoin");
        Koin koin = mKoinApp.getKoin();
        org.koin.core.logger.Logger logger = koin.getLogger();
        Level info = Level.INFO;
        Level none = Level.NONE;
        if (none.compareTo(info) <= 0) {
            logger.log(info, "[init] declare Android Context");
        }
        ModuleInitializer declaration = new ModuleInitializer(app, 1);
        Module androidModule = new Module(false);
        declaration.invoke(androidModule);
        koin.loadModules(Collections.singletonList(androidModule), true, false);
        Module[] modules = new Module[]{AppModules.primary, AppModules.secondary};
        List declarations = CollectionsKt.listOf(modules);
        boolean mKoinAllowOverride = true;
        if (none.compareTo(info) <= 0) {
            long start = System.nanoTime();
            koin.loadModules(declarations, mKoinAllowOverride, false);
            long elapsed = System.nanoTime() - start;
            InstanceRegistry definitionRegistry = koin.getInstanceRegistry();
            StringBuilder msg = new StringBuilder("Started ").append(definitionRegistry.getInstances().size())
                    .append(" definitions in ");
            Intrinsics.checkNotNullParameter(msg.append(elapsed / 1000 / 1000.0)
                    .append(" ms").toString(), "msg");
            logger.log(info, msg.toString());
        } else {
            koin.loadModules(declarations, mKoinAllowOverride, false);
        }

        return kotlin.Unit.INSTANCE;
    }
}
