/* Stand-in for Forge's check of existing resources (checks nothing here). */
package net.minecraftforge.common.data;

public class ExistingFileHelper {}
