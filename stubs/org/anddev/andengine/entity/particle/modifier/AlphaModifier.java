/* Stand-in for AndEngine's AlphaModifier: keeps the alpha span and its time window. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.ParticleValues;

public class AlphaModifier extends ParticleValues implements IParticleModifier {
	public AlphaModifier(final float pFromAlpha, final float pToAlpha, final float pFromTime, final float pToTime) {
		super(pFromAlpha, pToAlpha, pFromTime, pToTime);
	}
}
