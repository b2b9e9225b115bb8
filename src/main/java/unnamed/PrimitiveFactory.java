/*
 * Creates a KeyTemplateFactory from a key format, failing with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    KeyTemplateFactory createPrimitive(KeyFormatProto keyFormatProto) throws GeneralSecurityException;
}
