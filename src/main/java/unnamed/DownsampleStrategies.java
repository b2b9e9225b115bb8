/*
 * Base type for downsampling strategies, which take source and requested sizes and compute an
 * integer sample size and a float scale factor. Static singletons hold one instance of each
 * strategy, with fit-center as the default. strategyOption exposes that default as a decode option
 * under Glide's downsample-strategy key.
 */
package unnamed;

public abstract class DownsampleStrategies {
    public static final SampleSizeStrategy sampleSizeStrategy = new SampleSizeStrategy();
    public static final NoScaleStrategy noneStrategy = new NoScaleStrategy();
    public static final FitCenterStrategy fitCenterStrategy = new FitCenterStrategy();
    public static final CenterInsideStrategy centerInsideStrategy = new CenterInsideStrategy();
    public static final FitCenterStrategy defaultStrategy = fitCenterStrategy;
    public static final DecodeOption strategyOption = DecodeOption.create(defaultStrategy, "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");
    public static final boolean allowHardwareDecode;

    static {
        allowHardwareDecode = true;
    }

    public abstract int calculateSampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    public abstract float calculateScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);
}
