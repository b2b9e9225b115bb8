/*
 * Adapts several one-argument callbacks into one Function1, where kind picks the branch. The
 * branches forward a failure to CachedFIdDataSource, toggle a mail row's preview visibility,
 * handle back presses in the main activity, and test whether a saved Bundle lacks a key. The
 * target and the argument are cast in each branch, so mismatched types throw ClassCastException.
 * The back-press and preview branches return Unit, the first branch returns whatever
 * CachedFIdDataSource.a returns, and the Bundle test returns a Boolean.
 */
package unnamed;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import com.obmevik.emailavn.ui.main.MainActivity;
import com.unity3d.ads.core.data.datasource.CachedFIdDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class UiActionCallback implements Function1 {
    /**
     * Selects the branch: kinds 0, 1 and 2 have their own cases, and every other value runs the
     * Bundle key test.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ UiActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Only the preview branch reads this default.
        int visibility = View.VISIBLE;
        Object receiver = this.target;
        switch (kind) {
            case 0:
                // Passes the throwable to CachedFIdDataSource.a and returns its result unchanged.
                return CachedFIdDataSource.a((CachedFIdDataSource) receiver, (Throwable) arg);
            case 1: {
                // true hides the short preview with View.INVISIBLE, keeping its space, and
                // false shows it. If the view is null, an UninitializedPropertyAccessException
                // naming it is thrown.
                MailAdapter.MailViewHolder holder = (MailAdapter.MailViewHolder) receiver;
                boolean booleanValue = ((Boolean) arg).booleanValue();
                int flag = MailAdapter.MailViewHolder.DEFAULT_FLAG;
                View view = holder.tvShortMailContent;
                if (view != null) {
                    if (booleanValue) {
                        visibility = View.INVISIBLE;
                    }
                    view.setVisibility(visibility);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvShortMailContent");
                // This line is never reached, because the call above always throws.
                throw null;
            }
            case 2: {
                MainActivity activity = (MainActivity) receiver;
                OnBackPressedCallback addCallback = (OnBackPressedCallback) arg;
                int flag = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                // Back presses are handled in this order: an open start drawer closes first,
                // without animation; otherwise a non-empty back stack is popped; and only an empty
                // back stack leads to the exit dialog.
                if (activity.getDrawerLayout().isDrawerOpen(GravityCompat.START)) {
                    activity.getDrawerLayout().closeDrawer(GravityCompat.START, false);
                } else {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    int size = supportFragmentManager.getBackStackEntryCount();
                    if (size > 0) {
                        FragmentManager backStackManager = activity.getSupportFragmentManager();
                        // A non-empty count pops the back stack, so back steps out of fragments
                        // before exiting.
                        backStackManager.popBackStack();
                    } else if (size == 0) {
                        try {
                            // A dialog that is already showing is not shown again. If creating or
                            // showing the dialog throws, the app exits directly instead.
                            Dialog dialog = DrawableUtils.createExitDialog(activity, new DialogHost(activity));
                            if (!dialog.isShowing()) {
                                dialog.show();
                            }
                        } catch (Exception e) {
                            activity.exitApp();
                        }
                    } else {
                        activity.exitApp();
                    }
                }
                return unit;
            }
            default: {
                BaseBundle savedState = (Bundle) receiver;
                String argName = (String) arg;
                // Returns true when the key is absent, so a Bundle holding only "id" gives true
                // for "name" and false for "id". A null name or a null Bundle throws before the
                // check.
                Intrinsics.checkNotNullParameter(argName, "argName");
                Intrinsics.checkNotNullParameter(savedState, "source");
                return Boolean.valueOf(!savedState.containsKey(argName));
            }
        }
    }
}
