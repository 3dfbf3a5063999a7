// Stand-in for Minecraft's key binding; the host sets the held key.
package net.minecraft;

public record class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
    public static int held;

    /**
     * Pressed only while the host's held code matches; Minecraft tracks key state itself.
     */
    public boolean method_1434() {
        return code == held;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
