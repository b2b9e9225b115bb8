/*
 * Builds primitives from keys using constructor and wrapper maps copied from the builder at
 * construction, so later changes to the builder's maps do not change these. The copies are
 * shallow, so the entries themselves are shared.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class PrimitiveConstructorMap {
   public final HashMap constructors;
   public final HashMap wrappers;

   public PrimitiveConstructorMap(ConnectMessage builder) {
      this.constructors = new HashMap((HashMap)builder.constructors);
      this.wrappers = new HashMap((HashMap)builder.wrappers);
   }

   /**
    * The lookup pairs the key's runtime class with the requested primitive class, so a subclass of
    * a registered key class does not match. A missing pair throws GeneralSecurityException naming
    * that pair.
    */
   public final Object getPrimitive(ContextGuard key, Class primitiveClass) throws GeneralSecurityException {
      Class keyClass = key.getClass();
      ConstructorKey constructorKey = new ConstructorKey(keyClass, primitiveClass);
      if (!this.constructors.containsKey(constructorKey)) {
         String keyText = constructorKey.toString();
         String message = StrUtil.concatWith("No PrimitiveConstructor for ", keyText,
               " available, see https://developers.google.com/tink/faq/registration_errors",
               new StringBuilder(keyText.length() + 102));
         throw new GeneralSecurityException(message);
      } else {
         return ((ConstructorEntry)this.constructors.get(constructorKey)).constructor.construct(key);
      }
   }
}
