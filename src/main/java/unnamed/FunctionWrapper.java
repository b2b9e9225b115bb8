package unnamed;

public final class FunctionWrapper implements SourceObserver, FunctionDelegateHolder {
    public final MultiActionCallback function;

    public FunctionWrapper(MultiActionCallback multiActionCallback) {
        this.function = multiActionCallback;
    }

    @Override // unnamed.SourceObserver
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if ((obj instanceof SourceObserver) && (obj instanceof FunctionDelegateHolder)) {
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
