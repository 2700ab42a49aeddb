// Stand-in for GalleryFinal (not served): CoreConfig, the picker's folders and defaults.
package cn.finalteam.galleryfinal;

import android.content.Context;

import java.io.File;

public class CoreConfig {
    private File takePhotoFolder;
    File editPhotoCacheFolder;
    private FunctionConfig functionConfig;
    private PauseOnScrollListener pauseOnScrollListener;
    private boolean noAnimation;

    public static class Builder {
        private final CoreConfig config = new CoreConfig();

        /**
         * This stub drops the context, image loader and theme; GalleryFinal's builder keeps them
         * for its picker screens.
         */
        public Builder(Context context, ImageLoader imageLoader, ThemeConfig theme) {
        }

        public Builder setTakePhotoFolder(File folder) {
            config.takePhotoFolder = folder;
            return this;
        }

        public Builder setEditPhotoCacheFolder(File folder) {
            config.editPhotoCacheFolder = folder;
            return this;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            config.functionConfig = functionConfig;
            return this;
        }

        public Builder setPauseOnScrollListener(PauseOnScrollListener listener) {
            config.pauseOnScrollListener = listener;
            return this;
        }

        public Builder setNoAnimcation(boolean noAnimation) {
            config.noAnimation = noAnimation;
            return this;
        }

        public CoreConfig build() {
            return config;
        }
    }
}
