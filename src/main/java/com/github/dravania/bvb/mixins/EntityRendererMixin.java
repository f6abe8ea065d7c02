/*
 * Scales the world-moving view bobbing by a strength that follows the viewed player's sprinting,
 * while bobbing during hand rendering keeps its values. The redirect sets a flag and updates the
 * strength before running the bobbing, and the two variable hooks scale yaw and pitch only while
 * that flag is set. The renderHand injection clears the flag, so the redirect must run before hand
 * rendering in each frame.
 */
package com.github.dravania.bvb.mixins;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.Slice;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityRenderer.class)
abstract class EntityRendererMixin {
    @Shadow private Minecraft field_78531_r;
    /**
     * Multiplier for screen-bobbing yaw and pitch: 1 keeps them as they are, 0 removes them.
     */
    @Unique private float bvb$sprintBobStrength = 0.0f;
    @Unique private boolean bvb$isScreenBobbing = false;

    // Only the view bobbing call made before the camera is oriented, i.e. the one that moves the world
    @Redirect(
            method = "setupCameraTransform",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/renderer/EntityRenderer;setupViewBobbing(F)V"
            ),
            slice = @Slice(
                    to = @At(
                            value = "INVOKE", target = "Lnet/minecraft/client/renderer/EntityRenderer;orientCamera(F)V"
                    )
            )
    )
    private void cancelScreenBobbing(EntityRenderer instance, float partialTicks) {
        bvb$isScreenBobbing = true;
        // For a non-player view entity the strength is not updated and bobbing is never skipped,
        // but yaw and pitch are still scaled by the last stored strength.
        if (field_78531_r.func_175606_aa() instanceof EntityPlayer) {
            float sprinting = field_78531_r.func_175606_aa().func_70051_ag() ? 1.0f : 0.0f;
            // Fade the screen bobbing in and out while sprinting starts or stops
            bvb$sprintBobStrength = (float)MathHelper.func_151238_b(bvb$sprintBobStrength, sprinting, 0.1F);
            // Skipping the call avoids running bobbing whose yaw and pitch would be scaled to
            // almost nothing.
            if (bvb$sprintBobStrength < 0.001f) return;
        }

        func_78475_f(partialTicks);
    }


    // Bobbing applied while rendering the hand stays unchanged
    @Inject(method="renderHand", at=@At("HEAD"))
    private void endScreenBobbing(float partialTicks, int xOffset, CallbackInfo ci) {
        bvb$isScreenBobbing = false;
    }

    @ModifyVariable(
            method = "setupViewBobbing",
            at = @At("STORE"),
            ordinal = 3
    )
    private float bvb$replaceYaw(float yaw) {
        // With a strength of 0.5, a stored yaw of 2.0 becomes 1.0.
        if (bvb$isScreenBobbing) return yaw * bvb$sprintBobStrength;
        return yaw;
    }

    @ModifyVariable(
            method = "setupViewBobbing",
            at = @At("STORE"),
            ordinal = 4
    )
    private float bvb$replacePitch(float pitch) {
        // Outside the screen-bobbing phase, such as during hand rendering, pitch passes through
        // unchanged.
        if (bvb$isScreenBobbing) return pitch * bvb$sprintBobStrength;
        return pitch;
    }


    @Shadow
    protected abstract void func_78475_f(float partialTicks);
}
