package unnamed;

/**
 * How a masked password field shows its characters.
 */
public final class MaskConfig {
    public String maskSymbol = "\u2022";
}
