package unnamed;

/**
 * No branch of an exhaustive choice matched (kotlin.NoWhenBranchMatchedException under its renamed
 * name).
 */
public final class UnexpectedLogoException extends kotlin.NoWhenBranchMatchedException {
}
