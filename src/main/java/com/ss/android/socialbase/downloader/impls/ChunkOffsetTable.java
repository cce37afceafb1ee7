/*
 * Parses a comma-separated list of longs once, at construction, and looks offsets up by a 1-based
 * chunk index that is clamped to the first and last entries. A missing or unparsable list makes
 * every lookup return 0.
 */
package com.ss.android.socialbase.downloader.impls;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.downloader.OffsetTable;

public class ChunkOffsetTable implements OffsetTable {

    private final long[] offsets;

    public ChunkOffsetTable(String offsetTable) {

        offsets = parseOffsets(offsetTable);
    }

    /**
     * Any part that Long.parseLong rejects, such as "10,x", or a lone "," that splits to no parts,
     * makes the whole table null rather than a partial array.
     */
    private long[] parseOffsets(String offsetTable) {

        if (TextUtils.isEmpty(offsetTable))
            return null;

        try {

            String[] parts = offsetTable.split(",");

            if (parts.length == 0)
                return null;

            long[] array = new long[parts.length];
            for (int i = 0; i < parts.length; i++) {
                array[i] = Long.parseLong(parts[i]);
            }

            return array;

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public long getOffset(int chunkIndex, int numRecords) {

        if (offsets == null || offsets.length <= 0)
            return 0L;


        // With offsets [100,200,300], chunk 1 gives 100, chunk 0 or a negative index also gives
        // 100, and chunk 5 gives 300.
        int index = chunkIndex - 1;
        if(index < 0)
            index = 0;

        // indexes past the end reuse the last configured offset
        return offsets[index > offsets.length - 1 ? (offsets.length - 1) : index];
    }
}
