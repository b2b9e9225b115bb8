package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet that its own items close. */
public abstract class BaseBottomSheet extends BottomSheetDialogFragment {

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
