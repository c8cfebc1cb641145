package app.arch;

import java.util.concurrent.Executors;

public final class DiskIoTaskExecutor extends com.bumptech.glide.c_2{

        /**
         * Stays null; the constructor never assigns it.
         */
        public Object handle;

        public DiskIoTaskExecutor() {
            Executors.newFixedThreadPool(4, new NamedThreadFactory(this));

        }
    }
