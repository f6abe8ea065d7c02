// Compile stand-in: the game provides the real class.
package net.minecraft.entity;

public class Entity {
    public boolean sprinting;

    public boolean func_70051_ag() {
        return sprinting;
    }
}
