// Stand-in for GalleryFinal (not served): FunctionConfig, what one pick or crop request allows.
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

/**
 * The builder fills a single FunctionConfig and build() hands back that same instance, so setter
 * calls made after build() still change a config that has already been built, unlike GalleryFinal,
 * whose build() makes a new FunctionConfig from the builder.
 */
public class FunctionConfig {
    private boolean enableEdit, enableRotate, enableCamera, enablePreview;
    boolean enableCrop, forceCrop, cropSquare;
    private List<PhotoInfo> selected;
    int mutiSelectMaxSize;

    public static class Builder {
        private final FunctionConfig config = new FunctionConfig();

        public Builder setEnableEdit(boolean enable) {
            config.enableEdit = enable;
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            config.enableRotate = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            config.enableCrop = enable;
            return this;
        }

        public Builder setForceCrop(boolean force) {
            config.forceCrop = force;
            return this;
        }

        public Builder setCropSquare(boolean square) {
            config.cropSquare = square;
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            config.enableCamera = enable;
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            config.enablePreview = enable;
            return this;
        }

        public Builder setSelected(List<PhotoInfo> selected) {
            config.selected = selected;
            return this;
        }

        public Builder setMutiSelectMaxSize(int maxSize) {
            config.mutiSelectMaxSize = maxSize;
            return this;
        }

        public FunctionConfig build() {
            return config;
        }
    }
}
