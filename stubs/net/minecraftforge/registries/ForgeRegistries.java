// Forge stand-in.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * These are plain maps here, not Forge's registry objects with their checks.
 */
public class ForgeRegistries {
    public static final Map<ResourceLocation, Block> BLOCKS = new HashMap<>();
    public static final Map<ResourceLocation, Item> ITEMS = new HashMap<>();
    public static final Map<ResourceLocation, EntityType<?>> ENTITY_TYPES = new HashMap<>();
}
