/*
 * Stand-in for Forge's loot modifier manager: reads data/forge/loot_modifiers/global_loot_modifiers.json
 * and each listed modifier's file from the classpath, decodes it with the codec its "type" names in
 * the GLOBAL_LOOT_MODIFIER_SERIALIZERS registry, and applies them all in order.
 */
package net.minecraftforge.common.loot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;

public class LootModifierManager {
    private static LootModifierManager instance;
    private final List<IGlobalLootModifier> modifiers = new ArrayList<>();

    /**
     * Built once per JVM and never read again, whereas Forge's manager reloads the modifier list
     * each time data packs are reloaded.
     */
    public static synchronized LootModifierManager get() {
        if (instance == null) instance = new LootModifierManager();
        return instance;
    }

    private LootModifierManager() {
        try {
            for (URL list : Collections.list(getClass().getClassLoader().getResources("data/forge/loot_modifiers/global_loot_modifiers.json"))) {
                JsonObject json;
                try (InputStream in = list.openStream()) {
                    json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                }
                // Each list's entries are added after those of the lists read before it, and its
                // "replace" flag is not read; in Forge, a list with "replace" set to true drops
                // the entries of the lists loaded before it.
                for (JsonElement entry : json.getAsJsonArray("entries")) modifiers.add(load(new ResourceLocation(entry.getAsString())));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private IGlobalLootModifier load(ResourceLocation name) throws IOException {
        String path = "data/" + name.m_135827_() + "/loot_modifiers/" + name.m_135815_() + ".json";
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IOException("Missing loot modifier " + path);
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
            var codec = ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(type);
            if (codec == null) throw new IOException("Unknown loot modifier type " + type + " in " + path);
            return codec.decode(json);
        }
    }

    public ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (IGlobalLootModifier modifier : modifiers) generatedLoot = modifier.apply(generatedLoot, context);
        return generatedLoot;
    }
}
