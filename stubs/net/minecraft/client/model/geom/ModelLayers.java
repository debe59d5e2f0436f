// Game stand-in.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

public class ModelLayers {
    public static ModelLayerLocation m_171289_(Boat.Type type) { return new ModelLayerLocation(new ResourceLocation("boat/" + type.m_38429_()), "main"); }
}
