/* Stand-in for AndEngine's ColorModifier: keeps the from and to red, green and blue, then the time window. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.ParticleValues;

public class ColorModifier extends ParticleValues implements IParticleModifier {
	public ColorModifier(final float pFromRed, final float pToRed, final float pFromGreen,
			final float pToGreen, final float pFromBlue, final float pToBlue, final float pFromTime,
			final float pToTime) {
		super(pFromRed, pToRed, pFromGreen, pToGreen, pFromBlue, pToBlue, pFromTime,
				pToTime);
	}
}
