// Game stand-in.
package net.minecraft.util;

public class Mth {
    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
    public static int m_14107_(double value) { return (int) Math.floor(value); }
    public static float m_14148_(float current, float target, float step) {
        float difference = ((target - current) % 360.0F + 540.0F) % 360.0F - 180.0F;
        return current + m_14036_(difference, -step, step);
    }
}
