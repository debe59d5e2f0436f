/*
 * JUnit tests that start the mod once and then drive the car tick by tick on a level built for
 * each test. Helpers lay a floor and place a moving car, set key states before each tick, and read
 * the vertical speed after one tick. Rendering is checked with a buffer source that records every
 * vertex.
 */
package com.almefen.futurecar;

import static com.almefen.futurecar.FutureCar.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;

class FutureCarTest {
    static final RegisterRenderers RENDERERS = new RegisterRenderers();
    static final Block STONE = Blocks.f_50069_, WATER = Blocks.f_49990_;
    /**
     * Fresh for each test, as JUnit makes a new instance per method.
     */
    Level level = new Level();

    @BeforeAll
    static void startMod() throws Exception {
        new FutureCar();
        var modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterEvent());
        modEventBus.post(RENDERERS);
    }

    void set(int x, int y, int z, Block block) { level.m_46597_(new BlockPos(x, y, z), block.m_49966_()); }

    boolean air(int x, int y, int z) { return level.m_8055_(new BlockPos(x, y, z)).m_60795_(); }

    // A car at (0.5, 64, 0.5) moving (0, 0, speed) over a floor at y 63.
    FutureCarEntity car(Block floor, double speed) {
        // Floor of 9 by 265: x = i % 9 - 4 runs -4 to 4, z = i / 9 - 4 runs -4 to 260.
        for (int i = 0; i < 9 * 265; i++) set(i % 9 - 4, 63, i / 9 - 4, floor);
        FutureCarEntity car = FUTURE_CAR.get().m_20615_(level);
        car.m_6034_(0.5, 64, 0.5);
        car.m_20334_(0, 0, speed);
        return car;
    }

    // Ticks the car with the keys held: L left, R right, F forward.
    FutureCarEntity tick(FutureCarEntity car, int ticks, String keys) {
        for (int i = 0; i < ticks; i++) {
            car.m_38342_(keys.contains("L"), keys.contains("R"), keys.contains("F"), false);
            car.m_8119_();
        }
        return car;
    }

    double climb(FutureCarEntity car, String keys) { return tick(car, 1, keys).m_20184_().f_82480_; }

    EntityRenderer<?> registered() { return RENDERERS.providers.get(FUTURE_CAR.get()).m_174009_(new EntityRendererProvider.Context(Map.of())); }

    @SuppressWarnings("unchecked")
    void assertDraws(EntityRenderer renderer, String texture, int vertices, float alpha, int overlay) {
        List<List<Float>> drawn = new ArrayList<>();
        // Draws a still car over stone at light 9; every render type asked for must carry the
        // texture, and each vertex records alpha, overlay and light.
        renderer.m_7392_(car(STONE, 0), 0, 1, new PoseStack(), type -> {
            assertEquals(new ResourceLocation(texture), type.texture());
            return (x, y, z, r, g, b, a, u, v, o, light, nx, ny, nz) -> drawn.add(List.of(a, (float) o, (float) light));
        }, 9);
        assertEquals(Collections.nCopies(vertices, List.of(alpha, (float) overlay, 9F)), drawn);
    }

    @Test
    void loadingRegistersTheModsObjectsAndRenderer() {
        assertSame(CHARGER_BLOCK.get(), ForgeRegistries.BLOCKS.get(new ResourceLocation("futurecar:charger")));
        assertInstanceOf(BlockItem.class, CHARGER_ITEM.get());
        assertInstanceOf(FutureCarRenderer.class, registered());
    }

    @Test
    void summonItemPlacesACarOnTheBlockUsesOneUpAndIsTheDrop() {
        ItemStack stack = new ItemStack(FUTURE_CAR_SUMMON.get(), 2);
        FUTURE_CAR_SUMMON.get().m_6225_(new UseOnContext(level, new BlockPos(3, 63, -2), stack));
        FutureCarEntity car = (FutureCarEntity) level.entities().get(0);
        // One of the two items is left, and the car sits at the top centre of (3, 63, -2) with the
        // summon item as its drop.
        assertEquals(List.of(3.5, 64.0, -1.5, 1, FUTURE_CAR_SUMMON.get()), List.of(car.m_20185_(), car.m_20186_(), car.m_20189_(), stack.m_41613_(), car.m_38369_()));
    }

    @Test
    void aPlayerSteersBySixDegreesATickOtherwiseTheKeysTurnLessAtSpeed() {
        FutureCarEntity car = car(STONE, 0);
        // No driver: left turns a standing car from yaw 0 to -4, and at speed 0.9 right turns it
        // back only 2, to -2.
        assertEquals(-4, tick(car, 1, "L").m_146908_(), 1e-5);
        car.m_20334_(0, 0, 0.9);
        assertEquals(-2, tick(car, 1, "R").m_146908_(), 1e-5);
        car = car(STONE, 0);
        Player player = new Player(level);
        player.m_20329_(car);
        // With a driver facing yaw 0, yaw stays 0 over two ticks despite the right key.
        assertEquals(0, tick(car, 2, "RF").m_146908_());
        // z speed after two forward ticks: (0.028 × 0.86 + 0.0504) × 0.86 ≈ 0.0641.
        assertEquals((0.028 * 0.86 + 0.0504) * 0.86, car.m_20184_().f_82481_, 1e-6);
        player.m_146922_(90);
        // With the driver at yaw 90 the car's yaw rises 6 per tick, so 14 more ticks reach 90,
        // which in the game faces negative x.
        assertEquals(6, tick(car, 1, "F").m_146908_());
        assertTrue(tick(car, 14, "F").m_20184_().f_82479_ < -0.1);
    }

    @Test
    void onTheGroundSoftPlantsAheadBreakButNotStoneNorWhileFlying() {
        FutureCarEntity car = car(STONE, 0);
        set(-1, 64, -1, Blocks.f_50037_);
        set(1, 64, 1, STONE);
        set(0, 64, 2, Blocks.f_50034_);
        // A grounded tick at rest clears (-1, 64, -1) but not the stone; at 0.8, the hover test's
        // speed, the blocks placed next stay.
        tick(car, 1, "").m_20334_(0, 0, 0.8);
        set(1, 64, 0, Blocks.f_50034_);
        tick(car, 1, "");
        assertEquals(List.of(true, false, false, false), List.of(air(-1, 64, -1), air(1, 64, 1), air(0, 64, 2), air(1, 64, 0)));
    }

    @Test
    void stepHelpLiftsOverARiseOfOneOrTwoOnly() {
        for (int rise = 2; rise <= 3; rise++) {
            level = new Level();
            FutureCarEntity car = tick(car(STONE, 0), 1, "");
            for (int y = 64; y < 64 + rise; y++) set(0, y, 1, STONE);
            // Forward gives a vertical speed of 0.08 per block of rise: 0.16 for two, and nothing
            // for three.
            assertEquals(rise < 3 ? 0.08 * rise : 0, climb(car, "F"), 1e-9);
        }
    }

    @Test
    void aboveTakeoffSpeedTheCarHoversFifteenAboveTheSurfaceAndOnWaterSooner() {
        FutureCarEntity car = car(STONE, 0.8);
        // Held forward from 0.8, it stays within 0.5 of y 79, 15 above the floor top, at ticks 30,
        // 60, 90 and 120.
        for (int i = 0; i < 4; i++) assertEquals(79, tick(car, 30, "F").m_20186_(), 0.5);
        assertEquals(1.8, Math.hypot(car.m_20184_().f_82479_, car.m_20184_().f_82481_), 1e-9);
        assertTrue(tick(car, 10, "").m_20186_() < 78);
        // Vertical speed after one tick is 0.035 at 0.65 over stone with forward, -0.03 at 0.55
        // over water without, and 0.08 at rest on water with forward.
        assertEquals(0.035, climb(car(STONE, 0.65), "F"), 1e-9);
        assertEquals(-0.03, climb(car(WATER, 0.55), ""), 1e-9);
        assertEquals(0.08, climb(car(WATER, 0), "F"), 1e-9);
    }

    @Test
    void fuelBurnsFlyingAtNightAndChargesByDayOrBesideACharger() {
        level.m_8615_(13001);
        FutureCarEntity car = car(STONE, 0.8);
        // Day time 13001 is night: a flying tick with forward burns one of the 6000 units.
        assertEquals(5999, tick(car, 1, "F").fuel);
        level.m_8615_(24000 + 12999);
        // 36999 is 12999 into the second day, still daytime, so a tick charges the unit back.
        assertEquals(6000, tick(car, 1, "F").fuel);
        level.m_8615_(13001);
        car = car(STONE, 0.8);
        car.fuel = 0;
        assertEquals(0, climb(car, "F"));
        set(4, 64, 1, CHARGER_BLOCK.get());
        // At night a charger at x 4 adds nothing; with another at x 3 the tick adds a unit.
        assertEquals(0, tick(car, 1, "").fuel);
        set(3, 64, 1, CHARGER_BLOCK.get());
        assertEquals(1, tick(car, 1, "").fuel);
        assertTrue(CHARGER_BLOCK.get().m_7420_(null, level, null));
    }

    @Test
    void throttleIsSavedAndReadingTakesFromRisingOrLevelSpeed() {
        CompoundTag tag = new CompoundTag();
        FutureCarEntity car = tick(car(STONE, 0), 1, "F"), read = car(STONE, 0);
        car.fuel = 10;
        car.m_7380_(tag);
        for (double vy : new double[] {0, -0.1}) {
            read.m_20334_(0, vy, 0);
            read.m_7378_(tag);
            // Reading sets a vertical speed of 0 to -0.08 but keeps -0.1, so only rising or level
            // speed loses 0.08.
            assertEquals(vy < 0 ? vy : vy - 0.08, read.m_20184_().f_82480_, 1e-9);
        }
        read.m_7380_(tag = new CompoundTag());
        // Throttle comes back as 0.028, but fuel stays 6000 rather than the saved 10.
        assertEquals(List.of(0.028F, 6000), List.of((float) tag.m_128459_("FutureCarThrottle"), read.fuel));
    }

    @Test
    void registeredRendererDrawsFiveCubesFaintlyAndTheBoatLookTheOakLayerOpaque() {
        // 40 vertices at alpha 0.15, overlay 10 << 16 and the light 9 passed in.
        assertDraws(registered(), "futurecar:textures/entity/fut.png", 5 * 8, 0.15F, 10 << 16);
        // The game's oak boat layer is stood in for by the car's own five cubes.
        LayerDefinition oak = FutureCarModel.createBodyLayer();
        // Only the oak boat layer is in the context, so that is the layer this renderer must bake.
        BoatFutureCarRenderer renderer = new BoatFutureCarRenderer(new EntityRendererProvider.Context(Map.of(ModelLayers.m_171289_(Boat.Type.OAK), oak)));
        assertEquals(0.8F, renderer.f_114477_);
        assertDraws(renderer, "minecraft:textures/entity/boat/oak.png", 5 * 8, 1, 10 << 16);
    }

    @Test
    void hurtAndDamageCountDownToZero() {
        FutureCarEntity car = car(STONE, 0);
        car.m_38354_(2);
        car.m_38311_(2);
        // Hurt time and damage set to 2 drop one a tick and stay at 0 on the third.
        for (int left : new int[] {1, 0, 0}) assertEquals(List.of(left, (float) left), List.of(tick(car, 1, "").m_38385_(), car.m_38384_()));
    }
}
