/*
 * Item that turns into a car entity when used on a block, always reporting success.
 */
package com.almefen.futurecar;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class FutureCarSummonItem extends Item {
    public FutureCarSummonItem(Properties properties) {
        super(properties);
    }

    // Places a new car on top of the clicked block and uses up one item.
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPos pos = context.m_8083_();
        FutureCarEntity car = FutureCar.FUTURE_CAR.get().m_20615_(context.m_43725_());
        // Centre of the block in x and z, on its top face: using it on (3, 63, -2) gives (3.5, 64,
        // -1.5).
        car.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() + 0.5D);
        context.m_43725_().m_7967_(car);
        context.m_43722_().m_41774_(1);
        return InteractionResult.SUCCESS;
    }
}
