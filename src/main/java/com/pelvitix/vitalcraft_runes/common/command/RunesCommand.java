/*
 * Registers a vitalcraft_runes command whose set_slots branch takes a number and passes it to
 * RuneSlotManager.setRuneSlots for the stack obtained from the executing player. The tree checks
 * level 0 on the root and level 2 on set_slots. IntegerArgumentType.integer(0, 3) makes Brigadier
 * reject numbers outside 0 to 3 before setRuneSlots runs.
 */
package com.pelvitix.vitalcraft_runes.common.command;

import com.pelvitix.vitalcraft_runes.RuneSlotManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

public class RunesCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Without a slots argument, set_slots runs help instead, which tells the usage, changes
        // nothing and returns 0.
        dispatcher.register(Commands.m_82127_("vitalcraft_runes").requires((source) ->
                        source.m_6761_(0))
                .then(Commands.m_82127_("set_slots").requires((source) ->
                                source.m_6761_(2)).executes(RunesCommand::help)
                        .then(Commands.m_82129_("slots", IntegerArgumentType.integer(0, 3)).executes(RunesCommand::setRuneSlots))));
    }

    private static int setRuneSlots(CommandContext<CommandSourceStack> commandContext) throws CommandSyntaxException {
        Player p = commandContext.getSource().m_81375_();
        ItemStack stack = p.m_21205_();
        // Only sword and armor items accept slots. Any other stack, including an empty one, gets
        // the failure message and the method returns 0, while a successful change returns 1.
        if ((stack.m_41720_() instanceof SwordItem) || (stack.m_41720_() instanceof ArmorItem)) {
            int slots = IntegerArgumentType.getInteger(commandContext, "slots");
            RuneSlotManager.setRuneSlots(stack, slots);
        } else {
            commandContext.getSource().m_81352_(Component.m_237113_("Is not possible to add slots to this item!"));
            return 0;
        }
        return 1;
    }

    private static int help(CommandContext<CommandSourceStack> commandContext) {
        commandContext.getSource().m_288197_(() -> Component.m_237113_("/vitalcraft_runes set_slots <0-3>"), false);
        return 0;
    }
}
