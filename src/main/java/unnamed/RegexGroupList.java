/*
 * Read-only list view of a regex match's groups. Index 0 is the whole match and indexes 1 to
 * groupCount are the capture groups, so a pattern with two groups gives a size of 3. Lookups with
 * an element that is not a String return false or -1 without searching.
 */
package unnamed;

public final class RegexGroupList extends kotlin.collections.AbstractList<Object> {
   public final MatchResultWrapper matchResult;

   @Override
   public final int getSize() {
      return this.matchResult.matcher.groupCount() + 1;
   }

   public RegexGroupList(MatchResultWrapper matchResult) {
      this.matchResult = matchResult;
   }

   @Override
   public final boolean contains(Object element) {
      return !(element instanceof String) ? false : super.contains((String)element);
   }

   @Override
   public final Object get(int index) {
      // An index outside 0 to groupCount makes the matcher throw.
      String group = this.matchResult.matcher.group(index);
      Object result = group;
      // Groups that took no part in the match read as empty strings.
      if (group == null) {
         result = "";
      }

      return result;
   }

   @Override
   public final int indexOf(Object element) {
      return !(element instanceof String) ? -1 : super.indexOf((String)element);
   }

   @Override
   public final int lastIndexOf(Object element) {
      return !(element instanceof String) ? -1 : super.lastIndexOf((String)element);
   }
}
