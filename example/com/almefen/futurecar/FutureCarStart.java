// Plays the part of the Forge loader and the game.
package com.almefen.futurecar;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Map;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class FutureCarStart {
    /**
     * An optional first argument sets the day time; without one it is 14000.
     */
    public static void main(String[] args) throws Exception {
        // Must run before the two posts: it adds the mod's registers and renderer handler to the
        // event bus they go to.
        new FutureCar();
        RegisterRenderers renderers = new RegisterRenderers();
        var modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterEvent());
        modEventBus.post(renderers);
        Level level = new Level();
        level.m_8615_(args.length > 0 ? Long.parseLong(args[0]) : 14000);
        // Stone floor at y 63: x = i % 7 - 3 (-3 to 3), z = i / 7 (0 to 399); i = 8 gives (-2, 63,
        // 1).
        for (int i = 0; i < 7 * 400; i++) level.m_46597_(new BlockPos(i % 7 - 3, 63, i / 7), Blocks.f_50069_.m_49966_());
        // Ten blocks in the car's path at x 0: z = 2, 6, ..., 38.
        for (int z = 2; z < 40; z += 4) level.m_46597_(new BlockPos(0, 64, z), Blocks.f_50034_.m_49966_());
        level.m_46597_(new BlockPos(2, 64, 0), FutureCar.CHARGER_BLOCK.get().m_49966_());
        // Places the car at (0.5, 64, 0.5) as the level's first entity, which get(0) below relies
        // on.
        FutureCar.FUTURE_CAR_SUMMON.get().m_6225_(new UseOnContext(level, new BlockPos(0, 63, 0), new ItemStack(FutureCar.FUTURE_CAR_SUMMON.get(), 1)));
        FutureCarEntity car = (FutureCarEntity) level.entities().get(0);
        new Player(level).m_20329_(car);
        for (int tick = 1; tick <= 200; tick++) {
            car.m_38342_(false, false, true, false);
            car.m_8119_();
            if (tick % 20 == 0) System.out.printf("tick %d: x %.2f y %.2f z %.2f fuel %d%n", tick, car.m_20185_(), car.m_20186_(), car.m_20189_(), car.fuel);
        }
        EntityRenderer renderer = renderers.providers.get(FutureCar.FUTURE_CAR.get()).m_174009_(new EntityRendererProvider.Context(Map.of()));
        int[] vertices = {0};
        // The consumer only counts calls, in a one-element array that the lambda can change;
        // 0xF000F0 is the light passed in.
        renderer.m_7392_(car, 0, 1, new PoseStack(), type -> (x, y, z, r, g, b, a, u, v, o, light, nx, ny, nz) -> vertices[0]++, 0xF000F0);
        System.out.println(renderer.m_5478_(car) + ": " + vertices[0] + " vertices");
    }
}
