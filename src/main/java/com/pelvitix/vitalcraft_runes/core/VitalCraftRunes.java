/*
 * Mod entry point that Forge constructs once. The constructor stores the instance, bootstraps
 * runes, attaches the container, item, creative-tab and loot-modifier registers to the mod bus,
 * hooks common setup and command registration, and registers the common config. proxy is chosen
 * per distribution during field initialization and reached statically through getProxy.
 * ClientModEvents runs render registration only on the client.
 */
package com.pelvitix.vitalcraft_runes.core;

import com.pelvitix.vitalcraft_runes.client.ClientEvents;
import com.pelvitix.vitalcraft_runes.common.command.RunesCommand;
import com.pelvitix.vitalcraft_runes.common.networking.Networking;
import com.pelvitix.vitalcraft_runes.core.proxy.ClientProxy;
import com.pelvitix.vitalcraft_runes.core.proxy.ServerProxy;
import com.pelvitix.vitalcraft_runes.core.registry.ContainerRegistry;
import com.pelvitix.vitalcraft_runes.core.registry.CreativeTabRegistry;
import com.pelvitix.vitalcraft_runes.core.registry.GlobalLootModifierRegistry;
import com.pelvitix.vitalcraft_runes.core.registry.ItemRegistry;
import com.pelvitix.vitalcraft_runes.core.registry.RuneRegistry;
import com.mojang.logging.LogUtils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(VitalCraftRunes.MODID)
public class VitalCraftRunes {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "vitalcraft_runes";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Assigned in the constructor, so getInstance returns null before Forge constructs the mod.
     */
    private static VitalCraftRunes instance;
    /**
     * safeRunForDist supplies ClientProxy on the client and ServerProxy otherwise; the field type
     * requires ClientProxy to be a ServerProxy subtype.
     */
    public ServerProxy proxy = DistExecutor.safeRunForDist(() -> ClientProxy::new, () -> ServerProxy::new);

    public VitalCraftRunes() {
        instance = this;
        RuneRegistry.bootstrap();
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // RegisterCommandsEvent fires on the Forge bus, and this private, unannotated method is
        // added explicitly because register(this) would not pick it up.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, this::onRegisterCommands);

        // Deferred registers must be attached to the mod bus during construction; attaching them
        // later would miss the registry events that create their entries.
        ContainerRegistry.CONTAINERS.register(modEventBus);
        ItemRegistry.ITEMS.register(modEventBus);
        CreativeTabRegistry.register(modEventBus);
        GlobalLootModifierRegistry.GLOBAL_LOOT_MODIFIERS.register(modEventBus);

        modEventBus.addListener(this::commonSetup);

        // Subscribes this instance's annotated non-static methods, such as onServerStarting, to
        // the Forge bus.
        MinecraftForge.EVENT_BUS.register(this);

        // Register our mod's ForgeConfigSpec so that Forge can create and load the config file for us
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    public static VitalCraftRunes getInstance()
    {
        return instance;
    }

    /**
     * Throws NullPointerException if called before the constructor has set instance.
     */
    public static ServerProxy getProxy()
    {
        return getInstance().proxy;
    }

    private void onRegisterCommands(RegisterCommandsEvent event)
    {
        RunesCommand.register(event.getDispatcher());
    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {
        // Common setup fires on both client and server, so networking is initialized on each side.
        Networking.init();
    }

    /**
     * Subscribed through register(this) but has an empty body, so server start triggers nothing
     * here.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    // Client-only listeners on the MOD event bus
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        /**
         * The enclosing class is subscribed only on Dist.CLIENT, so this render registration is
         * never loaded on a dedicated server.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            ClientEvents.registerRender();
        }
    }
}
