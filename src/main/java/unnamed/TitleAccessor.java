/*
 * Returns the title from the inherited params, which must be a Builders or the cast throws.
 */
package unnamed;

public final class TitleAccessor extends MessageOrBuilder {
  public TitleAccessor(final BuilderParams params) {
    super(params);
  }

  public final String getTitle() {
    Builders builder = (Builders) params;
    return builder.title();
  }
}
