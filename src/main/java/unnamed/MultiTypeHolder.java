/*
 * Holds a type tag and three untyped slots, primary, secondary and tertiary, which each
 * constructor fills with a different layout; each method casts the slots to the layout it expects.
 * Type 1 holds a Uri, an action and a MIME type that toString formats. Type 2 holds a JS engine,
 * its wrapper and the JsEngineHolder that onResult updates. Type 5 holds a config, a
 * MeasurementClient and a last-logged time for logEventIfStale. The two key builders read the
 * slots as parameters, key material and optional ID, which must be set through the public fields
 * after the int constructor leaves them null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import com.obmevik.emailavn.data.local.EmailDatabase;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public final class MultiTypeHolder implements Bridge {
    /**
     * Set by each constructor: 0 for the email database, 1 for the Uri, action and MIME type, 2
     * for the JS engine, 3 for the spec builder, 4 for the name and config, and 5 for measurement;
     * the int constructor accepts any value.
     */
    public final int type;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public static MultiTypeHolder sharedInstance;

    public MultiTypeHolder(int initialType) {
        this.type = initialType;
        this.primary = null;
        this.secondary = null;
        this.tertiary = null;
    }

    @Override
    public String toString() {
        // Only type 1 gets a custom format and null parts are left out, so a VIEW action with no
        // uri or MIME type prints NavDeepLinkRequest{ action=VIEW }.
        switch (this.type) {
            case 1: {
                String mimeType = (String) this.tertiary;
                String action = (String) this.secondary;
                StringBuilder sb = new StringBuilder("NavDeepLinkRequest{");
                Uri reqUri = (Uri) this.primary;
                if (reqUri != null) {
                    sb.append(" uri=");
                    sb.append(String.valueOf(reqUri));
                }

                if (action != null) {
                    sb.append(" action=");
                    sb.append(action);
                }

                if (mimeType != null) {
                    sb.append(" mimetype=");
                    sb.append(mimeType);
                }

                return sb.append(" }").toString();
            }
            default:
                return super.toString();
        }
    }

    public MultiTypeHolder(EmailDatabase emailDatabase) {
        this.type = 0;
        this.primary = emailDatabase;
        this.secondary = new SqlBuilder();
        this.tertiary = new SqlExecutor();
    }

    public MultiTypeHolder(String name, ConfigHolder configHolder) {
        this.type = 4;
        this.primary = name;
        this.secondary = configHolder;
    }

    @Override
    public void onResult(Object payload) {
        LoadResult result = (LoadResult) payload;
        Logger2.debug("loadNewJavascriptEngine (success): Trying to acquire lock");
        // Expects the type-2 layout. Under holder.lock, state resets to 0 and the current engine
        // is swapped as one step with respect to other code holding that lock.
        JsEngineHolder holder = (JsEngineHolder) this.tertiary;
        synchronized (holder.lock) {
            Logger2.debug("loadNewJavascriptEngine (success): Lock acquired");
            holder.state = 0;
            JsEngine previousEngine = holder.currentEngine;
            // The previous engine is destroyed only when it exists and is a different object, so
            // installing the same engine again leaves it alive.
            if (previousEngine != null && (JsEngine) this.primary != previousEngine) {
                Logger2.debug("New JS engine is loaded, marking previous one as destroyable.");
                holder.currentEngine.destroy();
            }

            holder.currentEngine = (JsEngine) this.primary;

            // The listener is notified only when the flag is on and a listener is set; the wrapper
            // is enabled before its handle is passed on.
            if ((Boolean) GadsCuiMonitoringFlags.cuiMonitoringV3Enabled.get()) {
                JsEngineListener listener = holder.listener;
                if (listener != null) {
                    JsEngineWrapper wrapper = (JsEngineWrapper) this.secondary;
                    wrapper.setEnabled(true);
                    listener.onEngineReady(wrapper.getHandle());
                }
            }
        }
        Logger2.debug("loadNewJavascriptEngine (success): Lock released");
    }

    public MultiTypeHolder(Context context, AppConfig config) {
        this.type = 5;
        // -1 means nothing has been logged yet, which logEventIfStale tests first.
        this.tertiary = new AtomicLong(-1L);
        Object defaultApiName = ApiName.defaultInstance;
        ApiName apiName = new ApiName("measurement:api");
        Object defaultClientSettings = MeasurementClient.defaultSettings;
        ClockProvider clock = ClockProvider.clock;
        CalendarPrefs settings = MeasurementClient.defaultSettings;
        this.secondary = new MeasurementClient(context, null, settings, apiName, clock);
        this.primary = config;
    }

    public MultiTypeHolder(JsEngineHolder holder, JsEngine engine, JsEngineWrapper wrapper) {
        this.type = 2;
        this.primary = engine;
        this.secondary = wrapper;
        this.tertiary = holder;
    }

    public MultiTypeHolder(SpecBuilder specBuilder, Provider provider) {
        this.type = 3;
        this.primary = specBuilder;
        this.secondary = new Wrapper(provider);
        ChannelMeta meta = specBuilder.meta;
        // Bridge2 is built over the same Wrapper object stored in secondary, so both slots share
        // one wrapper around the provider.
        this.tertiary = new Bridge2((Wrapper) this.secondary, meta);
    }

    public MultiTypeHolder(Uri uri, String action, String mimeType) {
        this.type = 1;
        this.primary = uri;
        this.secondary = action;
        this.tertiary = mimeType;
    }

    public EcdsaPublicKey buildEcdsaKey() throws GeneralSecurityException {
        // Checks run in order: missing parameters, missing point, the point against the
        // parameters' curve, then ID consistency; the first failure throws.
        if (this.primary == null) {
            throw new GeneralSecurityException("Cannot build without parameters");
        } else if (this.secondary == null) {
            throw new GeneralSecurityException("Cannot build without public point");
        } else {
            Validator.validatePoint((ECPoint) this.secondary, ((EcdsaParams) this.primary).curveSpec.ecSpec.getCurve());
            // An ID must be present exactly when the parameters require one: requiring an ID with
            // a null tertiary fails, and not requiring one with a non-null tertiary fails.
            if (((EcdsaParams) this.primary).hasIdRequirement() && this.tertiary == null) {
                throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
            } else if (!((EcdsaParams) this.primary).hasIdRequirement() && this.tertiary != null) {
                throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
            } else {
                KmsTypeUrl outputPrefixType;
                // VARIANT_F takes the default strategy, E and D derive it from the ID, C uses the
                // legacy derivation, and any other variant throws IllegalStateException.
                if (((EcdsaParams) this.primary).variant == EcdsaVariant.VARIANT_F) {
                    outputPrefixType = KeyStrategies.defaultStrategy;
                } else {
                    if (((EcdsaParams) this.primary).variant != EcdsaVariant.VARIANT_E && ((EcdsaParams) this.primary).variant != EcdsaVariant.VARIANT_D) {
                        if (((EcdsaParams) this.primary).variant != EcdsaVariant.VARIANT_C) {
                            throw new IllegalStateException("Unknown EcdsaParameters.Variant: ".concat(((EcdsaParams) this.primary).variant.name));
                        }

                        outputPrefixType = KeyStrategies.forLegacyIdRequirement((Integer) this.tertiary);
                    } else {
                        outputPrefixType = KeyStrategies.forIdRequirement((Integer) this.tertiary);
                    }
                }

                return new EcdsaPublicKey((EcdsaParams) this.primary, (ECPoint) this.secondary, outputPrefixType, (Integer) this.tertiary);
            }
        }
    }

    public RsaPublicKey buildRsaKey() throws GeneralSecurityException {
        if (this.primary == null) {
            throw new GeneralSecurityException("Cannot build without parameters");
        } else if (this.secondary == null) {
            throw new GeneralSecurityException("Cannot build without modulus");
        } else {
            // bitLength counts up to the highest set bit. With parameters requiring 2048, a
            // modulus measuring 2047 throws "Got modulus size 2047, but parameters requires
            // modulus size 2048".
            int modulusSize = ((BigInteger) this.secondary).bitLength();
            if (modulusSize != ((RsaFormat) this.primary).modulusBits) {
                int modulusSizeInBits = ((RsaFormat) this.primary).modulusBits;
                throw new GeneralSecurityException("Got modulus size " + modulusSize + ", but parameters requires modulus size " + modulusSizeInBits);
            } else if (((RsaFormat) this.primary).hasIdRequirement() && this.tertiary == null) {
                throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
            } else if (!((RsaFormat) this.primary).hasIdRequirement() && this.tertiary != null) {
                throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
            } else {
                KmsTypeUrl outputPrefixType;
                // The variant mapping matches buildEcdsaKey: F is the default, E or D go by ID, C
                // is legacy, and anything else throws.
                if (((RsaFormat) this.primary).variant == RsaVariant.VARIANT_F) {
                    outputPrefixType = KeyStrategies.defaultStrategy;
                } else {
                    if (((RsaFormat) this.primary).variant != RsaVariant.VARIANT_E && ((RsaFormat) this.primary).variant != RsaVariant.VARIANT_D) {
                        if (((RsaFormat) this.primary).variant != RsaVariant.VARIANT_C) {
                            throw new IllegalStateException("Unknown RsaSsaPkcs1Parameters.Variant: " + ((RsaFormat) this.primary).variant);
                        }

                        outputPrefixType = KeyStrategies.forLegacyIdRequirement((Integer) this.tertiary);
                    } else {
                        outputPrefixType = KeyStrategies.forIdRequirement((Integer) this.tertiary);
                    }
                }

                return new RsaPublicKey((RsaFormat) this.primary, (BigInteger) this.secondary, outputPrefixType, (Integer) this.tertiary);
            }
        }
    }

    // Submits the event only when nothing was logged yet or the last log is older than 30 minutes.
    public synchronized void logEventIfStale(int eventCode, int eventDetail, long startMillis, long endMillis) {
        // elapsedRealtime counts from boot and ignores wall-clock changes, so adjusting the clock
        // cannot shift the window.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AtomicLong lastLogged = (AtomicLong) this.tertiary;
        // 1800000 ms is the 30-minute window. If the last log was at 1000000, a call at 2900000
        // has a gap of 1900000 and submits, while a call at 2700000 does not.
        if (lastLogged.get() == -1L || elapsedRealtime - lastLogged.get() > 1800000L) {
            // Submits one batch holding a single EventRecord that carries eventCode, eventDetail
            // and the start and end times.
            HttpRequest request = ((MeasurementClient) this.secondary)
                    .submit(new BatchRequest(0, Arrays.asList(new EventRecord[]{
                            new EventRecord(36301, eventCode, 0, startMillis, endMillis, null, null, 0, eventDetail)})));
            // The timestamp is not updated here; the check time and this holder go to
            // StaleCheckCallback, which is registered through onComplete.
            StaleCheckCallback callback = new StaleCheckCallback(this, elapsedRealtime);
            request.onComplete(SharedConstants.defaultSettings, callback);
        }
    }
}
