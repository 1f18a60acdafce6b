/* Stand-in for Forge's language provider: writes assets/<modid>/lang/<locale>.json; a key goes in once. */
package net.minecraftforge.common.data;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;

public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new TreeMap<>();
    private final PackOutput output;
    private final String modid;
    private final String locale;

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    public void add(String key, String value) {
        if (data.put(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
    }

    public void addItem(Supplier<? extends Item> key, String name) { add(key.get().m_5524_(), name); }

    @Override
    public void run() throws IOException {
        addTranslations();
        // Writes even when nothing was added; Forge's provider writes no file for an empty map.
        DataProvider.write(output.m_245114_().resolve("assets/" + modid + "/lang/" + locale + ".json"), DataProvider.GSON.toJsonTree(data));
    }
}
