// Compile stand-in: the game provides the real class.
package net.minecraft.util;

public class MathHelper {
    public static double func_151238_b(double from, double to, double fraction) {
        if (fraction < 0.0D) return from;
        if (fraction > 1.0D) return to;
        return from + (to - from) * fraction;
    }
}
