// Stand-in for the host's image loader: how a picture's corners are rounded.
package com.calbedor.commonlib.view.imageview;

public class AHRoundingParams {
    final boolean circle;
    final float[] radii;
    int borderColor;
    float borderWidth;

    private AHRoundingParams(boolean circle, float[] radii) {
        this.circle = circle;
        this.radii = radii;
    }

    public static AHRoundingParams asCircle() {
        return new AHRoundingParams(true, null);
    }

    public static AHRoundingParams fromCornersRadius(float radius) {
        return fromCornersRadii(radius, radius, radius, radius);
    }

    public static AHRoundingParams fromCornersRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        return new AHRoundingParams(false, new float[]{topLeft, topRight, bottomRight, bottomLeft});
    }

    public AHRoundingParams setBorder(int color, float width) {
        borderColor = color;
        borderWidth = width;
        return this;
    }

    public AHRoundingParams setBorderWidth(float width) {
        borderWidth = width;
        return this;
    }
}
