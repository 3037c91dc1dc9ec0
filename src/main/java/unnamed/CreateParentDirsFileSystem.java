package unnamed;

/**
 * Wraps a file system so that writing a file first creates its missing parent directories.
 */
public final class CreateParentDirsFileSystem extends DelegatingFileSystem {
    public CreateParentDirsFileSystem(BaseFileSystem delegate) {
        super(delegate);
    }

    @Override
    public final ByteSink sink(FilePath file, boolean mustCreate) {
        try {
            FilePath parent = file.parent();
            // Make sure the parent directories exist before opening the sink.
            if (parent != null) {
                createDirectories(parent);
            }
            return super.sink(file, mustCreate);
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown as is, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
