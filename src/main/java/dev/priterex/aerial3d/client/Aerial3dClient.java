package dev.priterex.aerial3d.client;

import dev.priterex.aerial3d.Aerial3d;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_5498;

import org.lwjgl.glfw.GLFW;

/**
 * Client-side initializer for Aerial3D.
 * <p>
 * Registers the zoom keybinding and the tick handler that drives the zoom.
 */
public class Aerial3dClient implements ClientModInitializer {
    private static class_304 keyBinding;
    private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655("aerial3d", "keybinds"));

    /**
     * Not read by this mod; the active ceiling is MAX_ZOOM.
     */
    public static double HARD_MAX_ZOOM = 15.0;
    /**
     * Ceiling for targetZoom while the key is held; put back to 5.0 once zoom falls to near zero
     * with the key released.
     */
    public static double MAX_ZOOM = 5.0;
    public static final double MIN_ZOOM = 0.0;
    private static final double SMOOTH_ZOOM_SPEED = 0.4;
    private static double zoomStep = 1;
    /**
     * Zoom at the start of the current tick, kept so the camera can interpolate between ticks
     * using tickDelta.
     */
    public static double prevZoom = 1;
    public static double targetZoom = 1;
    public static double zoomLevel = 1;
    public static boolean isZooming = false;

    @Override
    public void onInitializeClient() {
        registerKeyBind();
        registerKeyHandler();
    }

    public void registerKeyBind() {
        keyBinding = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.aerial3d.zoom",
                        class_3675.class_307.field_1668,
                        GLFW.GLFW_KEY_C,
                        CATEGORY
                )
        );
    }

    public void registerKeyHandler() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {

            // Recorded before the perspective check so prevZoom equals zoomLevel when zoom is
            // frozen outside the rear view, avoiding a jump when rendering.
            prevZoom = zoomLevel;

            // Zoom only advances in the rear third-person view; in other views the values stay
            // where they were.
            if (client.field_1690.method_31044() != class_5498.field_26665) {
                return;
            }

            // Calculate zoom increment. Easing the zoom granularity makes the zoom feel smoother.
            zoomStep = (keyBinding.method_1434() ? (MAX_ZOOM - targetZoom) : (targetZoom - MIN_ZOOM)) * 0.5 + 0.1;

            // Update the target zoom, clamped between the minimum and maximum zoom.
            if (keyBinding.method_1434()) {
                // Step is taken from the current zoomLevel, not the target, so a held key keeps
                // pushing the target ahead of the eased value. From 1 with MAX_ZOOM 5: step 2.1,
                // target 3.1.
                targetZoom = Math.min(zoomLevel + zoomStep, MAX_ZOOM);
                isZooming = true;
            } else {
                targetZoom = Math.max(zoomLevel - zoomStep, MIN_ZOOM);
                isZooming = false;
                // The 0.01 threshold treats the eased value, which only approaches 0
                // asymptotically, as fully lowered.
                if (zoomLevel <= 0.01 && MAX_ZOOM != 5.0) {
                    Aerial3d.LOGGER.info("Resetting max zoom to default.");
                    MAX_ZOOM = 5.0;
                }

            }


            // Interpolate zoom towards target for smoothness.
            zoomLevel += (targetZoom - zoomLevel) * SMOOTH_ZOOM_SPEED;
        });
    }
}
