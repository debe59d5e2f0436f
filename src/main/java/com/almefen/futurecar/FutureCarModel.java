/*
 * Defines a small custom mesh for the car and draws it. createBodyLayer builds a single part,
 * bb_main, from five boxes on a 16x16 texture, shifted 8 units down. The constructor expects a
 * baked root containing that part, and the draw method renders only that part. The animation setup
 * is empty, so the pose never changes with the entity's state.
 */
package com.almefen.futurecar;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;


public class FutureCarModel<T extends FutureCarEntity> extends EntityModel<T> {
	/**
	 * Namespace futurecar; the renderer in this document bakes the layer definition directly and
	 * does not use this location.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("futurecar", "futurecar"), "main");
	private final ModelPart bb_main;
	public FutureCarModel(ModelPart root) {
		this.bb_main = root.m_171324_("bb_main");
	}
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Five boxes: an 11x1x2 bar at z -8, two 2x2x14 rails at x -5 and 4, a 7x2x1 bar at z 4,
		// and a flat 7x0x14 panel at y 10. The texture offsets are passed exactly as written,
		// negatives included.
		partdefinition.m_171599_("bb_main", CubeListBuilder.m_171558_().m_171514_(-9, 0).m_171488_(-5.0F, 9.0F, -8.0F, 11.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(-12, -12).m_171488_(4.0F, 8.0F, -6.0F, 2.0F, 2.0F, 14.0F, new CubeDeformation(0.0F))
		.m_171514_(-12, -12).m_171488_(-5.0F, 8.0F, -6.0F, 2.0F, 2.0F, 14.0F, new CubeDeformation(0.0F))
		.m_171514_(-1, 1).m_171488_(-3.0F, 8.0F, 4.0F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(-14, -12).m_171488_(-3.0F, 10.0F, -6.0F, 7.0F, 0.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -8.0F, 0.0F));
		// The 16x16 size must match the texture image the renderer binds.
		return LayerDefinition.m_171565_(meshdefinition, 16, 16);
	}

	@Override
	public void m_6973_(FutureCarEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bb_main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

}
