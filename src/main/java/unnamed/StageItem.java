package unnamed;

/**
 * One row of the signing-in view: its stage, the row label and the status title and subtitle
 * shown while the stage runs (string resources).
 */
public final class StageItem {
    public final SignInStage stage;
    public final int titleRes;
    public final int statusRes;
    public final int statusSubRes;

    public StageItem(SignInStage stage, int titleRes, int statusRes, int statusSubRes) {
        this.stage = stage;
        this.titleRes = titleRes;
        this.statusRes = statusRes;
        this.statusSubRes = statusSubRes;
    }
}
