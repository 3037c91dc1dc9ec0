/*
 * Holds disk cache settings and builds a DiskCacheStore sized as a share of the directory's file
 * system, limited by minCacheSize (10 MiB) and maxCacheSize (250 MiB) through RangeMath.clamp.
 * directory must be set before build.
 */
package unnamed;

import android.os.StatFs;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DiskCacheConfig {
    public DirectoryProvider directory;
    public final long maxCacheSize = 262144000L;
    public final long minCacheSize = 10485760L;
    public final FileSystemType storageType = FileSystemType.SYSTEM;
    public final double maxSizeRatio = 0.02d;
    public final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();

    public final DiskCacheStore build() {
        long size;
        long max;
        DirectoryProvider directoryProvider = this.directory;
        if (directoryProvider != null) {
            double d = this.maxSizeRatio;
            if (d > 0.0d) {
                try {
                    StatFs statFs = new StatFs(directoryProvider.toFile().getAbsolutePath());
                    // Two percent of the volume's total bytes: a 64 GB volume gives 1.28 GB before
                    // the limits apply.
                    max = RangeMath.clamp((long) (d * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), this.minCacheSize, this.maxCacheSize);
                } catch (Exception e) {
                    // If StatFs cannot read the path, the minimum size is used.
                    max = this.minCacheSize;
                }
                size = max;
            } else {
                // A ratio of zero or less gives a size of 0.
                size = 0;
            }
            return new DiskCacheStore(size, directoryProvider, this.storageType, this.ioDispatcher);
        }
        throw new IllegalStateException("directory == null");
    }
}
