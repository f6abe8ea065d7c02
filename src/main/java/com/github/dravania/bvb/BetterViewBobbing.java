/*
 * Registers the mod with Forge under the id, display name and version held in the three constants
 * below.
 */
package com.github.dravania.bvb;

import net.minecraftforge.fml.common.Mod;

@Mod(modid = BetterViewBobbing.ID, name = BetterViewBobbing.NAME, version = BetterViewBobbing.VERSION)
public class BetterViewBobbing {
    public static final String ID = "bvb";
    public static final String NAME = "BetterViewBobbing";
    public static final String VERSION = "0.1.1";
}
