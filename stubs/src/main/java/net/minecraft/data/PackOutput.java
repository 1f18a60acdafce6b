/* Stand-in for Minecraft's data pack output: the folder generated files go to. */
package net.minecraft.data;

import java.nio.file.Path;

public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) { this.outputFolder = outputFolder; }

    public Path m_245114_() { return outputFolder; }
}
