/* Stand-in for Minecraft's items: the few vanilla ones a run needs, with their game values. */
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    /**
     * A plain Item here; the game's air is an AirItem tied to the air block.
     */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    public static final Item f_42383_ = register("iron_sword", new SwordItem(5, new Item.Properties().m_41503_(250)));
    public static final Item f_42468_ = register("iron_helmet", new ArmorItem(2, ArmorItem.Type.HELMET, new Item.Properties().m_41503_(165)));
    public static final Item f_42469_ = register("iron_chestplate", new ArmorItem(6, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41503_(240)));
    public static final Item f_42470_ = register("iron_leggings", new ArmorItem(5, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41503_(225)));
    public static final Item f_42471_ = register("iron_boots", new ArmorItem(2, ArmorItem.Type.BOOTS, new Item.Properties().m_41503_(195)));

    private static Item register(String name, Item item) {
        BuiltInRegistries.f_257033_.register(new ResourceLocation(name), item);
        return item;
    }
}
