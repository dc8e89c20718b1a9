// Stand-in for AndEngine (GLES1), which no registry serves: one of the scene's layers, its entities in order.
package org.anddev.andengine.entity.layer;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;

public class Layer {
	private final ArrayList<Entity> mEntities = new ArrayList<Entity>();

	public void addEntity(final Entity pEntity) {
		mEntities.add(pEntity);
	}

	/** Removing null or an entity that is not on the layer does nothing. */
	public boolean removeEntity(final Entity pEntity) {
		return mEntities.remove(pEntity);
	}

	public List<Entity> getEntities() {
		return mEntities;
	}
}
