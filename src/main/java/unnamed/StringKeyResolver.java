/*
 * Expression that resolves a normalized path. It asks the evaluation context first and, if that
 * throws, looks the path up in the data provider's scope. If neither yields a value, it throws an
 * EvalException carrying the provider, the context and the original exception. Equality, hashing
 * and toString all use the normalized path.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class StringKeyResolver extends Expression {
  public final String path;

  /**
   * Creates a {@code StringKeyResolver}.
   *
   * @param path the path to use to resolve the value
   */
  public StringKeyResolver(String path) {


    // Normalizing once here means equals, hashCode and both lookups all see the same form of the
    // path.
    this.path = KeyNormalizer.normalize(path);
  }

  @Override
  public final EvalResult load(EvalContext context, EventBridge dataProvider) {
    String nullCheckedPath = this.path;
    try {
      return new EvalResult(context.resolve(nullCheckedPath));
    } catch (Exception startException) {
      // Fall back to the data provider when the context cannot resolve the path
      TaskExecutor2 startObject =
          nullCheckedPath != null ? dataProvider.scope.lookup(nullCheckedPath) : null;
      // A null path skips the scope lookup and goes straight to the exception.
      if (startObject == null) {
        throw new EvalException(
            dataProvider,
            context,
            StringUtils2.wrap(new StringBuilder().append(StringFog.decrypt("", "")).append(this), "", ""),
            startException);
      }
      return new EvalResult(startObject);
    }
  }


  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!super.equals(other)) {
      return false;
    }
    StringKeyResolver that = (StringKeyResolver) other;
    return path.equals(that.path);
  }

  @Override
  public final int hashCode() {
    // A null path hashes to 0.
    return path != null ? path.hashCode() : 0;
  }

  @Override
  public final String toString() {
    return path;
  }
}
