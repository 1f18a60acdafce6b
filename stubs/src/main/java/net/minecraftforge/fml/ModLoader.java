/*
 * Stand-in for FML's mod loading: finds each META-INF/mods.toml on the classpath, reads its classes'
 * @Mod and @Mod.EventBusSubscriber marks from their bytes (no class is loaded to look), constructs
 * the mod, registers its subscribers on their bus for this dist, fires the registry events and the
 * lifecycle events. startServer then does what the integrated server does on start.
 */
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final List<String> MOD_IDS = new ArrayList<>(List.of("minecraft"));
    private static final List<IEventBus> MOD_BUSES = new ArrayList<>();
    private static boolean loaded;

    /** A class's marks: the @Mod id, or the subscriber's modid, bus and dists. */
    private static final class Marks extends ClassVisitor {
        String name, modId, subscriberModId = "", bus = "FORGE";
        boolean subscriber;
        List<String> dists = new ArrayList<>(List.of("CLIENT", "DEDICATED_SERVER"));

        Marks() { super(Opcodes.ASM9); }

        @Override
        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) { this.name = name.replace('/', '.'); }

        @Override
        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
            boolean mod = descriptor.equals("Lnet/minecraftforge/fml/common/Mod;");
            subscriber |= descriptor.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;");
            if (!mod && !descriptor.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) return null;
            return new AnnotationVisitor(Opcodes.ASM9) {
                public void visit(String key, Object value) {
                    if (mod) modId = (String) value;
                    else if (key.equals("modid")) subscriberModId = (String) value;
                }

                public void visitEnum(String key, String descriptor, String value) { bus = value; }

                public AnnotationVisitor visitArray(String key) {
                    dists.clear();
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        public void visitEnum(String k, String d, String value) { dists.add(value); }
                    };
                }
            };
        }
    }

    public static List<String> modIds() { return MOD_IDS; }

    public static void load() { load(Dist.CLIENT); }

    public static synchronized void load(Dist dist) {
        if (loaded) return;
        loaded = true;
        FMLEnvironment.dist = dist;
        // the game's own registrations come first
        Object bootstrap = List.of(Items.f_41852_, EntityType.f_20501_, ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        try {
            for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                String text;
                try (InputStream in = toml.openStream()) {
                    text = new String(in.readAllBytes());
                }
                // Only the first modId in each mods.toml is found, so one file yields one mod
                // here, while FML loads every [[mods]] entry the file lists.
                Matcher id = MOD_ID.matcher(text);
                if (!id.find()) throw new IllegalStateException("No modId in " + toml);
                loadMod(id.group(1), toml, dist);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        for (Registry<?> registry : Registry.all()) postModBus(new net.minecraftforge.registries.RegisterEvent(registry.getRegistryKey()));
        postModBus(new FMLCommonSetupEvent());
        // A dedicated server gets no side setup event here, where FML posts
        // FMLDedicatedServerSetupEvent. FML's InterModEnqueueEvent and InterModProcessEvent, which
        // come before load completion, are not posted either.
        if (dist.isClient()) postModBus(new FMLClientSetupEvent());
        postModBus(new FMLLoadCompleteEvent());
    }

    private static void loadMod(String modId, URL toml, Dist dist) throws Exception {
        URI root = URI.create(toml.toString().replaceFirst("META-INF/mods\\.toml$", ""));
        List<Marks> classes = new ArrayList<>();
        try (FileSystem jar = root.getScheme().equals("jar") ? FileSystems.newFileSystem(root, Map.of()) : null;
             Stream<Path> files = Files.walk(jar == null ? Path.of(root) : jar.getPath("/"))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                Marks marks = new Marks();
                new ClassReader(Files.readAllBytes(file)).accept(marks, ClassReader.SKIP_CODE);
                if (marks.modId != null || marks.subscriber) classes.add(marks);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        IEventBus modBus = new EventBus();
        MOD_BUSES.add(modBus);
        MOD_IDS.add(modId);
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        for (Marks marks : classes) if (modId.equals(marks.modId)) Class.forName(marks.name).getConstructor().newInstance();
        for (Marks marks : classes) {
            if (!marks.subscriber || !marks.dists.contains(dist.name()) || !(marks.subscriberModId.isEmpty() || marks.subscriberModId.equals(modId))) continue;
            (marks.bus.equals("MOD") ? modBus : MinecraftForge.EVENT_BUS).register(Class.forName(marks.name));
        }
        FMLJavaModLoadingContext.set(null);
    }

    public static void postModBus(Event event) { MOD_BUSES.forEach(bus -> bus.post(event)); }

    /** Starts the (integrated) server: commands are registered, then the server starts. */
    public static MinecraftServer startServer() {
        MinecraftServer server = new MinecraftServer();
        // Only these two events are posted here, while Forge also fires ServerAboutToStartEvent
        // before ServerStartingEvent and ServerStartedEvent after it.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        return server;
    }
}
