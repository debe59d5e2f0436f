/*
 * Draws the car with the custom mesh and a mod texture at alpha 0.15. The model is baked from its
 * layer definition when each renderer instance is created, not fetched from the context. Each draw
 * sets up the model, gets the render type from the model for the texture, fetches a buffer and
 * renders the single part.
 */
package com.almefen.futurecar;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class FutureCarRenderer extends EntityRenderer<FutureCarEntity> {


    /**
     * Baked per renderer instance directly from createBodyLayer.
     */
    FutureCarModel model = new FutureCarModel<>( FutureCarModel.createBodyLayer().m_171564_());

    /**
     * Protected constructor, so only code in the same package or a subclass can create it.
     */
    protected FutureCarRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(FutureCarEntity futureCarEntity) {
        return new ResourceLocation("futurecar:textures/entity/fut.png");
    }



    @Nullable
    protected RenderType getRenderType(FutureCarEntity futureCarEntity) {
        ResourceLocation resourceLocation = this.m_5478_(futureCarEntity);
        return this.model.m_103119_(resourceLocation);
    }

    public void m_7392_(FutureCarEntity futureCarEntity, float pEntityYaw, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Passes zero for the first two setup inputs and the partial tick for the third.
        this.model.m_6839_(futureCarEntity, 0, 0, pPartialTick);
        Minecraft.m_91087_();

        RenderType rendertype = this.getRenderType(futureCarEntity);
        if (rendertype != null) {
            VertexConsumer vertexconsumer = pBuffer.m_6299_(rendertype);
            // Drawn with alpha 0.15.
            this.model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0F, 0.15f );
        }
    }


}
