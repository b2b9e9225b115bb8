/*
 * Stateless singleton that accepts a TagEntry only on an exact package name match and the name
 * iTunSMPB; any other object type fails the cast.
 */
package unnamed;

public final class ITunSMPBPredicate implements SetPredicate {

    public static final ITunSMPBPredicate INSTANCE = new ITunSMPBPredicate();

    @Override
    public final boolean test(Object obj) {
        TagEntry entry = (TagEntry) obj;
        return entry.packageName.equals("com.apple.iTunes") && entry.name.equals("iTunSMPB");
    }
}
