/* Stand-in for AndEngine's ExpireModifier: keeps each particle's lifetime in seconds. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.ParticleValues;

public class ExpireModifier extends ParticleValues implements IParticleModifier {
	public ExpireModifier(final float pLifeTime) {
		super(pLifeTime);
	}
}
