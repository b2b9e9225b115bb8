/*
 * Forwards each check change of a CompoundButton to a SwitchPreference: when a(isChecked) returns
 * false the button is flipped back, and otherwise G(isChecked) is called.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.preference.SwitchPreference;

public final class SwitchCheckListener
implements CompoundButton.OnCheckedChangeListener
{
	public final SwitchPreference switchPreference;

	public SwitchCheckListener(SwitchPreference switchPreference) {
		this.switchPreference = switchPreference;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// Revert the switch when the change is rejected.
		if (!switchPreference.a(isChecked)) {
			// If this listener is still attached, the flip fires it again with the opposite value.
			compoundButton.setChecked(!isChecked);
			return;
		}
		switchPreference.G(isChecked);
	}
}
