package lib;

import java.util.Vector;

/**
 * Base of each package's Static registry. Every registry is handed the one Vector that its
 * classes fill with their ids as they load; the registry resets those classes by id.
 */
public abstract class ClassRegistry {

    /**
     * Shared, not copied, so ids added by classes as they load are seen through every registry.
     */
    protected final Vector classIds;

    protected ClassRegistry(Vector classIds) {
        this.classIds = classIds;
    }
}
