/*
 * Exposes ClientLevel's entityStorage as a getter, so code casting a client level to this
 * interface reaches its entity section manager.
 */
package com.pelvitix.vitalcraft_runes.core.mixin.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.TransientEntitySectionManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = ClientLevel.class)
public interface ClientLevelAccessor {
    @Accessor("entityStorage")
    TransientEntitySectionManager<Entity> getEntities();
}
