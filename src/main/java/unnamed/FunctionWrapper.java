/*
 * Adapts a MultiActionCallback into a LiveData Observer by forwarding each value to it. Equality
 * and hash both come from the wrapped callback, so two wrappers around the same callback compare
 * equal.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class FunctionWrapper implements Observer<Object>, FunctionDelegateHolder {
    public final MultiActionCallback function;

    public FunctionWrapper(MultiActionCallback multiActionCallback) {
        this.function = multiActionCallback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionDelegateHolder)) {
            return this.function.equals(((FunctionDelegateHolder) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override // unnamed.FunctionDelegateHolder
    public final KotlinFunction getFunctionDelegate() {
        return this.function;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.function.hashCode();
    }
}
