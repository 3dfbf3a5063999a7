package dev.priterex.aerial3d.mixin;

import net.minecraft.class_243;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor for the private position field of the camera.
 */
@Mixin(class_4184.class)
public interface CameraAccessor {
    /**
     * Uses the intermediary field name, matching the names the rest of the mod is written against.
     */
    @Accessor("field_18712")
    class_243 aerial_getPos();

    @Accessor("field_18712")
    void aerial_setPos(class_243 pos);
}
