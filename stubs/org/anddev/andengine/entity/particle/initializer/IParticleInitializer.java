/* Stand-in for AndEngine's IParticleInitializer: what a particle is set up with when it spawns. */
package org.anddev.andengine.entity.particle.initializer;

/**
 * Declares no onInitializeParticle, unlike AndEngine's interface.
 */
public interface IParticleInitializer {
}
