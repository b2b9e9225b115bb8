package unnamed;

import com.emailonline.officemail.amoemail.R;

/** Attribute sets of the app's own views. */
public final class AttrSets {
    private AttrSets() {
    }

    /** ReceptionInputView: index 0 the dropdown flag, index 1 the title. */
    public static final int[] receptionInputView = R.styleable.ReceptionInputView;
}
