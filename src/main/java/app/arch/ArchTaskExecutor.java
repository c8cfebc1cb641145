package app.arch;

public final class ArchTaskExecutor extends com.bumptech.glide.c_2{

    public static volatile ArchTaskExecutor sInstance;

    public final DiskIoTaskExecutor mDefaultTaskExecutor;

    public ArchTaskExecutor() {
        mDefaultTaskExecutor = new DiskIoTaskExecutor();
    }

    /**
     * Returns an instance of the task executor.
     *
     * @return The singleton ArchTaskExecutor.
     */
    public static ArchTaskExecutor getInstance() {
        // Double-checked locking. The volatile field ensures other threads never see a partly
        // built instance.
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }
        return sInstance;
    }

}
