/*
 * Builds a lookup table indexed by ActionEvent ordinal that maps READ to 1 and SPAM to 2, leaving
 * every other constant at 0.
 */
package unnamed;

import com.obmevik.emailavn.common.ActionEvent;

public abstract class ActionEventSwitchMap {
    public static final int[] $SwitchMap$com$avn$emailavn$common$ActionEvent = new int[ActionEvent.values().length];

    static {
        // Each entry sits in its own try so that a constant missing at run time (NoSuchFieldError)
        // leaves that entry at 0 without stopping the rest of the table.
        try {
            $SwitchMap$com$avn$emailavn$common$ActionEvent[ActionEvent.READ.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$avn$emailavn$common$ActionEvent[ActionEvent.SPAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
