package com.obmevik.emailavn;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric for tests that reach a mail server: Robolectric loads com.sun.* (the mail
 * providers) outside its sandbox, so jakarta.* (their API) must be loaded there too, or the
 * providers and the app would see two different jakarta.mail.Store classes. GreenMail's SSL
 * ports also need the JDK's TLS: put @ConscryptMode(ConscryptMode.Mode.OFF) on the test class.
 */
public class MailTestRunner extends RobolectricTestRunner {
    public MailTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("jakarta.")
                // Robolectric reuses a sandbox whose configuration is equal, and its equality
                // ignores packages: a class name keeps this sandbox apart from the default one.
                .doNotAcquireClass("jakarta.mail.Store")
                .build();
    }
}
