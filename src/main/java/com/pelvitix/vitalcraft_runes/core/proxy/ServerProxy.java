package com.pelvitix.vitalcraft_runes.core.proxy;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Dedicated server default: every client-only getter returns null, so callers must check for null.
 */
public class ServerProxy {

    //all client references must be in a separate method that is overridden
    //doing things like Minecraft.getInstance() will stop the dedicated server from launching
    public Player getPlayer() {
        return null;
    }

    public Level getLevel() {
        return null;
    }

    public Entity getLookingEntity() {
        return null;
    }

}
