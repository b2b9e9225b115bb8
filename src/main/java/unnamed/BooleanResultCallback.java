/*
 * Observes a value and pushes Boolean.TRUE to the owner's subject whatever Boolean arrives; a
 * non-Boolean value throws ClassCastException at the cast.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class BooleanResultCallback implements Observer<Object> {

    public final ResultOwner owner;

    public BooleanResultCallback(ResultOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object t) {
        Boolean value = (Boolean) t;
        owner.subject.onNext(Boolean.TRUE);
    }
}
