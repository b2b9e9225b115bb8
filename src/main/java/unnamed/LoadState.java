package unnamed;

/** Where the opening interstitial's load stands. */
public enum LoadState {
    IDLE,
    LOADING,
    LOAD_SUCCESS,
    LOAD_FAIL
}
