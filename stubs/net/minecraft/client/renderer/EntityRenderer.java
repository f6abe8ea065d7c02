// Compile stand-in: the game provides the real class; the mixin names its methods by strings only.
package net.minecraft.client.renderer;

public class EntityRenderer {
}
