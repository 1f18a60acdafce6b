/* Stand-in for Minecraft's client language: the en_us files of the loaded mods. */
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;
import net.minecraftforge.fml.ModLoader;

public class Language {
    private static Language instance;
    private final Map<String, String> texts = new HashMap<>();

    /**
     * Each mod's en_us file is read only once, on first use; the game instead can inject the
     * client's chosen language.
     */
    public static synchronized Language m_128107_() {
        if (instance == null) {
            instance = new Language();
            for (String mod : ModLoader.modIds()) {
                try (InputStream in = Language.class.getResourceAsStream("/assets/" + mod + "/lang/en_us.json")) {
                    if (in == null) continue;
                    JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                            .entrySet().forEach(e -> instance.texts.put(e.getKey(), e.getValue().getAsString()));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return instance;
    }

    public String m_6834_(String key, String fallback) { return texts.getOrDefault(key, fallback); }
}
