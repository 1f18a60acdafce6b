/* Stand-in for Forge's key mapping registration event. */
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {}
