/*
 * Creates one of five objects on each get, chosen by kind, from what the provider supplies. Kinds
 * 0 to 3 build settings, warmup, verifier-request and exporter objects. Any other kind builds a
 * file path under the provided directory. A new object is made on every call; nothing is cached
 * here.
 */
package unnamed;

import java.io.File;

public final class SupplierFactory implements Factory {

	public final Provider3 provider;
	public final int kind;

	public SupplierFactory(Provider3 provider, int kind) {
		this.kind = kind;
		this.provider = provider;
	}

	@Override
	public final Object get() {

		int i = this.kind;
		switch (i) {
			case 0: {

				SettingsHolder settingsHolder = (SettingsHolder) this.provider.get();

				return new SettingsValue(settingsHolder.context);
			}
			case 1: {

				// Kind 1 casts the provider itself to ConfigWrapper rather than calling get, so it
				// needs a ConfigWrapper provider or it throws ClassCastException. The task is
				// created lazily by the lambda and paired with ThreadNames.scheduler.
				ConfigSource configSource = (ConfigSource) ((ConfigWrapper) this.provider).holder.source;
				ComposedSupplier delayedWarmup = new ComposedSupplier((TaskSupplier) () -> configSource.createTask(), ThreadNames.scheduler);

				return delayedWarmup;
			}
			case 2: {
				Destination2 txnVerifier = ThreadNames.verifier;

				// The shared verifier is checked to be present before the provider is asked for
				// its factory.
				BaseComponent.checkPresent(txnVerifier);

				ServiceFactory mk = (ServiceFactory) this.provider.get();

				RequestFactory retryWithVerifier = new RequestFactory(txnVerifier, mk, 1);

				return retryWithVerifier;
			}
			case 3: {
				Engine2 cryptoDAO = (Engine2) this.provider.get();

				Engine3 databaseExporter = new Engine3(cryptoDAO);

				return databaseExporter;
			}
			default: {

				File localFilesDir = (File) this.provider.get();

				// Builds the path <dir>/ocs/pcam.jar. Constructing File objects doesn't create the
				// directory or the file on disk.
				File root = new File(localFilesDir, "ocs");

				File jarFile = new File(root, "pcam.jar");

				return jarFile;
			}
		}
	}
}
