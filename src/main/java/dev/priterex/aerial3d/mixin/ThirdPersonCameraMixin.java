/*
 * Injects at the end of the camera update and lifts the stored camera position on the Y axis using
 * zoom values written each tick by the client tick handler.
 */
package dev.priterex.aerial3d.mixin;

import dev.priterex.aerial3d.client.Aerial3dClient;

import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_243;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Raises the rear third-person camera by the interpolated zoom level.
 */
@Mixin(class_4184.class)
public class ThirdPersonCameraMixin {
    @Inject(method = "method_19321(Lnet/minecraft/class_1922;Lnet/minecraft/class_1297;ZZF)V", at = @At("TAIL"))
    private void modifyCameraPos(class_1922 area, class_1297 focusedEntity,
                                 boolean thirdPerson, boolean inverseView,
                                 float tickDelta, CallbackInfo ci
    ) {
        // First-person and front-facing views are left unmoved.
        if (!thirdPerson) return;

        if (inverseView) return;

        CameraAccessor cameraAccessor = (CameraAccessor) this;

        class_243 pos = cameraAccessor.aerial_getPos();
        // Blends the previous and current tick values by partial tick so height changes smoothly
        // between ticks, e.g. prevZoom 1, zoomLevel 2, tickDelta 0.5 gives 1.5.
        double zoom = Aerial3dClient.prevZoom + (Aerial3dClient.zoomLevel - Aerial3dClient.prevZoom) * tickDelta;
        cameraAccessor.aerial_setPos(pos.method_1031(0, zoom, 0));
    }


}
