// Compile stand-in: the game provides the real class.
package net.minecraft.client;

import net.minecraft.entity.Entity;

public class Minecraft {
    public Entity renderViewEntity;

    public Entity func_175606_aa() {
        return renderViewEntity;
    }
}
