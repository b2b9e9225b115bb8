/*
 * Turns ad lifecycle callbacks into numeric events on one shared x67 logger, so each callback is a
 * thin mapping from an event to a code. The failure, shown and swipe callbacks first merge their
 * AdEvent into the logger's builder while holding the logger's lock, then log a code after
 * releasing it. Click state is kept per instance, so the first-click rule counts only the clicks
 * this listener has seen.
 */
package unnamed;

public final class AdMobEventListener implements AdLoadListener, AdShowListener, AdClickListener, AdImpressionListener, AdVolumeListener, AdMetadataListener {

    public final x67 logger;
    /**
     * Becomes true on the first onAdClicked and is never reset, so every later click logs a
     * different code.
     */
    public boolean clicked = false;

    /**
     * Logs event 2 on construction and, only when a config is supplied, event 1101 right after it.
     */
    public AdMobEventListener(x67 clearcutLogger, ExperimentConfig config) {
        this.logger = clearcutLogger;
        clearcutLogger.logEvent(2);
        if (config != null) {
            clearcutLogger.logEvent(1101);
        }
    }

    @Override
    public void onVolumeChanged(final boolean isVolumeMuted) {
        int eventCode = isVolumeMuted ? 1105 : 1106;
        logger.logEvent(eventCode);
    }

    @Override
    public void reportEventType(final ParcelableRequest parcelableRequest) {
        final x67 logger = this.logger;
        // Maps kinds 1 to 7 onto codes 101, 102, 5, 103, 104, 105 and 106, so kind 3 logs 5 rather
        // than a 10x code. Any other kind, such as 0 or 8, logs 4.
        switch (parcelableRequest.kind) {
            case 1:
                logger.logEvent(101);
                break;
            case 2:
                logger.logEvent(102);
                break;
            case 3:
                logger.logEvent(5);
                break;
            case 4:
                logger.logEvent(103);
                break;
            case 5:
                logger.logEvent(104);
                break;
            case 6:
                logger.logEvent(105);
                break;
            case 7:
                logger.logEvent(106);
                break;
            default:
                logger.logEvent(4);
                break;
        }
    }

    @Override
    public void onMuteChanged(final boolean isMuted) {
        if (isMuted) {
            logger.logEvent(1107);
        } else {
            logger.logEvent(1108);
        }
    }

    @Override
    public void onAdOpened(final ServicePair servicePair) {
        logger.logTask(new ServiceTask(servicePair, 2));
    }

    @Override
    public void onAdMetadataChanged(final AdMetadata metadata) {
    }

    @Override
    public void onAdLoaded() {
        logger.logEvent(3);
    }

    @Override
    public synchronized void onAdClosed() {
        logger.logEvent(6);
    }

    @Override
    public void onAdFailedToLoad(final AdEvent event) {
        final x67 logger = this.logger;
        // Locking on the logger serializes the builder merge with other code that locks the same
        // logger. A disabled logger skips the merge but still logs the code below. A
        // NullPointerException from the merge is reported under the AdMobClearcutLogger.modify tag
        // and swallowed, so it does not stop the callback.
        synchronized (logger) {
            if (logger.enabled) {
                try {
                    logger.builder.merge(event);
                } catch (NullPointerException e) {
                    AdsServices.instance.exceptionReporter.report("AdMobClearcutLogger.modify", e);
                }
            }
        }
        // Logged after the lock is released, whether the merge ran, was skipped or failed.
        logger.logEvent(1103);
    }

    @Override
    public void onAdShown(final AdEvent event) {
        final x67 logger = this.logger;
        synchronized (logger) {
            if (logger.enabled) {
                try {
                    logger.builder.merge(event);
                } catch (NullPointerException e) {
                    AdsServices.instance.exceptionReporter.report("AdMobClearcutLogger.modify", e);
                }
            }
        }
        logger.logEvent(1102);
    }

    @Override
    public synchronized void onAdClicked() {
        // Runs under the instance lock, so two concurrent clicks cannot both see clicked as false.
        // The first click logs 7 and sets the flag, and each later click logs 8.
        boolean hasClicked = clicked;
        if (!hasClicked) {
            logger.logEvent(7);
            clicked = true;
        } else {
            logger.logEvent(8);
        }
    }

    @Override
    public void onAdImpression() {
        logger.logEvent(1109);
    }

    @Override
    public void onAdSwipeLogged(final AdEvent event) {
        final x67 logger = this.logger;
        synchronized (logger) {
            if (logger.enabled) {
                try {
                    logger.builder.merge(event);
                } catch (NullPointerException e) {
                    AdsServices.instance.exceptionReporter.report("AdMobClearcutLogger.modify", e);
                }
            }
        }
        logger.logEvent(1104);
    }
}
