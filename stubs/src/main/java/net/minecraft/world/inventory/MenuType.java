/* Stand-in for Minecraft's menu type. */
package net.minecraft.world.inventory;

public class MenuType<T> {}
