/*
 * An immutable four-channel float color. colorToRGBA divides AWT's 0–255 channels by 255, so
 * orange (255, 200, 0, 255) becomes about (1, 0.784, 0, 1).
 */
package org.peltara.graphics;

import java.awt.Color;

/**
 * A color as OpenGL takes it: red, green, blue and alpha from 0 to 1.
 */
public class RGBA {

    public static final RGBA BLACK = new RGBA(0f, 0f, 0f, 1f);
    public static final RGBA WHITE = new RGBA(1f, 1f, 1f, 1f);

    public final float r;
    public final float g;
    public final float b;
    public final float a;

    public RGBA(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public static RGBA colorToRGBA(Color color) {
        return new RGBA(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f,
                color.getAlpha() / 255f);
    }
}
