/*
 * Registers the mod's data providers when the data run fires its gather event on the mod bus. Both
 * the item model provider and the language provider write into the run's one pack output, and each
 * is added only when the event asks for client data.
 */
package com.pelvitix.vitalcraft_runes.common.datagen;

import com.pelvitix.vitalcraft_runes.core.VitalCraftRunes;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Adds the mod's providers to the data run: item models and the language file, both client data.
 */
@Mod.EventBusSubscriber(modid = VitalCraftRunes.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        generator.addProvider(event.includeClient(), new ItemModelProvider(output, event.getExistingFileHelper()));
        generator.addProvider(event.includeClient(), new LanguageGen(output));
    }
}
