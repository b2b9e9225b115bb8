package unnamed;

import androidx.activity.result.ActivityResultCallback;

/** Kind 4: the main screen's document picker result; the screen keeps nothing from it. */
public final class CipherConfig implements ActivityResultCallback {
    public final int kind;

    public CipherConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
