/* Stand-in for Forge's data run (runData): loads the mods, gathers their providers and runs them. */
package net.minecraftforge.data.loading;

import java.nio.file.Path;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.ModLoader;

public class DatagenModLoader {
    /** args[0]: the output folder. */
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        DataGenerator generator = new DataGenerator(new PackOutput(Path.of(args[0])));
        ModLoader.postModBus(new GatherDataEvent(generator));
        generator.run();
    }
}
