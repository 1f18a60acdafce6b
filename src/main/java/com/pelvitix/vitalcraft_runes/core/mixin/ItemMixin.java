/*
 * Hooks the start of Item's handler for one stack being clicked onto another in a slot.
 * Right-clicking a rune or tweezers onto a sword or armor piece in a slot that passes the player
 * check then edits that item's rune slots through RuneSlotManager. Setting a return value cancels
 * vanilla handling. When no value is set, vanilla runs as usual.
 */
package com.pelvitix.vitalcraft_runes.core.mixin;

import com.pelvitix.bjornlib.util.BjornLibUtil;
import com.pelvitix.vitalcraft_runes.RuneSlotManager;
import com.pelvitix.vitalcraft_runes.core.item.RuneItem;
import com.pelvitix.vitalcraft_runes.core.item.TweezersItem;
import com.pelvitix.vitalcraft_runes.core.runes.RuneHolder;
import com.pelvitix.vitalcraft_runes.core.runes.RuneInstance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public class ItemMixin {
    @Inject(at = @At("HEAD"), method = "overrideOtherStackedOnMe", cancellable = true)
    private void overrideOtherStackedOnMeMixin(ItemStack stack, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess slotAccess, CallbackInfoReturnable<Boolean> cir) {
        if(action == ClickAction.SECONDARY && slot.m_150651_(player)) {
            // Inserts only if the rune lists the equipment slot the target item belongs to, so a
            // rune listing only armor slots is refused by a sword.
            if ((stack.m_41720_() instanceof SwordItem || stack.m_41720_() instanceof ArmorItem) && !other.m_41619_() && other.m_41720_() instanceof RuneItem && RuneItem.getRune(other).equipmentSlots().contains(LivingEntity.m_147233_(stack))) {

                // A unique rune already present by id ends the click with false, consuming nothing
                // and blocking vanilla handling.
                if(RuneItem.getRune(other).uniqueInItem()) {
                    if(RuneSlotManager.getRunes(stack).stream().anyMatch(runeInstance -> runeInstance.rune().getId().equals(RuneItem.getRune(other).getId()))) {
                        cir.setReturnValue(false);
                        return;
                    }
                }

                // With every slot filled, no value is set, so the click falls through to vanilla
                // behaviour.
                if(RuneSlotManager.hasEmptySlots(stack)) {
                    int slotIndex = RuneSlotManager.getFirstEmptySlot(stack);

                    List<RuneInstance> runes = new ArrayList<>(RuneSlotManager.getRunes(stack).runes());

                    // The copy is taken before the held stack shrinks by one, so the stored stack
                    // is separate from the cursor stack.
                    runes.set(slotIndex, RuneInstance.inSlot(other.m_41777_()));

                    RuneSlotManager.setRunes(stack, new RuneHolder(runes));

                    other.m_41774_(1);

                    cir.setReturnValue(true);
                }

            }
            else if((stack.m_41720_() instanceof SwordItem || stack.m_41720_() instanceof ArmorItem) && !other.m_41619_() && other.m_41720_() instanceof TweezersItem tweezersItem && RuneSlotManager.getRuneSlots(stack) > 0) {
                // Tweezers act only on gear with at least one rune slot.
                List<RuneInstance> runes = new ArrayList<>();

                // each rune survives extraction only with the tweezers' chance
                RuneSlotManager.getRunes(stack).forEach(runeInstance -> {
                    if (runeInstance.isValid() && BjornLibUtil.probably(tweezersItem.chance)) {
                        runes.add(runeInstance);
                    }
                });

                // Survivors go into the player's inventory, and any that do not fit drop at the
                // player's position.
                runes.forEach(runeInstance -> {
                    if (!player.m_36356_(runeInstance.runeStack())) {
                        player.m_9236_().m_7967_(new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), runeInstance.runeStack()));
                    }
                });

                List<RuneInstance> runesEquipped = new ArrayList<>(RuneSlotManager.getRunes(stack).runes());

                // Empties every slot, including runes that failed the roll, which are lost.
                // Filling rather than clearing keeps the slot count.
                Collections.fill(runesEquipped, RuneInstance.EMPTY);

                RuneSlotManager.setRunes(stack, new RuneHolder(runesEquipped));

                // Costs the tweezers one point of durability, with no extra action on breaking.
                other.m_41622_(1, player, broken -> {});

                cir.setReturnValue(true);

            }
        }

    }
}
