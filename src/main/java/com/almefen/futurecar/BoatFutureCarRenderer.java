/*
 * Draws the car entity with the stock oak boat model and oak boat texture instead of a model of
 * its own. The constructor bakes the boat model from the oak boat layer once. Each draw call
 * fetches a vertex buffer for that texture's render type and renders the whole model in white at
 * full opacity with no overlay tint. Every entity gets the same texture location.
 */
package com.almefen.futurecar;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BoatFutureCarRenderer extends EntityRenderer<FutureCarEntity> {

    private static final Boat.Type DEFAULT_BOAT_TYPE = Boat.Type.OAK;
    /**
     * Built once from the oak type's string value, so every car shares one texture whatever its
     * state.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "textures/entity/boat/" + DEFAULT_BOAT_TYPE.m_38429_() + ".png"
    );

    private final BoatModel model;

    public BoatFutureCarRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
        this.f_114477_ = 0.8F; // Shadow radius
        ModelPart bakedRoot = ctx.m_174023_(ModelLayers.m_171289_(DEFAULT_BOAT_TYPE));
        this.model = new BoatModel(bakedRoot);
    }

    @Override
    public void m_7392_(FutureCarEntity entity, float yaw, float partialTicks,
                        PoseStack poseStack,
                        MultiBufferSource buffer,
                        int light) {
        VertexConsumer vc = buffer.m_6299_(model.m_103119_(TEXTURE));
        // The yaw and partialTicks arguments are not applied here, so the model is drawn with
        // whatever transform the caller's pose stack already holds.
        model.m_7695_(poseStack, vc, light, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
    }

    @Override
    public ResourceLocation m_5478_(FutureCarEntity entity) {
        return TEXTURE;
    }
}
