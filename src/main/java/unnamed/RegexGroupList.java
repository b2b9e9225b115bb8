package unnamed;

public final class RegexGroupList extends BaseList {
   public final RegexMatch matchResult;

   @Override
   public final int size2() {
      return this.matchResult.matcher.groupCount() + 1;
   }

   public RegexGroupList(RegexMatch matchResult) {
      super(0);
      this.matchResult = matchResult;
   }

   @Override
   public final boolean contains(Object element) {
      return !(element instanceof String) ? false : super.contains((String)element);
   }

   @Override
   public final Object get(int index) {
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
