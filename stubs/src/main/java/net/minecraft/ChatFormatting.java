/* Stand-in for Minecraft's chat formats: colours and styles. */
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY(true), BLUE(true), GREEN(true), RED(true), LIGHT_PURPLE(true), GOLD(true), GRAY(true), WHITE(true), UNDERLINE(false);

    private final boolean color;

    ChatFormatting(boolean color) { this.color = color; }

    public boolean m_126664_() { return color; }
}
