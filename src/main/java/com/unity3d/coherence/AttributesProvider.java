/*
 * Supplies the common attributes byte array by passing the held config's marketing opt-in status
 * to CoherenceBridge, with both remaining arguments fixed at zero.
 */
package com.unity3d.coherence;

import unnamed.AttributesRequest;

public final class AttributesProvider {

    public final CoherenceConfig config;

    public AttributesProvider(CoherenceConfig config) {
        this.config = config;
    }

    public final byte[] getCommonAttributes(AttributesRequest occurredData) {
        return CoherenceBridge.getCommonAttributes(config.marketingOptInStatus, 0, 0);
    }
}
