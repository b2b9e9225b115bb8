package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * androidx MutableLiveData under its renamed name, with the short names its callers use:
 * i = postValue, k = setValue, d = getValue.
 */
public class nt4 extends MutableLiveData {
    public nt4() {
    }

    public void i(Object value) {
        postValue(value);
    }

    public void k(Object value) {
        setValue(value);
    }

    public Object d() {
        return getValue();
    }
}
