// Game stand-in.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record UseOnContext(Level m_43725_, BlockPos m_8083_, ItemStack m_43722_) {
}
