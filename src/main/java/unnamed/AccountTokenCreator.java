/*
 * Builds a ClientBuilder from five injected sources each time get() is called: a context, the
 * app's package name, account info, a token and a timestamp string. The account's major and minor
 * numbers and its enabled state are written into a RequestMessage through its builder. That
 * message is then wrapped with the token, package name and timestamp into a RequestTask, which is
 * added to the returned builder.
 */
package unnamed;

import android.content.Context;

public final class AccountTokenCreator implements Supplier2 {
   public final ValueSupplier contextSource;
   public final PackageHolder packageSource;
   public final ValueSupplier accountSource;
   public final ValueSupplier tokenSource;
   public final ProviderSource timestampSource;

   public AccountTokenCreator(ContextSource contextSource, PackageHolder packageSource, AccountProvider accountSource, ValueSupplier tokenSource, ProviderSource timestampSource) {
      this.contextSource = contextSource;
      this.packageSource = packageSource;
      this.accountSource = accountSource;
      this.tokenSource = tokenSource;
      this.timestampSource = timestampSource;
   }

   @Override
   public final Object get() {
      Context context = ((ContextSource)this.contextSource).getContext();
      String packageName = ((ContextSource)this.packageSource.source).getContext().getPackageName();
      // The package name is checked with requireNonEmpty before the account, token and timestamp
      // sources are read.
      BaseComponent.requireNonEmpty(packageName);
      AccountInfo accountInfo = ((AccountProvider)this.accountSource).get();
      Token token = (Token)this.tokenSource.getValue();
      String timestamp = (String)this.timestampSource.getValue();
      ClientBuilder builder = new ClientBuilder(new ClientConfig(context, 3));
      ForwardingDataSource requestBuilder = RequestMessage.newBuilder();
      int major = accountInfo.major;
      // ensureMutable is called before every write to the builder's instance, here and for minor
      // and flags below.
      requestBuilder.ensureMutable();
      ((RequestMessage)requestBuilder.instance).setMajor(major);
      int minor = accountInfo.minor;
      requestBuilder.ensureMutable();
      ((RequestMessage)requestBuilder.instance).setMinor(minor);
      int flags;
      // A disabled account maps to flags 2 and an enabled one to 0.
      if (!accountInfo.enabled) {
         flags = 2;
      } else {
         flags = 0;
      }

      requestBuilder.ensureMutable();
      ((RequestMessage)requestBuilder.instance).setFlags(flags);
      RequestMessage request = (RequestMessage)requestBuilder.build();
      builder.addTask(new RequestTask(token, packageName, request, timestamp, 5));
      return builder;
   }
}
