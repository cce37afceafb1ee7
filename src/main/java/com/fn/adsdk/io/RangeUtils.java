/*
 * Computes download progress from segment lists whose order matters. One method walks segments
 * from offset zero and stops at the first gap. The other merges overlapping downloaded ranges and
 * sums their lengths.
 */
package com.fn.adsdk.io;

import java.util.Iterator;
import java.util.List;

public class RangeUtils {
    /**
     * Returns the end of the gap-free prefix starting at zero. For example, [start 0, current
     * 100], [start 50, current 200], [start 300] give 200, because 300 starts past the 200 covered
     * so far.
     */
    public static long getContiguousBytes(List<Segment> segments) {
        long covered = 0L;
        int size = segments.size();

        for(int i = 0; i < size; ++i) {
            Segment segment = segments.get(i);
            if (segment.getStartOffset() > covered) {
                break;
            }

            if (segment.getCurrentOffset() > covered) {
                covered = segment.getCurrentOffset();
            }
        }

        return covered;
    }

    // Sums the lengths of the merged ranges of segments that have downloaded data
    public static long getCoveredBytes(List<Segment> segments) {
        long total = 0L;
        long activeFrom = -1L;
        long activeTo = -1L;

        for(Iterator<Segment> iterator = segments.iterator(); iterator.hasNext(); ) {
            Segment segment = iterator.next();
            // An activeFrom of -1 means no range is open; segments with no downloaded bytes are
            // skipped until one has data.
            if (activeFrom == -1L) {
                if (segment.getDownloadedBytes() > 0L) {
                    activeFrom = segment.getStartOffset();
                } else {
                    continue;
                }
            } else if (segment.getStartOffset() > activeTo) {
                total += activeTo - activeFrom;
                if (segment.getDownloadedBytes() <= 0L) {
                    activeFrom = -1L;
                    continue;
                }

                activeFrom = segment.getStartOffset();
            } else if (segment.getReachedOffset() <= activeTo) {
                continue;
            }

            activeTo = segment.getReachedOffset();
        }

        // Closes the last open range. Example: reached ranges 0–100, 50–150 and 200–250 give 150 +
        // 50 = 200.
        if (activeFrom >= 0L && activeTo > activeFrom) {
            total += activeTo - activeFrom;
        }

        return total;
    }
}
