/*
 * Fills the en_us language file for vitalcraft_runes with fixed strings and one generated name for
 * each rune and rarity. addTranslations runs the four groups in turn. The fixed keys cover slot,
 * rarity, tab, chance and extraction labels plus the rune descriptions. addItems walks the same
 * non-empty runes and rarities as ItemModelProvider, so each layered rune model gets a name. Each
 * key may be added only once, since LanguageProvider rejects a duplicate key.
 */
package com.pelvitix.vitalcraft_runes.common.datagen;

import com.pelvitix.vitalcraft_runes.core.registry.ItemRegistry;
import com.pelvitix.vitalcraft_runes.core.registry.RuneRegistry;
import com.pelvitix.vitalcraft_runes.core.runes.Rune;
import com.pelvitix.vitalcraft_runes.core.runes.RuneRarity;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.LanguageProvider;

public class LanguageGen extends LanguageProvider {

    public LanguageGen(PackOutput output) {
        super(output, "vitalcraft_runes", "en_us");
    }

    @Override
    protected void addTranslations() {
        addBlocks();
        addItems();
        addDescriptions();
        addOthers();
    }

    private void addOthers() {
        add("vitalcraft_runes.slot.empty", "Rune Slot");
        add("rune.vitalcraft_runes.unique", "Unique - Only one per item.");
        add("rune.vitalcraft_runes.common.name", "Common");
        add("rune.vitalcraft_runes.uncommon.name", "Uncommon");
        add("rune.vitalcraft_runes.rare.name", "Rare");
        add("rune.vitalcraft_runes.epic.name", "Epic");
        add("rune.vitalcraft_runes.legendary.name", "Legendary");
        add("rune.vitalcraft_runes.equipable", "Equippable in");
        add("rune.vitalcraft_runes.rarity", "Rarity:");
        add("tab.vitalcraft_runes.name", "VitalCraft: Runes");
        add("vitalcraft_runes.chance", "Chance");
        add("vitalcraft_runes.extract", "Right click on an item with runes to extract them.");
    }

    /**
     * Descriptions hold %s placeholders for values filled in where the key is translated. Entries
     * with two placeholders name the chance first and the amount second, so the arguments must
     * come in that order.
     */
    private void addDescriptions() {
        add("rune.vitalcraft_runes.fire_attack_rune.name", "Fire Attack");
        add("rune.vitalcraft_runes.fire_attack_rune", "When attacking an enemy you burn him doing %s damage.");
        add("rune.vitalcraft_runes.fire_explosion_rune.name", "Fire Explosion");
        add("rune.vitalcraft_runes.fire_explosion_rune", "%s chance to create an explosion of fire around you when hit doing %s damage to the surrounding mobs.");
        add("rune.vitalcraft_runes.fire_wave_rune.name", "Fire Wave");
        add("rune.vitalcraft_runes.fire_wave_rune", "%s chance to release a flame wave when attacking that does %s damage.");
        add("rune.vitalcraft_runes.fire_damage_reduction_rune.name", "Fire Damage Reduction");
        add("rune.vitalcraft_runes.fire_damage_reduction_rune", "Increases the fire protection by %s.");
        add("rune.vitalcraft_runes.health_boost_rune.name", "Health Boost");
        add("rune.vitalcraft_runes.health_boost_rune", "Increases the maximum Health by %s");
        add("rune.vitalcraft_runes.health_drain_rune.name", "Health Drain");
        add("rune.vitalcraft_runes.health_drain_rune", "%s chance to return and heal %s of the damage received.");
        add("rune.vitalcraft_runes.health_steal_rune.name", "Health Steal");
        add("rune.vitalcraft_runes.health_steal_rune", "When hitting you heal %s of your maximum health.");
        add("rune.vitalcraft_runes.air_dodge_rune.name", "Air Dodge");
        add("rune.vitalcraft_runes.air_dodge_rune", "%s chance to dodge an attack.");
        add("rune.vitalcraft_runes.air_speed_rune.name", "Air Speed");
        add("rune.vitalcraft_runes.air_speed_rune", "Increases your movement speed by %s");
        add("rune.vitalcraft_runes.earth_defense_rune.name", "Earth Defense");
        add("rune.vitalcraft_runes.earth_defense_rune", "Increases your armor by %s");
    }

    private void addBlocks() {
    }

    private void addItems() {
        // This loop must cover exactly the runes and rarities that
        // ItemModelProvider.registerModels covers, or some models have no name.
        for (Rune rune:
                RuneRegistry.getRunesNoEmpty()) {
            for (RuneRarity rarity:
                    rune.availableRarities()) {
                simpleRune(rune.getId(), rarity, rune.textureName());
            }
        }
        addItem(ItemRegistry.IRON_TWEEZERS, "Iron Tweezers");
        addItem(ItemRegistry.DIAMOND_TWEEZERS, "Diamond Tweezers");
        addItem(ItemRegistry.NETHERITE_TWEEZERS, "Netherite Tweezers");
    }

    // Builds the display name from the first two underscore-separated words of the texture name
    private void simpleRune(ResourceLocation item, RuneRarity rarity, String textureName) {
        // The key mirrors the model name from ItemModelProvider: item, the id's m_135827_ part,
        // then rarity name, underscore and the m_135815_ part.
        String id = "item." + item.m_135827_() + "." + rarity.getName() + "_" + item.m_135815_();
        // The rarity is not part of the display name, so all rarities of one rune share the same
        // name.
        String[] nameArray = textureName.split("_");
        // Example: textureName fire_attack_rune splits into fire, attack and rune, and becomes
        // Fire Attack; any third word is dropped. A texture name with no underscore, or with an
        // empty first or second word, throws an index exception here.
        String name = nameArray[0].substring(0,1).toUpperCase() + nameArray[0].substring(1) + " " + nameArray[1].substring(0,1).toUpperCase() + nameArray[1].substring(1);
        add(id, name);
    }
}
