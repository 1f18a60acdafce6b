/* Stand-in for Forge's item model provider: writes assets/<modid>/models/item/<name>.json. */
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final Map<String, ItemModelBuilder> models = new LinkedHashMap<>();
    private final PackOutput output;
    private final String modid;

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerModels();

    /**
     * Does not check that the parent exists, unlike Forge, which throws in that case.
     */
    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) {
        ItemModelBuilder builder = new ItemModelBuilder(parent);
        // Throws on a repeated name, where Forge returns the builder it already made.
        if (models.put(name, builder) != null) throw new IllegalStateException("Duplicate model " + name);
        return builder;
    }

    @Override
    public void run() throws IOException {
        registerModels();
        for (Map.Entry<String, ItemModelBuilder> model : models.entrySet()) {
            DataProvider.write(output.m_245114_().resolve("assets/" + modid + "/models/item/" + model.getKey() + ".json"), model.getValue().toJson());
        }
    }
}
