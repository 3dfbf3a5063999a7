// Stand-in for Minecraft's entity: where its eyes are.
package net.minecraft;

public class class_1297 {
    public class_243 eyes = new class_243(0, 65.62, 0);
}
