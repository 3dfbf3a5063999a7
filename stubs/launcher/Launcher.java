// Stand-in for the game with Fabric Loader: loads the mod, runs a client tick an argument.
package launcher;

import java.io.*;
import java.lang.invoke.MethodHandles;
import java.util.*;
import java.util.function.Consumer;

import com.google.gson.Gson;
import dev.priterex.aerial3d.client.Aerial3dClient;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    static Map<?, ?> mod;

    public static void main(String[] args) throws Exception {
        mod = json("fabric.mod.json");
        MixinBootstrap.init();
        for (Object config : (List<?>) mod.get("mixins")) Mixins.addConfiguration((String) config);
        MixinEnvironment.getDefaultEnvironment().setSide(Side.CLIENT);
        // The camera, which the mixins target, loads as Mixin weaves it.
        String name = "net.minecraft.class_4184";
        byte[] bytes = ClassLoader.getSystemResourceAsStream(name.replace('.', '/') + ".class").readAllBytes();
        // Only the camera class passes through the Mixin transformer, once and before any
        // entrypoint runs. Fabric Loader instead transforms each class as its class loader loads
        // it.
        bytes = ((Launcher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer().transformClassBytes(name, name, bytes);
        MethodHandles.privateLookupIn(class_310.class, MethodHandles.lookup()).defineClass(bytes);
        entrypoints("main", entrypoint -> ((ModInitializer) entrypoint).onInitialize());
        entrypoints("client", entrypoint -> ((ClientModInitializer) entrypoint).onInitializeClient());
        if (args.length > 0 && args[0].equals("datagen")) {
            System.out.println("packs created: " + datagen());
            return;
        }
        Map<?, ?> lang = json("assets/" + mod.get("id") + "/lang/en_us.json");
        for (class_304 key : KeyBindingHelper.KEYS) {
            class_2960 category = key.category().id();
            System.out.println(lang.get(key.translationKey()) + ", " + lang.get("key.category." + category.namespace() + "." + category.path()) + ": " + (char) key.code());
        }
        class_310 client = new class_310();
        class_1297 player = new class_1297();
        class_4184 camera = new class_4184();
        for (int i = 0; i < args.length; i++) {
            // A client tick, then a frame at partial tick 0.5.
            if (args[i].equals("F5")) client.field_1690.view = class_5498.values()[(client.field_1690.view.ordinal() + 1) % 3];
            class_304.held = args[i].length() == 1 ? args[i].charAt(0) : 0;
            ClientTickEvents.END_CLIENT_TICK.forEach(handler -> handler.accept(client));
            class_5498 view = client.field_1690.method_31044();
            camera.method_19321(null, player, view != class_5498.field_26664, view == class_5498.field_26666, 0.5f);
            System.out.printf(Locale.ROOT, "tick %d %s: camera up %.4f, zoom %.4f, view %d%n", i + 1, args[i],
                    camera.method_19326().y() - player.eyes.y(), Aerial3dClient.zoomLevel, view.ordinal());
        }
    }

    static Map<?, ?> json(String path) {
        return new Gson().fromJson(new InputStreamReader(ClassLoader.getSystemResourceAsStream(path)), Map.class);
    }

    static void entrypoints(String name, Consumer<Object> call) throws Exception {
        // Each entrypoint must be a class name with a public no-argument constructor and is built
        // anew on each call. Fabric Loader also accepts method and field references and language
        // adapters.
        for (Object type : (List<?>) ((Map<?, ?>) mod.get("entrypoints")).get(name)) call.accept(Class.forName((String) type).getConstructor().newInstance());
    }

    public static int datagen() throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator();
        entrypoints("fabric-datagen", entrypoint -> ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator));
        return generator.packs;
    }

    // Mixin's service: ready at once, classes from the class path, properties in a map.
    @Override
    public void wire(Phase phase, IConsumer<Phase> phases) { phases.accept(Phase.DEFAULT); }
    public String getName() { return "Launcher"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
    public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(name).accept(node, flags);
        return node;
    }
    public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T otherwise) { return (T) PROPERTIES.getOrDefault(key, otherwise); }
    public String getPropertyString(IPropertyKey key, String otherwise) { return getProperty(key, otherwise); }
}
