package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.credentials.playservices.HiddenActivity;

import com.obmevik.emailavn.ui.compose.ComposeMailActivity;
import com.obmevik.emailavn.ui.detail.DetailMailContainerActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;
import com.nimbusds.jose.shaded.gson.internal.UnsafeAllocator;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function1;

/**
 * Implements many callback interfaces in one class. Where a method has several behaviours, kind
 * selects one. target is cast to whatever the called method expects, so a mismatched target throws
 * ClassCastException. (Its library and session branches moved to MergedLibraryCallbacks3.)
 */
public final class CallbackAdapter3 implements io.reactivex.functions.Consumer<Object>, ObjectConstructor {

    public final int kind;
    public final Object target;

    public CallbackAdapter3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object x) {
        switch (this.kind) {
            case 6: {
                BodyFetchHelper helper = (BodyFetchHelper) this.target;
                Logger.log(new Object[]{"GetBodyHelper", "processToGetBodyForMail accept"});
                helper.processMail(helper.index);
                return;
            }
            default: {
                ((Function1)this.target).invoke(x);
            }
        }
    }

    @Override
    public Object construct() {
        Class<?> class_ = (Class<?>)this.target;
        try {
            return UnsafeAllocator.INSTANCE.newInstance(class_);
        }
        catch(Exception e) {
            throw new RuntimeException("Unable to create instance of " + class_ + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }
}
