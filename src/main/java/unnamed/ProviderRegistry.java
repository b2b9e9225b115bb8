/*
 * Looks up, or checks for, a ProtoMessageInfo provider per message class.
 */
package unnamed;

public interface ProviderRegistry {

    ProtoMessageInfo getProvider(Class messageClass);

    boolean hasProvider(Class messageClass);
}
