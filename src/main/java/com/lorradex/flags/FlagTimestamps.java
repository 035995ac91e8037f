/*
 * Tracks a bitmask of flags and the time each flag was first set; the time is stored only when a
 * flag goes from unset to set, and clear resets both.
 */
package com.lorradex.flags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlagTimestamps {
    public int flags = 0;
    public Map<Integer, Long> timestamps = new ConcurrentHashMap<>();

    public void clear() {
        flags = 0;
        try {
            timestamps.clear();
        } catch (Exception ignored) {}
    }

    public boolean isFlagSet(int flag) {
        // All bits of the argument must be set, so a mask of 0b101 needs both bits, and 0 always
        // matches.
        return (flags & flag) == flag;
    }

    public Long getTimestamp(int flag) {
        try {
            if (isFlagSet(flag)) {
                return timestamps.get(flag);
            }
        } catch (Exception ignored) {}
        // An unset flag returns -1, while a set flag with no stored time, such as 0, returns null.
        return -1L;
    }

    public void setFlag(int flag) {
        if (!isFlagSet(flag)) {
            flags |= flag;
            try {
                timestamps.put(flag, System.currentTimeMillis());
            } catch (Exception ignored) {}
        }
    }

    public boolean matchesFlags(int flag) {
        // Unlike isFlagSet, this needs the whole mask to be equal, so no other bit may be set.
        return flag == flags;
    }
}
