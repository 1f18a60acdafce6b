/*
 * Overrides ServerProxy's null getters by reading fields of the Minecraft client singleton at each
 * call. @OnlyIn restricts these methods to the client. Each result can still be null, for example
 * before a world is loaded.
 */
package com.pelvitix.vitalcraft_runes.core.proxy;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ClientProxy extends ServerProxy {
    @OnlyIn(Dist.CLIENT)
    @Override
    public Player getPlayer() {
        return Minecraft.m_91087_().f_91074_;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public Level getLevel() {
        return Minecraft.m_91087_().f_91073_;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public Entity getLookingEntity() {
        return Minecraft.m_91087_().f_91076_;
    }
}
