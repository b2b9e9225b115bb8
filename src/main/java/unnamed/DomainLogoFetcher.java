/*
 * Packs five unrelated functions into one Function1 and picks one by kind: read a calendar event's
 * start time, register five named JSON element descriptors on a builder, unwrap a ContextWrapper,
 * resolve a sender logo for a domain, or collect the first column of cursor rows as ints. The logo
 * branch shares state with SenderLogoCache. pendingKeys records domains already found to have no
 * logo, listeners holds one lock object per domain, and the disk cache holds accepted logo bytes.
 * A logo request checks pendingKeys, then the disk cache, then takes the domain's lock, re-checks
 * both and only then fetches over the network.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Several small functions, selected by kind.

public final class DomainLogoFetcher implements Function1 {
    /**
     * Any value outside 0 to 3 falls to the cursor branch.
     */
    public final int kind;

    public DomainLogoFetcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                return ((CalendarEvent)arg).startTime;
            }
            case 1: {
                dc0 builder = (dc0)arg;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                JsonPrimitiveDescriptor primitiveDescriptor = new JsonPrimitiveDescriptor(1);
                // Five elements are added, each pairing a name with its descriptor wrapped in a
                // DescriptorLambda.
                dc0.a(builder, "JsonPrimitive", new DescriptorLambda(primitiveDescriptor));
                JsonNullDescriptor nullDescriptor = new JsonNullDescriptor(1);
                dc0.a(builder, "JsonNull", new DescriptorLambda(nullDescriptor));
                LazyProvider literalDescriptor = new LazyProvider(1);
                dc0.a(builder, "JsonLiteral", new DescriptorLambda(literalDescriptor));
                JsonObjectDescriptor objectDescriptor = new JsonObjectDescriptor(1);
                dc0.a(builder, "JsonObject", new DescriptorLambda(objectDescriptor));
                JsonArrayDescriptor arrayDescriptor = new JsonArrayDescriptor(1);
                dc0.a(builder, "JsonArray", new DescriptorLambda(arrayDescriptor));
                return Unit.INSTANCE;
            }
            case 2: {
                Context context = (Context)arg;
                Intrinsics.checkNotNullParameter(context, "it");
                // Returns null for a context that is not a wrapper, so applying this repeatedly
                // walks a wrapper chain until null.
                return context instanceof ContextWrapper ? ((ContextWrapper)context).getBaseContext() : null;
            }
            case 3: {
                String domain = (String)arg;
                Intrinsics.checkNotNullParameter(domain, "domain");
                ConcurrentHashMap.KeySetView pendingKeys = SenderLogoCache.pendingKeys;
                DelayUtils res;
                // A domain in pendingKeys returns NoLogo at once, without touching the disk cache
                // or the network.
                if (pendingKeys.contains(domain)) {
                    res = NoLogo.INSTANCE;
                } else {
                    // Fast path: already cached?
                    byte[] cached = SenderLogoCache.getDiskCache().read(domain);
                    if (cached != null) {
                        // The grading rule is repeated for cache hits and fetches alike. The bytes
                        // must be at most 204800 (200 × 1024), the decoded image's larger side at
                        // most 1024, and then a sample size of 64 or more gives a bitmap grade, 32
                        // to 63 a vector grade, and anything else NoLogo. For example, 500×300
                        // with sample size 48 gives LogoVectorGrade.
                        if (cached.length <= 200 * 1024) {
                            ImageInfo prev = DrawableUtils.decodeImageInfo(cached);
                            if (prev != null && Math.max(prev.width, prev.height) <= 1024) {
                                if (prev.getSampleSize() >= 64) {
                                    res = new LogoBitmapGrade(cached, prev.getSampleSize());
                                } else if (prev.getSampleSize() >= 32) {
                                    res = new LogoVectorGrade(cached, prev.getSampleSize());
                                } else {
                                    res = NoLogo.INSTANCE;
                                }
                            } else {
                                res = NoLogo.INSTANCE;
                            }
                        } else {
                            res = NoLogo.INSTANCE;
                        }
                    } else {
                        // Per-domain mutex so only one thread fetches a domain at a time.
                        Object mutex = SenderLogoCache.listeners.computeIfAbsent(domain, new LogoFactory(4)::invoke);
                        Intrinsics.checkNotNullExpressionValue(mutex, "computeIfAbsent(...)");
                        synchronized (mutex) {
                            // Re-checked under the lock because a thread that held it before may
                            // have marked this domain as having no logo.
                            if (pendingKeys.contains(domain)) {
                                res = NoLogo.INSTANCE;
                            } else {
                                // Re-check the cache inside the lock (another thread may have just populated it).
                                byte[] afterLock = SenderLogoCache.getDiskCache().read(domain);
                                if (afterLock != null) {
                                    if (afterLock.length <= 200 * 1024) {
                                        ImageInfo aprev = DrawableUtils.decodeImageInfo(afterLock);
                                        if (aprev != null && Math.max(aprev.width, aprev.height) <= 1024) {
                                            if (aprev.getSampleSize() >= 64) {
                                                res = new LogoBitmapGrade(afterLock, aprev.getSampleSize());
                                            } else if (aprev.getSampleSize() >= 32) {
                                                res = new LogoVectorGrade(afterLock, aprev.getSampleSize());
                                            } else {
                                                res = NoLogo.INSTANCE;
                                            }
                                        } else {
                                            res = NoLogo.INSTANCE;
                                        }
                                    } else {
                                        res = NoLogo.INSTANCE;
                                    }
                                } else {
                                    // Fetch the logo.
                                    LogoClientFactory client = (LogoClientFactory) SenderLogoCache.clientFactory.getValue();
                                    LogoResponse response = client.fetch(domain);
                                    boolean ok = response.ok;
                                    byte[] bytes = response.bytes;
                                    // A response that is not ok, or has no bytes, grades as
                                    // NoLogo.
                                    if (ok && bytes != null && bytes.length <= 200 * 1024) {
                                        ImageInfo prev = DrawableUtils.decodeImageInfo(bytes);
                                        if (prev != null && Math.max(prev.width, prev.height) <= 1024) {
                                            if (prev.getSampleSize() >= 64) {
                                                res = new LogoBitmapGrade(bytes, prev.getSampleSize());
                                            } else if (prev.getSampleSize() >= 32) {
                                                res = new LogoVectorGrade(bytes, prev.getSampleSize());
                                            } else {
                                                res = NoLogo.INSTANCE;
                                            }
                                        } else {
                                            res = NoLogo.INSTANCE;
                                        }
                                    } else {
                                        res = NoLogo.INSTANCE;
                                    }
                                    int http = response.httpStatus;
                                    ImageInfo info = DrawableUtils.decodeImageInfo(response.bytes);
                                    // The log shows "-" for side when the bytes do not decode, and
                                    // bytes=0 when there are none.
                                    Object sample = info != null ? info.getSampleSize() : null;
                                    if (sample == null) {
                                        sample = "-";
                                    }
                                    byte[] rb = response.bytes;
                                    int len = rb != null ? rb.length : 0;
                                    Object[] parts = new Object[2];
                                    parts[0] = "SenderLogo";
                                    String typeName = res.getClass().getSimpleName();
                                    parts[1] = "fetch " + domain + " -> http=" + http + " side=" + sample + " bytes=" + len + " grade=" + typeName;
                                    Logger.log(parts);
                                    // Cache the bytes, or remember that the domain has no logo.
                                    if (res instanceof LogoBitmapGrade) {
                                        SenderLogoCache.cacheBytes(domain, ((LogoBitmapGrade)res).bytes);
                                    } else if (res instanceof LogoVectorGrade) {
                                        SenderLogoCache.cacheBytes(domain, ((LogoVectorGrade)res).bytes);
                                    } else {
                                        // Any grade other than the two logo types or NoLogo throws
                                        // dj3. A NoLogo result adds the domain to pendingKeys, so
                                        // later calls skip the network for it.
                                        if (!res.equals(NoLogo.INSTANCE)) {
                                            throw new dj3();
                                        }
                                        pendingKeys.add(domain);
                                    }
                                }
                            }
                        }
                    }
                }
                return res;
            }
            default: {
                ColumnCursor statement = (ColumnCursor)arg;
                Intrinsics.checkNotNullParameter(statement, "statement");
                IntList ids = new IntList();
                while (statement.next()) {
                    // Each row's first column is narrowed to int, which drops the high bits of
                    // values outside int range.
                    ids.add((int)statement.getLong(0));
                }
                return MailUtilsMerged.ifNotEmpty(ids);
            }
        }
    }
}
