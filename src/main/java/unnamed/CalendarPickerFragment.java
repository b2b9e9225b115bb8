/*
 * Picker fragment that restores its theme resource and date constraints, from the saved state or
 * on first creation from the fragment arguments, and writes the same three keys back when state is
 * saved.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class CalendarPickerFragment<S> extends BasePickerFragment {
    public DateConstraints calendarConstraints;
    public int themeResId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The keys read here are the ones onSaveInstanceState writes, so saved state and the
        // original arguments can be read the same way.
        if (bundle == null) {
            bundle = getArguments();
        }
        this.themeResId = bundle.getInt("THEME_RES_ID_KEY");
        // A stored date selector is not supported here.
        if (bundle.getParcelable("DATE_SELECTOR_KEY") != null) {
            throw new ClassCastException();
        }
        this.calendarConstraints = (DateConstraints) bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.cloneInContext(new ContextThemeWrapper(getContext(), this.themeResId));
        throw null;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("THEME_RES_ID_KEY", this.themeResId);
        // The selector key is always saved as null, so the check in onCreate passes when the
        // fragment is restored from this bundle.
        bundle.putParcelable("DATE_SELECTOR_KEY", null);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
    }
}
