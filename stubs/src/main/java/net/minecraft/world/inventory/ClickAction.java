/* Stand-in for Minecraft's click action: left (PRIMARY) or right (SECONDARY) button. */
package net.minecraft.world.inventory;

public enum ClickAction { PRIMARY, SECONDARY }
