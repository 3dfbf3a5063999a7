// Stand-in for Minecraft's camera, put at the focused entity's eyes.
package net.minecraft;

public class class_4184 {
    private class_243 field_18712;

    /**
     * Ignores view and tickDelta, unlike Minecraft, which pulls the camera back in third person.
     */
    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        field_18712 = focusedEntity.eyes;
    }

    public class_243 method_19326() {
        return field_18712;
    }
}
