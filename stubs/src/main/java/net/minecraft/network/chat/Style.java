/* Stand-in for Minecraft's text style: a colour and the other formats. */
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

public record Style(TextColor color, Set<ChatFormatting> formats) {
    public static final Style f_131099_ = new Style(null, Set.of());

    public TextColor m_131135_() { return color; }

    /**
     * RESET just joins the formats here; the game returns the empty style for it.
     */
    public Style m_131157_(ChatFormatting format) {
        if (format.m_126664_()) return new Style(TextColor.m_131270_(format), formats);
        Set<ChatFormatting> more = EnumSet.noneOf(ChatFormatting.class);
        more.addAll(formats);
        more.add(format);
        return new Style(color, more);
    }
}
