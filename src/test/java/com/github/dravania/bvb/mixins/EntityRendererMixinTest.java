/*
 * Checks through reflection that the renderer mixin bobs the view only while the camera entity
 * sprints, and that it scales or passes through the yaw and pitch values it replaces. Each test
 * sets the camera entity, runs a frame, then reads the bob count and the replacement results.
 */
package com.github.dravania.bvb.mixins;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import org.junit.jupiter.api.Test;

class EntityRendererMixinTest {
    private final Minecraft mc = new Minecraft();
    private int bobs;
    /**
     * The subclass counts bob calls instead of running them, so a test can see whether a frame
     * bobbed.
     */
    private final EntityRendererMixin renderer = new EntityRendererMixin() {
        @Override
        protected void func_78475_f(float partialTicks) {
            bobs++;
        }
    };

    /**
     * Invokes the first declared method with this name, whatever its access; parameter types are
     * not matched, so names must be unique.
     */
    private Object call(String name, Object... args) throws Exception {
        for (Method method : EntityRendererMixin.class.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                return method.invoke(renderer, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    private void frame() throws Exception {
        Field field = EntityRendererMixin.class.getDeclaredField("field_78531_r");
        field.setAccessible(true);
        field.set(renderer, mc);
        call("cancelScreenBobbing", null, 1.0f);
    }

    @Test
    void worldBobsOnlyWhileSprintingAndFades() throws Exception {
        EntityPlayer player = new EntityPlayer();
        mc.renderViewEntity = player;
        frame();
        assertEquals(0, bobs);
        player.sprinting = true;
        frame();
        assertEquals(1, bobs);
        // After a sprinting frame, a yaw or pitch of 2.0 comes back as 0.2.
        assertEquals(0.2f, (float)call("bvb$replaceYaw", 2.0f), 1e-6f);
        assertEquals(0.2f, (float)call("bvb$replacePitch", 2.0f), 1e-6f);
        call("endScreenBobbing", 1.0f, 0, null);
        // Once bobbing ends, the value passes through unchanged.
        assertEquals(2.0f, call("bvb$replaceYaw", 2.0f));
    }

    @Test
    void otherCameraEntitiesKeepTheLastStrength() throws Exception {
        mc.renderViewEntity = new Entity();
        mc.renderViewEntity.sprinting = true;
        frame();
        assertEquals(1, bobs);
        // A non-player camera still bobs, yet the fresh renderer's last strength scales 2.0 down
        // to 0.0.
        assertEquals(0.0f, call("bvb$replaceYaw", 2.0f));
    }
}
