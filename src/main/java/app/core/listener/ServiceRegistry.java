/*
 * A single process-wide static map from class keys to objects, with no locking.
 */
package app.core.listener;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {
	public static Map<Class, Object> services = new HashMap<>();
}
