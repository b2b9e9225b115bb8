/*
 * Concrete, final channel state that adds nothing of its own: its constructor passes the clock,
 * config, token counts and timestamps unchanged to BaseChannelState.
 */
package unnamed;

public final class ChannelState extends BaseChannelState
{
    public ChannelState(TimeConverter clock, ChannelConfig config, long tokens, long lastRefillTime, long rpsUntilValidity, long rpsFromLastRequest, long commitTime, int obliteratedTokens) {
        super(clock,config, tokens, lastRefillTime, rpsUntilValidity, rpsFromLastRequest, commitTime, obliteratedTokens);
    }
}
