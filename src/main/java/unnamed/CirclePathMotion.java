/*
 * Builds a path of radius size × interpolation: a 90-degree arc starting at 180 degrees, then a
 * line to (radius, 0), since sin 90° is 1 and sin 0° is 0.
 */
package unnamed;

public final class CirclePathMotion extends TextNormalizer {

    @Override
    public final void buildPath(PathBuilder pathBuilder, float interpolation, float size) {
        float radius = size * interpolation;
        pathBuilder.arcTo(radius, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double d = radius;
        pathBuilder.lineTo((float) (sin * d), (float) (Math.sin(Math.toRadians(0.0f)) * d));
    }
}
