/*
 * Registers the charger block, its block item, the car entity type and the summon item in the
 * futurecar namespace, and the car's renderer. Each object is a deferred entry whose supplier runs
 * when Forge fills that registry, so get() is only valid after registration. The constructor
 * attaches the three registers and this instance to the mod event bus. Registration and the
 * renderer handler both run from events posted on that bus.
 */
package com.almefen.futurecar;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(FutureCar.MODID)
public class FutureCar {
    public static final String MODID = "futurecar";

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);

    public static final RegistryObject<Block> CHARGER_BLOCK = BLOCKS.register("charger", ChargerBlock::new);
    /**
     * Its supplier reads CHARGER_BLOCK, which works because Forge registers blocks before items.
     */
    public static final RegistryObject<Item> CHARGER_ITEM = ITEMS.register("charger",
            () -> new BlockItem(CHARGER_BLOCK.get(), new Item.Properties()));
    /**
     * Width 1.375 and height 0.5625 are 22 and 9 sixteenths of a block.
     */
    public static final RegistryObject<EntityType<FutureCarEntity>> FUTURE_CAR = ENTITY_TYPES.register("future_car",
            () -> EntityType.Builder.m_20704_(FutureCarEntity::new, MobCategory.MISC).m_20699_(1.375F, 0.5625F).m_20712_("future_car"));
    public static final RegistryObject<Item> FUTURE_CAR_SUMMON = ITEMS.register("future_car",
            () -> new FutureCarSummonItem(new Item.Properties()));

    public FutureCar() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);
        // Without this the renderer handler below would never be called.
        modEventBus.register(this);
    }

    @SubscribeEvent
    public void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(FUTURE_CAR.get(), FutureCarRenderer::new);
    }
}
