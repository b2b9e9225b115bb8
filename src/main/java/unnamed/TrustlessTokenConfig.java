/*
 * Holds two config flags: an on switch that defaults to true and a timeout that defaults to 2000
 * ms.
 */
package unnamed;

public abstract class TrustlessTokenConfig {

    public static final ConfigFlag TRUSTLESS_TOKEN_ENABLED = ConfigFlag.ofBoolean("gads:trustless_token_for_decagon:enabled", true);
    public static final ConfigFlag TRUSTLESS_TOKEN_TIMEOUT_MILLIS = ConfigFlag.ofLong(2000L, "gads:timeout_for_trustless_token:millis");
}
