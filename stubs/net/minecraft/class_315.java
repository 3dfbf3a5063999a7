// Stand-in for Minecraft's options: the view, first person at start.
package net.minecraft;

public class class_315 {
    public class_5498 view = class_5498.field_26664;

    public class_5498 method_31044() {
        return view;
    }
}
