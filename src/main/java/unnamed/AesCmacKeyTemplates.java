/*
 * Static holder of registrations for the Tink AES-CMAC key type: two key converters built from
 * CmacKey, and a type entry under the AES-CMAC key type URL. The DataEnvelope default instance is
 * also loaded during static initialization.
 */
package unnamed;

public abstract class AesCmacKeyTemplates {
   public static final KeyTypeEntry AES_CMAC_TEMPLATE;
   public static final KeyConverter AES_CMAC_PUBLIC;
   public static final KeyConverter AES_CMAC_PARAMS;

   static {
      AES_CMAC_PARAMS = new KeyConverter(CmacKey.class, CmacKeyFormat.class, KeyTypeDispatcher.variantTwentyFive);
      AES_CMAC_PUBLIC = new KeyConverter(CmacKey.class, MacFunction.class, ConverterFunctions.MAC_CONVERTER);
      DataEnvelope.getDefaultInstance();
      AES_CMAC_TEMPLATE = new KeyTypeEntry(3, MacFunction.class, "type.googleapis.com/google.crypto.tink.AesCmacKey");
   }
}
