/*
 * Inheritable thread-local whose child threads get their own HashMap copy of the parent's map, or
 * null.
 */
package logging.impl;

import java.util.HashMap;
import java.util.Map;

public final class MdcThreadLocal extends InheritableThreadLocal
{
	@Override
	public final Object childValue(final Object parentValue)
	{
		final Map map = (Map)parentValue;
		return (map == null) ? null : new HashMap(map);
	}
}
