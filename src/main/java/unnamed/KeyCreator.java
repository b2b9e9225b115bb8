package unnamed;

import java.security.GeneralSecurityException;

/**
 * Single-method factory that turns a KeyTemplateFactory into a KeyFormatProto and signals failure
 * with GeneralSecurityException.
 */
public interface KeyCreator {
    KeyFormatProto createKey(KeyTemplateFactory template) throws GeneralSecurityException;
}
