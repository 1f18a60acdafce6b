/*
 * Generates item model files for the vitalcraft_runes namespace. registerModels emits one layered
 * model for each rune from RuneRegistry.getRunesNoEmpty and each of its availableRarities, then
 * flat models for the three tweezers. Rune model names take the form rarity name, underscore, then
 * the id part returned by m_135815_. LanguageGen builds its translation keys in the same form, so
 * the two must stay in step or models end up without names.
 */
package com.pelvitix.vitalcraft_runes.common.datagen;

import com.pelvitix.vitalcraft_runes.core.registry.ItemRegistry;
import com.pelvitix.vitalcraft_runes.core.registry.RuneRegistry;
import com.pelvitix.vitalcraft_runes.core.runes.Rune;
import com.pelvitix.vitalcraft_runes.core.runes.RuneRarity;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ItemModelProvider extends net.minecraftforge.client.model.generators.ItemModelProvider {
    public ItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "vitalcraft_runes", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        for (Rune rune:
                RuneRegistry.getRunesNoEmpty()) {
            for (RuneRarity rarity:
                    rune.availableRarities()) {
                simpleRune(rune.getId(), rarity, rune.textureName());
            }
        }
        simpleItem(ItemRegistry.IRON_TWEEZERS);
        simpleItem(ItemRegistry.DIAMOND_TWEEZERS);
        simpleItem(ItemRegistry.NETHERITE_TWEEZERS);
    }

    /**
     * The texture is read from vitalcraft_runes:item/ plus the same id part used for the model
     * name, so each tweezers item needs a texture file with that exact name.
     */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                new ResourceLocation("vitalcraft_runes", "item/" + item.getId().m_135815_()));
    }

    /**
     * Same as simpleItem but with the item/handheld parent instead of item/generated.
     */
    private ItemModelBuilder simpleSwordItem(RegistryObject<SwordItem> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/handheld")).texture("layer0",
                new ResourceLocation("vitalcraft_runes", "item/" + item.getId().m_135815_()));
    }

    // Rune texture as base layer with the rarity overlay on top
    private ItemModelBuilder simpleRune(ResourceLocation item, RuneRarity rarity, String textureName) {
        // Example: a rarity whose getName is rare and a rune id part fire_attack_rune give the
        // model rare_fire_attack_rune. Its layer0 comes from item/ plus textureName and its layer1
        // from item/rare, so every rarity needs its own overlay texture.
        return withExistingParent(rarity.getName() + "_" + item.m_135815_(),
                new ResourceLocation("item/generated")).texture(
                        "layer0",
                        new ResourceLocation("vitalcraft_runes", "item/" + textureName)
                )
                .texture(
                        "layer1",
                        new ResourceLocation("vitalcraft_runes", "item/" + rarity.getName())
                );
    }
}
